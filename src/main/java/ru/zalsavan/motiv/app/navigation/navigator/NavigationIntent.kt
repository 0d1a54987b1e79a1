package ru.zalsavan.motiv.app.navigation.navigator

/** A navigation request sent by [AppNavigator] and carried out by NavigationEffects. */
sealed class NavigationIntent {

    /**
     * Opens [route]. With [popUpToRoute], the entries above that route are removed first and
     * [route] is not stacked twice when it is already on top.
     */
    data class NavigateTo(
        val route: String,
        val popUpToRoute: String? = null
    ) : NavigationIntent()

    /** Goes back one screen, or, with [route], back to that route (which stays shown). */
    data class NavigateBack(
        val route: String? = null
    ) : NavigationIntent()
}
