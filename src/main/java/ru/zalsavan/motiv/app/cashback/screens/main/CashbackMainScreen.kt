/*
 * Builds the cashback main screen. It creates a nested NavController and scaffold state, then
 * passes them to CashbackMainContent along with fixed string, font and color resources. The
 * current route is read from the back stack as Compose state, so the content recomposes whenever
 * navigation changes it.
 */
package ru.zalsavan.motiv.app.cashback.screens.main

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import ru.zalsavan.motiv.app.R

@Composable
fun CashbackMainScreen(
    viewModel: CashbackMainViewModel = hiltViewModel(),
    onBackToMainClicked: () -> Unit,
    onChangeTariffButtonClicked: () -> Unit
) {
    val navController = rememberNavController()
    val scaffoldState = rememberScaffoldState()
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    // When the back stack has no entry, or its destination has no route, a new empty String is
    // passed as the route.
    CashbackMainContent(
        viewModel = viewModel,
        navController = navController,
        scaffoldState = scaffoldState,
        currentRoute = navBackStackEntry?.destination?.route ?: String(),
        topBarTitleTextResId = R.string.cashback,
        topBarTitleTextFontResId = R.font.roboto,
        topBarTitleTextColorResId = R.color.textBlack,
        topBarBackgroundColorResId = R.color.costs,
        backgroundColorResId = R.color.color_background,
        onBackToMainClicked = onBackToMainClicked,
        onChangeTariffButtonClicked = onChangeTariffButtonClicked
    )
}
