/*
 * Sets up the inner navigation host state and hands it to SpecialOfferMainContent. The nav
 * controller and scaffold state are remembered here, so they survive recomposition. The current
 * route is read from the back stack as Compose state, so the content recomposes whenever the
 * destination changes.
 */
package ru.zalsavan.motiv.app.special_offer.screens.main

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

@Composable
fun SpecialOfferMainScreen(
    onReplaceFragment: () -> Unit,
    selectedServiceId: Int? = null,
    specialOfferMainViewModel: SpecialOfferMainViewModel = hiltViewModel<SpecialOfferMainViewModel>(),
) {
    // This controller is separate from any outer app navigation and only drives screens nested
    // inside this content.
    val innerNavController = rememberNavController()
    val innerScaffoldState = rememberScaffoldState()
    val innerCurrentRoute by innerNavController.currentBackStackEntryAsState()

    SpecialOfferMainContent(
        specialOfferMainViewModel = specialOfferMainViewModel,
        selectedServiceId = selectedServiceId,
        navController = innerNavController,
        scaffoldState = innerScaffoldState,
        currentRoute = innerCurrentRoute?.destination?.route.orEmpty(),
        onReplaceFragment = onReplaceFragment
    )
}
