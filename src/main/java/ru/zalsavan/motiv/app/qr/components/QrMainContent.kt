/*
 * Builds the QR flow's screen: a Scaffold with an optional centered top bar above a nested
 * navigation graph of scanner, login and login-error screens that opens on the scanner. One
 * navController is shared by the NavHost and by NavigationEffects with the view model's
 * navigationChannel, so routes the view model emits land in this graph. The close action goes
 * through the view model rather than the controller. Reaching the main-screen route draws nothing
 * and calls onReplaceFragment instead.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import ru.zalsavan.motiv.app.navigation.destinations.QrDestination
import ru.zalsavan.motiv.app.navigation.host.NavHost
import ru.zalsavan.motiv.app.navigation.host.composable
import ru.zalsavan.motiv.app.navigation.utils.NavigationEffects
import ru.zalsavan.motiv.app.qr.screens.error.QrLoginErrorScreen
import ru.zalsavan.motiv.app.qr.screens.login.QrLoginScreen
import ru.zalsavan.motiv.app.qr.screens.main.QrMainViewModel
import ru.zalsavan.motiv.app.qr.screens.scan.QrScannerScreen

/**
 * Every Int parameter is a resource id resolved during composition; an id of the wrong type or one
 * that does not exist throws when resolved. The four top-bar ids are only read while showTopAppBar
 * is true.
 */
@Composable
fun QrMainContent(
    qrMainViewModel: QrMainViewModel,
    navController: NavHostController,
    scaffoldState: ScaffoldState,
    showTopAppBar: Boolean,
    topBarTitleTextResId: Int,
    topBarTitleTextFontResId: Int,
    topBarTitleTextColorResId: Int,
    topBarBackgroundColorResId: Int,
    backgroundColorResId: Int,
    onReplaceFragment: () -> Unit
) {
    // Hook to handle navigation commands
    NavigationEffects(
        navigationChannel = qrMainViewModel.navigationChannel,
        navHostController = navController
    )

    // The padding from paddingValues is applied before the background, so the background color
    // fills only the area below the top bar, not behind it.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            if (showTopAppBar) {
                // The title's full width and centering apply within the title slot, which the
                // close action narrows on the right. FontWeight(400) is the normal weight.
                TopAppBar(
                    title = {
                        Text(
                            text = stringResource(topBarTitleTextResId),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = colorResource(topBarTitleTextColorResId),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(topBarTitleTextFontResId)),

                                textAlign = TextAlign.Center,
                                lineHeight = 22.sp
                            )
                        )
                    },
                    actions = {
                        IconButton(onClick = { qrMainViewModel.navigateBackToMain() }) {
                            // A null content description leaves the close icon without an
                            // accessibility label.
                            Icon(Icons.Default.Close, null)
                        }
                    },
                    backgroundColor = colorResource(topBarBackgroundColorResId)
                )
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(colorResource(backgroundColorResId))
            ) {
                // The scanner is the start destination, so the main-screen route is reached only
                // by navigating to it.
                NavHost(
                    navController = navController,
                    startDestination = QrDestination.QrScannerScreen
                ) {
                    composable(route = QrDestination.QrMainScreen) {
                        // The Unit key runs this once each time the destination enters
                        // composition; leaving the route and coming back calls onReplaceFragment
                        // again.
                        LaunchedEffect(Unit) { onReplaceFragment() }
                    }
                    // Each screen takes its view model, and the login screen its arguments, from its
                    // own back stack entry.
                    composable(route = QrDestination.QrScannerScreen) { QrScannerScreen() }
                    composable(route = QrDestination.QrLoginScreen) { QrLoginScreen() }
                    composable(route = QrDestination.QrLoginErrorScreen) { QrLoginErrorScreen() }
                }
            }
        }
    )
}
