/*
 * Wraps the Compose navigation NavHost and composable builders so callers pass Destination objects
 * instead of raw route strings. Both wrappers forward to the library overloads with the
 * destination's fullRoute and pass all other parameters through unchanged. As a result, the start
 * destination and each registered screen use the route pattern that their Destination defines.
 */
package ru.zalsavan.motiv.app.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import ru.zalsavan.motiv.app.navigation.destinations.Destination

@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: Destination,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
) {
    // Resolves to the library NavHost overload rather than calling itself, because its second
    // argument is a String and not a Destination.
    NavHost(
        navController,
        startDestination.fullRoute,
        modifier,
        route = route,
        builder = builder
    )
}

fun NavGraphBuilder.composable(
    route: Destination,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit),
) {
    // The route pattern registered here must match the strings built by the destinations' invoke
    // functions, or navigation cannot find the screen.
    composable(
        route.fullRoute,
        arguments,
        deepLinks,
        content = content,
    )
}
