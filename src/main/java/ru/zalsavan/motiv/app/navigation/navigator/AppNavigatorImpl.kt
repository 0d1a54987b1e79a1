/*
 * Turns navigation calls into NavigationIntent values on one channel, kept in the order they were
 * sent.
 */
package ru.zalsavan.motiv.app.navigation.navigator

import javax.inject.Inject
import kotlinx.coroutines.channels.Channel

/** Queues requests in a buffered channel, so they wait until a NavigationEffects collects them. */
class AppNavigatorImpl @Inject constructor() : AppNavigator {

    /**
     * With BUFFERED, send returns without a waiting collector until the buffer fills; after that
     * it suspends.
     */
    override val navigationChannel = Channel<NavigationIntent>(Channel.BUFFERED)

    override suspend fun navigateTo(destination: String, popUpTo: String?) {
        navigationChannel.send(NavigationIntent.NavigateTo(route = destination, popUpToRoute = popUpTo))
    }

    override suspend fun navigateBack(route: String?) {
        navigationChannel.send(NavigationIntent.NavigateBack(route = route))
    }
}
