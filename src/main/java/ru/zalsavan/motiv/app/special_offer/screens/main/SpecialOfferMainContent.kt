/*
 * Hosts the special-offer flow inside one scaffold. The top bar's title and back button depend on
 * the current route, and a nested navigation host holds the services list, service detail,
 * about-service and main destinations. Each screen passes its title up through an onSetTitle
 * callback into one remembered title state that the bar reads. Navigation requests come from the
 * main view model's channel, which NavigationEffects binds to the passed controller, and every
 * back button calls into that same view model.
 */
package ru.zalsavan.motiv.app.special_offer.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.extensions.extractBaseRouteName
import ru.zalsavan.motiv.app.navigation.destinations.SpecialOfferDestination
import ru.zalsavan.motiv.app.navigation.host.NavHost
import ru.zalsavan.motiv.app.navigation.host.composable
import ru.zalsavan.motiv.app.navigation.routes.SpecialOfferRoute
import ru.zalsavan.motiv.app.navigation.utils.NavigationEffects
import ru.zalsavan.motiv.app.special_offer.screens.about.SpecialOfferAboutServiceScreen
import ru.zalsavan.motiv.app.special_offer.screens.service.SpecialOfferServicesDetailScreen
import ru.zalsavan.motiv.app.special_offer.screens.service.SpecialOfferServicesDetailViewModel
import ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesScreen
import ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesViewModel

/**
 * The caller supplies currentRoute and must keep it in step with navController, because the back
 * button is chosen from this string and not from the controller's back stack. A non-null
 * selectedServiceId changes where back leads from the detail screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpecialOfferMainContent(
    specialOfferMainViewModel: SpecialOfferMainViewModel,
    selectedServiceId: Int? = null,
    navController: NavHostController,
    scaffoldState: ScaffoldState,
    currentRoute: String,
    onReplaceFragment: () -> Unit,
) {
    // This is the shared title for the bar. It starts empty, so the bar stays blank until the
    // shown destination calls its onSetTitle, and remember keeps the last title across
    // recompositions.
    val title = remember { mutableStateOf("") }

    // The main view model's navigationChannel and navController are handed to NavigationEffects,
    // so navigateBack calls on the view model act on this nested host.
    NavigationEffects(specialOfferMainViewModel.navigationChannel, navController)

    // The navigation icon is white in the dark theme and black otherwise, while the bar background
    // comes from a color resource.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CenterAlignedTopAppBar(
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = colorResource(id = R.color.costs),
                    navigationIconContentColor = if (isSystemInDarkTheme()) Color.White else Color.Black,
                ),
                title = {
                    Text(
                        text = title.value,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = colorResource(R.color.textBlack),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            lineHeight = 22.sp,
                        )
                    )
                },
                navigationIcon = {
                    val routeWithoutArgs = currentRoute.extractBaseRouteName()
                    if (routeWithoutArgs == SpecialOfferRoute.SpecialOfferServices.name) {
                        // Если это SpecialOfferServicesScreen, возвращаемся на главный экран
                        IconButton(onClick = {
                            specialOfferMainViewModel.navigateBackToMain()
                        }) {
                            // Routes are compared after extractBaseRouteName is applied, against
                            // the name of each SpecialOfferRoute entry.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back to Main Screen"
                            )
                        }
                    } else if (routeWithoutArgs == SpecialOfferRoute.SpecialOfferServicesDetail.name) {
                        // Если это SpecialOfferServicesDetailScreen
                        IconButton(onClick = {
                            if (selectedServiceId != null)
                                specialOfferMainViewModel.navigateBackToMain()
                            else specialOfferMainViewModel.navigateBackToServices()
                        }) {
                            // With selectedServiceId = 5, the detail screen was the entry point
                            // and back goes to main. With null, the user came from the services
                            // list and back returns there.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back to RemindServicesScreen"
                            )
                        }
                    } else {
                        // Для остальных экранов возвращаемся на SpecialOfferServicesDetailScreen
                        IconButton(onClick = {
                            specialOfferMainViewModel.navigateBackToServicesDetail()
                        }) {
                            // This branch also takes the about-service route and any route not
                            // matched above, including the main destination itself.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back to RemindServicesDetailScreen"
                            )
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .background(color = colorResource(id = R.color.color_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The graph starts on the services list, not on the main destination, which is reached
            // only by navigating to it.
            NavHost(
                navController = navController,
                startDestination = SpecialOfferDestination.SpecialOfferServicesScreen
            ) {
                // The main destination draws no UI. Entering it hands control back to the host
                // through onReplaceFragment.
                composable(SpecialOfferDestination.SpecialOfferMainScreen) {
                    // LaunchedEffect(Unit) runs once each time this destination enters
                    // composition, so recompositions do not call onReplaceFragment again.
                    LaunchedEffect(Unit) { onReplaceFragment.invoke() }
                }
                // Passing backStackEntry to hiltViewModel scopes the view model to this entry, so
                // it survives recomposition and is cleared when the entry is popped.
                composable(SpecialOfferDestination.SpecialOfferServicesScreen) { backStackEntry ->
                    val remindServicesViewModel =
                        hiltViewModel<SpecialOfferServicesViewModel>(backStackEntry)
                    // Besides the title callback, the list also receives selectedServiceId from
                    // the caller.
                    SpecialOfferServicesScreen(
                        onSetTitle = { newTitle ->
                            title.value = newTitle
                        },
                        selectedServiceId = selectedServiceId,
                        specialOfferServicesViewModel = remindServicesViewModel,
                    )
                }
                // The detail view model is scoped to its own back stack entry, giving it a
                // separate instance from the list screen's.
                composable(SpecialOfferDestination.SpecialOfferServicesDetailScreen) { backStackEntry ->
                    val remindServicesDetailViewModel =
                        hiltViewModel<SpecialOfferServicesDetailViewModel>(backStackEntry)
                    // Each title update from the detail screen replaces the one set by the
                    // previous screen, because all destinations write to the same state.
                    SpecialOfferServicesDetailScreen(
                        onSetTitle = { newTitle ->
                            title.value = newTitle
                        },
                        specialOfferServicesDetailViewModel = remindServicesDetailViewModel,
                    )
                }
                // The about screen only reports its title. It gets no view model and does not read
                // the back stack entry.
                composable(SpecialOfferDestination.AboutServiceScreen) { _ ->
                    SpecialOfferAboutServiceScreen(
                        onSetTitle = { newTitle ->
                            title.value = newTitle
                        },
                    )
                }
            }
        }
    }
}
