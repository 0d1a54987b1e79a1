/*
 * Hosts the code-word flow by creating a navigation controller and keeping its own list of visited
 * routes. An effect collects back-stack entries for as long as the controller lives. The list
 * grows when a new route appears and shrinks when an earlier route reappears. Its size, the
 * current route, the view model and the callbacks are passed to CodeWordMainContent.
 */
package ru.zalsavan.motiv.app.code_word.screens.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction

@Composable
fun CodeWordMainScreen(
    action: CodeWordAction,
    onReplaceFragment: () -> Unit,
    onOpenOfficesClicked: () -> Unit,
    onOpenChatClicked: () -> Unit,
    viewModel: CodeWordMainViewModel = hiltViewModel(),
) {
  val navController = rememberNavController()
  // Falls back to an empty route while there is no entry yet or its destination has no route.
  val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route.orEmpty()
  // Remembered so the list survives recomposition; it is snapshot state, so changes to its size
  // recompose the content below.
  val backStack = remember { mutableStateListOf<String>() }

  // Track visited routes; returning to a known route drops everything above it.
  LaunchedEffect(navController) {
    navController.currentBackStackEntryFlow.collect { backStackEntry ->
      val route = backStackEntry.destination.route ?: return@collect
      val currentIndex = backStack.indexOfFirst { it == route }

      if (currentIndex >= 0) {
        // Example: with [a, b, c] and route b arriving, the index is 1 and subList(2, 3) is
        // cleared, leaving [a, b]; if the route is already last, the range is empty and nothing is
        // removed.
        backStack.subList(currentIndex + 1, backStack.size).clear()
      } else {
        backStack.add(route)
      }
    }
  }

  CodeWordMainContent(
      viewModel = viewModel,
      action = action,
      navController = navController,
      currentRoute = currentRoute,
      backStackSize = backStack.size,
      onReplaceFragment = onReplaceFragment,
      onOpenOfficesClicked = onOpenOfficesClicked,
      onOpenChatClicked = onOpenChatClicked)
}
