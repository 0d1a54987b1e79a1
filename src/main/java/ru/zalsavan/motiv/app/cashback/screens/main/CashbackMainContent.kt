/*
 * Shows the cashback section as a scaffold with a centred top bar over a nested navigation host
 * that switches between the cashback screen, its FAQ screen and an exit route. The back button
 * asks the view model to navigate, and the view model's navigation channel is wired to the same
 * NavHostController the host uses. The caller owns the controller, scaffold state and current
 * route, and supplies text, font and colours as resource ids.
 */
package ru.zalsavan.motiv.app.cashback.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.cashback.screens.cashback.CashbackScreen
import ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQScreen
import ru.zalsavan.motiv.app.navigation.destinations.CashbackDestination
import ru.zalsavan.motiv.app.navigation.host.NavHost
import ru.zalsavan.motiv.app.navigation.host.composable
import ru.zalsavan.motiv.app.navigation.utils.NavigationEffects

/**
 * Each resource id must be valid for its kind, because stringResource, colorResource and Font
 * resolve them during composition. The two callbacks let the caller leave the section or change
 * tariff.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CashbackMainContent(
    viewModel: CashbackMainViewModel,
    navController: NavHostController,
    scaffoldState: ScaffoldState,
    currentRoute: String,
    topBarTitleTextResId: Int,
    topBarTitleTextFontResId: Int,
    topBarTitleTextColorResId: Int,
    topBarBackgroundColorResId: Int,
    backgroundColorResId: Int,
    onBackToMainClicked: () -> Unit,
    onChangeTariffButtonClicked: () -> Unit
) {
    // Links the view model's navigation channel to the controller; the back-button calls below
    // reach the host only through this link.
    NavigationEffects(
        navigationChannel = viewModel.navigationChannel,
        navHostController = navController,
    )
    // The title is fixed at 16 sp, weight 400, with a 22 sp line height. The navigation icon is
    // white in dark theme and black otherwise.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(id = topBarTitleTextResId),
                    style = TextStyle(
                        color = colorResource(id = topBarTitleTextColorResId),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(topBarTitleTextFontResId)),
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    ),
                    textAlign = TextAlign.Center
                ) },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            // From the cashback screen "back" leaves the section, otherwise it returns to cashback
                            if(currentRoute == CashbackDestination.CashbackScreen()){
                                // Chosen only when currentRoute equals the cashback screen's
                                // route, so the caller must keep currentRoute in step with the
                                // controller.
                                viewModel.navigateBackToMain()
                            } else {
                                // Reached from every other route, for example the FAQ screen.
                                viewModel.navigateBackToCashback()
                            }
                        }
                    ) {
                        // A null content description gives the icon no accessibility label of its
                        // own.
                        Icon(
                            Icons.Filled.ArrowBack,
                            null,
                            Modifier.size(25.dp)
                        )
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = colorResource(id = R.color.costs),
                    navigationIconContentColor = if(isSystemInDarkTheme()) Color.White else Color.Black
                )
            )

        },
        content = { padding -> Column (
            modifier = Modifier
                .padding(padding)
                .background(colorResource(id = backgroundColorResId))
        ){
            // The host opens on the cashback screen; the main-screen route serves only as an exit
            // target.
            NavHost(
                navController = navController,
                startDestination = CashbackDestination.CashbackScreen
            ) {
                composable(
                    route = CashbackDestination.CashbackMainScreen
                ){
                    // Composing this route draws nothing and calls the callback instead, so
                    // navigating here hands control back to the caller.
                    onBackToMainClicked()
                }
                composable(
                    route = CashbackDestination.CashbackScreen
                ){
                    // Tariff-change clicks go straight to the caller's callback.
                    CashbackScreen (
                        onChangeTariffButtonClicked = onChangeTariffButtonClicked
                    )
                }
                // The FAQ screen is given no arguments or callbacks.
                composable(
                    route = CashbackDestination.CashbackFAQScreen
                ){ CashbackFAQScreen() }
            }
        } }
    )

}
