/*
 * Hosts the code-word flow in a Scaffold whose top bar title follows the current route and whose
 * back icon either steps back inside the nested graph or leaves it. The action value picks both
 * the code-word title text and the start destination: Delete opens on SMS confirmation, while any
 * other action opens on the code-word screen. NavigationEffects applies the navigation commands
 * from the view model's navigationChannel to navController. Opening CodeWordMainScreen hands
 * control back to the caller through onReplaceFragment.
 */
package ru.zalsavan.motiv.app.code_word.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.code_word.screens.about.CodeWordAboutScreen
import ru.zalsavan.motiv.app.code_word.screens.code.CodeWordScreen
import ru.zalsavan.motiv.app.code_word.screens.sms.CodeWordSmsVerificationScreen
import ru.zalsavan.motiv.app.extensions.extractBaseRouteName
import ru.zalsavan.motiv.app.navigation.destinations.CodeWordDestination
import ru.zalsavan.motiv.app.navigation.host.NavHost
import ru.zalsavan.motiv.app.navigation.host.composable
import ru.zalsavan.motiv.app.navigation.routes.CodeWordRoute
import ru.zalsavan.motiv.app.navigation.utils.NavigationEffects

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CodeWordMainContent(
    viewModel: CodeWordMainViewModel,
    action: CodeWordAction,
    navController: NavHostController,
    currentRoute: String,
    backStackSize: Int,
    onReplaceFragment: () -> Unit,
    onOpenOfficesClicked: () -> Unit,
    onOpenChatClicked: () -> Unit,
) {
    // The strings are resolved here rather than inside derivedStateOf, because stringResource is
    // composable and the derived lambda is not.
    val titleWhenCodeWord = stringResource(
        if (action == CodeWordAction.Add) R.string.assign_code_word
        else R.string.change_code_word
    )
    val titleWhenAboutService =
        stringResource(R.string.learn_more_about_service)
    val titleWhenSmsScreen = stringResource(R.string.title_sms_confirmation)

    // Keying remember on currentRoute and action rebuilds the derived title whenever either one
    // changes. The route is matched by the base name that extractBaseRouteName returns, and any
    // route matching no CodeWordRoute name gets an empty title.
    val title by remember(currentRoute, action) {
        derivedStateOf {
            when (currentRoute.extractBaseRouteName()) {
                CodeWordRoute.CodeWord.name -> titleWhenCodeWord
                CodeWordRoute.AboutService.name -> titleWhenAboutService
                CodeWordRoute.SmsConfirmation.name -> titleWhenSmsScreen
                else -> ""
            }
        }
    }

    // Without this call, navigateBack and navigateToMain would have no effect on navController.
    NavigationEffects(viewModel.navigationChannel, navController)

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                windowInsets = WindowInsets(0, 0, 0, 0),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = colorResource(R.color.costs),
                    navigationIconContentColor = colorResource(R.color.primary_text_color),
                ),
                title = {
                    Text(
                        text = title, textAlign = TextAlign.Center, style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            fontWeight = FontWeight(400),
                            color = colorResource(id = R.color.primary_text_color),
                            lineHeight = 22.sp,
                        )
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (backStackSize > 1) {
                                // A back stack size of 2 or more means there is an earlier screen
                                // in this graph to return to. With a size of 1 or less, the icon
                                // calls navigateToMain instead.
                                viewModel.navigateBack()
                            } else {
                                viewModel.navigateToMain()
                            }
                        },
                    ) {
                        ComposableSingletonsCodeWordMainContent.lambda()
                    }
                })
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) {
        // padding(it) takes the Scaffold's inner padding so the content starts below the top bar.
        // Both insets are zeroed, so no system bar space is added at this level.
        Column(
            modifier = Modifier
                .padding(it)
                .background(colorResource(id = R.color.basic_background_color))
        ) {
            // Deleting a code word needs only SMS confirmation, so the flow skips the code-word
            // entry screen. For example, Add or any other non-Delete action starts on
            // CodeWordScreen.
            val destination = if (action == CodeWordAction.Delete) {
                CodeWordDestination.SmsConfirmation
            } else {
                CodeWordDestination.CodeWordScreen
            }
            NavHost(navController = navController, startDestination = destination) {
                composable(CodeWordDestination.CodeWordMainScreen){
                    // LaunchedEffect(Unit) runs onReplaceFragment once each time this destination
                    // enters composition, not on every recomposition.
                    LaunchedEffect(Unit) { onReplaceFragment() }
                }
                composable(CodeWordDestination.CodeWordScreen) {
                    CodeWordScreen(
                        action = action,
                    )
                }
                // The offices callback is passed down, so the about screen does not open offices
                // itself.
                composable(CodeWordDestination.AboutServiceScreen) { CodeWordAboutScreen(onOpenOfficesClicked) }
                composable(CodeWordDestination.SmsConfirmation) {
                    // The SMS screen receives the action so its verification can tell a delete
                    // apart from an add or change.
                    CodeWordSmsVerificationScreen(action, onOpenChatClicked)
                }
            }
        }
    }
}
