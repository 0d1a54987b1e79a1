/*
 * Builds the QR section's top-level screen. It creates a nav controller and scaffold state of its
 * own and watches the current back stack entry to decide whether the top bar shows. It then hands
 * these, the view model and fixed resource ids to QrMainContent, which does the drawing and the
 * navigation.
 */
package ru.zalsavan.motiv.app.qr.screens.main

import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.navigation.destinations.QrDestination
import ru.zalsavan.motiv.app.qr.components.QrMainContent

@Composable
fun QrMainScreen(
    onReplaceFragment: () -> Unit,
    qrMainViewModel: QrMainViewModel = hiltViewModel()
) {
    // Remembered across recompositions, so routes changed inside QrMainContent are observed
    // through this same controller.
    val qrNavController = rememberNavController()
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val navBackStackEntry by qrNavController.currentBackStackEntryAsState()
    // Re-evaluated on each back stack change via the delegated state; a missing entry or
    // destination gives a null route, which then decides the comparison.
    val isTopBarAvailable = navBackStackEntry?.destination?.route == QrDestination.QrScannerScreen()
    QrMainContent(
        qrMainViewModel,
        navController = qrNavController,
        scaffoldState = scaffoldState,
        showTopAppBar = isTopBarAvailable,
        topBarTitleTextResId = R.string.top_bar_qr_title,
        topBarTitleTextFontResId = R.font.roboto,
        topBarTitleTextColorResId = R.color.textBlack,
        topBarBackgroundColorResId = R.color.costs,
        backgroundColorResId = R.color.color_background,
        onReplaceFragment = onReplaceFragment
    )
}
