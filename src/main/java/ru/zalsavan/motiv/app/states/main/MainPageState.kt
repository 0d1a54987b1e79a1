package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.MainPageAccumData

/**
 * Whole state of the main page, built from MainPagePartialState: loading, the data, an error
 * (possibly that the app is too old) and connectivity changes.
 */
data class MainPageState(
    var loading: Boolean = false,
    var mainDataLoaded: Boolean = false,
    var mainData: MainPageAccumData? = null,
    var errorShown: Boolean = false,
    var errorText: String? = null,
    var appIsDeprecated: Boolean = false,
    var connectionLost: Boolean = false,
    var connectionResume: Boolean = false
)
