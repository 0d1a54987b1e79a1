/*
 * Builds the polls section: a scaffold with a centered top bar over a nested NavHost that switches
 * among the main, list and detail poll routes. Navigation commands come from the view model's
 * navigationChannel and are handed, together with navController, to NavigationEffects. The title
 * is state held here: the list and detail screens report it upward through onSetTitle, and the top
 * bar reads it. The back arrow picks its target from the currentRoute the caller passes in.
 * Entering the PollsMainScreen route calls onReplaceFragment.
 */
package ru.zalsavan.motiv.app.polls.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.navigation.destinations.PollsDestination
import ru.zalsavan.motiv.app.navigation.host.NavHost
import ru.zalsavan.motiv.app.navigation.host.composable
import ru.zalsavan.motiv.app.navigation.utils.NavigationEffects
import ru.zalsavan.motiv.app.polls.screens.poll.PollsDetailScreen
import ru.zalsavan.motiv.app.polls.screens.polls.PollsScreen

/**
 * The opt-in is needed because CenterAlignedTopAppBar and TopAppBarDefaults belong to the
 * experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PollsMainContent(
    pollsMainViewModel: PollsMainViewModel,
    navController: NavHostController,
    scaffoldState: ScaffoldState,
    currentRoute: String,
    onReplaceFragment: () -> Unit
) {
    // The title starts empty, so the bar shows no text until a child screen calls onSetTitle;
    // remember keeps it across recompositions but not across configuration changes.
    var title by remember { mutableStateOf("") }

    // The same navController is given to the NavHost below, so events sent on the view model's
    // channel act on this graph.
    NavigationEffects(
        navigationChannel = pollsMainViewModel.navigationChannel,
        navHostController = navController
    )

    // The top bar's insets are zeroed, so it adds no system-bar padding of its own. On back, if
    // currentRoute equals what PollsDestination.PollsScreen() yields, it calls navigateBackToMain;
    // any other route calls navigateBackToPolls.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = title,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = colorResource(id = R.color.textBlack),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            lineHeight = 22.sp,
                        )
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (currentRoute == PollsDestination.PollsScreen())
                                pollsMainViewModel.navigateBackToMain()
                            else pollsMainViewModel.navigateBackToPolls()
                        }
                    ) {
                        backArrowIcon()
                    }
                },
                windowInsets = WindowInsets(0, 0, 0, 0),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = colorResource(id = R.color.costs),
                    navigationIconContentColor = if (isSystemInDarkTheme()) Color.White else Color.Black,
                )
            )
        }) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .background(colorResource(R.color.color_background))
        ) {
            // PollsScreen is the start destination, so the list shows first, and the main route is
            // reached only through navigation.
            NavHost(
                navController = navController,
                startDestination = PollsDestination.PollsScreen,
            ) {

                composable(
                    route = PollsDestination.PollsMainScreen
                ) {
                    // LaunchedEffect keyed on Unit runs onReplaceFragment once each time this
                    // destination enters composition, not on recomposition; the route draws no UI
                    // of its own.
                    LaunchedEffect(Unit) { onReplaceFragment() }
                }
                composable(
                    route = PollsDestination.PollsScreen
                ) {
                    // Writing into title recomposes the top bar with the list screen's text.
                    PollsScreen(
                        onSetTitle = {
                            title = it
                        }
                    )
                }
                composable(
                    route = PollsDestination.PollsDetailScreen
                ) {
                    // The detail screen writes the same shared title, replacing whatever the list
                    // screen set before.
                    PollsDetailScreen(
                        onSetTitle = {
                            title = it
                        }
                    )
                }
            }
        }
    }
}
