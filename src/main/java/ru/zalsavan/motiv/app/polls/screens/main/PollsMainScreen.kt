/*
 * Builds the polls section's own navigation controller and scaffold state, then passes them, the
 * view model and the current route to PollsMainContent, which does the drawing.
 */
package ru.zalsavan.motiv.app.polls.screens.main

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

@Composable
fun PollsMainScreen(
    onReplaceFragment: () -> Unit,
    model: PollsMainViewModel = hiltViewModel(),
) {

    val pollsNavController = rememberNavController()
    val scaffoldState = rememberScaffoldState()
    // Collected as Compose state, so a change of destination recomposes this function with the new
    // route.
    val navBackStackEntry by pollsNavController.currentBackStackEntryAsState()
    // Empty until the first destination is on the back stack, so currentRoute is never null.
    val currentScreen = navBackStackEntry?.destination?.route ?: ""

    PollsMainContent(
        pollsMainViewModel = model,
        navController = pollsNavController,
        scaffoldState = scaffoldState,
        currentRoute = currentScreen,
        onReplaceFragment = onReplaceFragment
    )

}
