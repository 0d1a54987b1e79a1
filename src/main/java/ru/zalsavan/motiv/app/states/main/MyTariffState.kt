/*
 * Mutable tariff screen state, where each flag may pair with a nullable payload; nothing ties a
 * flag to its payload, so callers keep each pair in step.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.MyTariffMainData

/**
 * Only mainData, errorText, resumedService and deletedService default to null; every other field
 * must be passed.
 */
class MyTariffState(
        var mainDataLoaded: Boolean,
        var mainData: MyTariffMainData? = null,
        var errorShown: Boolean,
        var errorText: String? = null,
        var loading: Boolean,
        var changeService: Boolean,
        var changeServiceMessage: String?,
        var connectionLost: Boolean,
        var connectionResume: Boolean,
        var appIsDeprecated: Boolean,
        var isResumedService: Boolean,
        var isDeletedService: Boolean,
        var resumedService: String? = null,
        var deletedService: String? = null
)
