/*
 * Builds the phone-number flow screen: a centered top bar with the given title and a back button,
 * above a nested NavHost that switches between the add-number and SMS confirmation screens. The
 * back button does not call navController itself; it asks numberMainViewModel to navigate, and
 * NavigationEffects links that view model's navigationChannel to the same navController the
 * NavHost uses. Which back action runs depends on currentRoute, which is passed in rather than
 * read here, so the caller must keep it in step with navController. Arriving at the main
 * destination has no UI of its own and only fires onReplaceFragment.
 */
package ru.zalsavan.motiv.app.add_number.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.screens.add.AddNumberScreen
import ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationScreen
import ru.zalsavan.motiv.app.navigation.destinations.NumberDestination
import ru.zalsavan.motiv.app.navigation.host.NavHost
import ru.zalsavan.motiv.app.navigation.host.composable
import ru.zalsavan.motiv.app.navigation.utils.NavigationEffects

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NumberMainContent(
    numberMainViewModel: NumberMainViewModel,
    navController: NavHostController,
    scaffoldState: ScaffoldState,
    currentRoute: String,
    title: String,
    onReplaceFragment: () -> Unit,
) {
    // Receives the same navController that the NavHost below is built with, so navigation
    // requested through the view model's channel acts on this nested graph.
    NavigationEffects(numberMainViewModel.navigationChannel, navController)
    // The caller owns scaffoldState; the top bar's windowInsets are set to zero, so the bar adds
    // no system-bar padding of its own.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CenterAlignedTopAppBar(
                modifier = Modifier,
                title = {
                    Text(
                        modifier = Modifier,
                        text = title,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = colorResource(R.color.textBlack),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            lineHeight = 22.sp,
                        ),
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (currentRoute == NumberDestination.AddNumberScreen()) {
                                // Chosen only when currentRoute equals the route string returned
                                // by NumberDestination.AddNumberScreen(), the start destination of
                                // this graph.
                                numberMainViewModel.navigateBackToMain()
                            } else {
                                // Every other route takes this branch; for example, from
                                // SmsConfirmation a back press goes to add-number rather than
                                // leaving the flow.
                                numberMainViewModel.navigateBackToAddNumber()
                            }
                        },
                    ) {
                        // The explicit White tint is applied to the icon instead of the
                        // navigationIconContentColor chosen below. contentDescription is null, so
                        // accessibility services read no label for this button.
                        Icon(
                            modifier = Modifier,
                            painter = painterResource(R.drawable.ic_back),
                            tint = Color.White,
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = colorResource(R.color.costs),
                    navigationIconContentColor = if (isSystemInDarkTheme()) {
                        Color.White
                    } else {
                        colorResource(R.color.brightOrange)
                    },
                ),
                windowInsets = WindowInsets(0, 0, 0, 0),
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .background(colorResource(R.color.color_background)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The flow always opens on AddNumberScreen; NumberMainScreen is only reached by
                // navigating to it.
                NavHost(
                    navController = navController,
                    startDestination = NumberDestination.AddNumberScreen,
                    builder = {
                        composable(NumberDestination.NumberMainScreen) {
                            // LaunchedEffect keyed on Unit runs once each time this destination
                            // enters composition, so recompositions do not call onReplaceFragment
                            // again.
                            LaunchedEffect(Unit) {
                                onReplaceFragment.invoke()
                            }
                        }
                        composable(NumberDestination.AddNumberScreen) {
                            AddNumberScreen()
                        }
                        composable(NumberDestination.SmsConfirmation) {
                            // SmsConfirmationScreen takes no arguments, so any state it needs from
                            // the add-number step is not passed through this graph.
                            SmsConfirmationScreen()
                        }
                    },
                )
            }
        },
    )
}
