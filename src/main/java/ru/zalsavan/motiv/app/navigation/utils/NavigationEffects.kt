/*
 * Connects a channel of navigation requests to a NavHostController. One coroutine, bound to the
 * composable's lifecycle, drains the channel and turns each request into navigate or popBackStack.
 */
package ru.zalsavan.motiv.app.navigation.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.channels.Channel
import ru.zalsavan.motiv.app.navigation.navigator.NavigationIntent

/**
 * Carries out the requests arriving in [navigationChannel] on [navHostController]. Requests are
 * taken only while the screen is at least started; others wait in the channel.
 */
@Composable
fun NavigationEffects(
    navigationChannel: Channel<NavigationIntent>,
    navHostController: NavHostController
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarts if the lifecycle owner, the channel or the controller changes, so the loop always
    // drives the current controller.
    LaunchedEffect(lifecycleOwner, navigationChannel, navHostController) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each request is received once, and the loop ends if the channel is closed.
            for (intent in navigationChannel) {
                when (intent) {
                    is NavigationIntent.NavigateTo -> navHostController.navigate(intent.route) {
                        // With no popUpToRoute this is a plain push. Otherwise the entries above
                        // that route are removed, the route itself stays, and a destination
                        // already on top is reused.
                        intent.popUpToRoute?.let { popUpToRoute ->
                            popUpTo(popUpToRoute)
                            launchSingleTop = true
                        }
                    }

                    is NavigationIntent.NavigateBack -> if (intent.route != null) {
                        // Stops at the named route and keeps it on top.
                        navHostController.popBackStack(intent.route, inclusive = false)
                    } else {
                        navHostController.popBackStack()
                    }
                }
            }
        }
    }
}
