package ru.zalsavan.motiv.app.qr.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlinx.coroutines.channels.Channel
import ru.zalsavan.motiv.app.navigation.navigator.NavigationIntent
import ru.zalsavan.motiv.app.navigation.utils.NavigationEffects as AppNavigationEffects

/** The QR and cashback flows apply navigator requests the same way as the other flows. */
@Composable
fun NavigationEffects(
    navigationChannel: Channel<NavigationIntent>,
    navHostController: NavHostController
) {
    AppNavigationEffects(navigationChannel, navHostController)
}
