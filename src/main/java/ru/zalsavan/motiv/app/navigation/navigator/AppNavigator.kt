/*
 * Callers suspend on navigateTo or navigateBack, each turning into a NavigationIntent on the
 * shared channel, which its collector reads in order.
 */
package ru.zalsavan.motiv.app.navigation.navigator

import kotlinx.coroutines.channels.Channel

/**
 * Lets view models ask for navigation without holding a NavController: requests go into
 * [navigationChannel], which the screen hosting the NavHost collects.
 */
interface AppNavigator {
    /**
     * All callers share this channel; each intent goes to exactly one receiver, once.
     */
    val navigationChannel: Channel<NavigationIntent>

    /**
     * Opens [destination] (a route built by a Destination). With [popUpTo], the back stack is cut
     * back to that route first, so returning to a screen already on the stack does not add a copy.
     */
    suspend fun navigateTo(destination: String, popUpTo: String? = null)

    /** Goes back one screen, or back to [route] when it is given. */
    suspend fun navigateBack(route: String? = null)
}
