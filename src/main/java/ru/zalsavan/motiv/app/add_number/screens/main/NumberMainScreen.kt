/*
 * Hosts the add-number flow: it makes its own nav controller and scaffold state, picks a title
 * from the current destination, and hands these, the route and the view model to
 * NumberMainContent. The SMS-confirmation route gets its own title, and every other route,
 * including none, gets the add-number title.
 */
package ru.zalsavan.motiv.app.add_number.screens.main

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.navigation.destinations.NumberDestination

@Composable
fun NumberMainScreen(
    onReplaceFragment: () -> Unit,
    numberMainViewModel: NumberMainViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    val scaffoldState = rememberScaffoldState()
    // Before the first back stack entry exists, the route is null, so it falls back to an empty
    // string.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
        ?: ""
    val title = remember { mutableStateOf("") }
    val shouldShowTitle = remember { mutableStateOf(false) }

    // This reads currentDestination directly. It is refreshed because the back-stack state
    // observed above triggers recomposition.
    title.value = when (navController.currentDestination?.route) {
        NumberDestination.SmsConfirmation.fullRoute -> stringResource(R.string.title_sms_confirmation)
        else -> stringResource(R.string.title_add_number_screen)
    }

    shouldShowTitle.value =
        navController.currentDestination?.route != NumberDestination.NumberMainScreen.fullRoute

    NumberMainContent(
        numberMainViewModel,
        navController,
        scaffoldState,
        currentRoute,
        title.value,
        onReplaceFragment
    )
}
