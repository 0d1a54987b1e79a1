/*
 * Shows the Compose screen for adding a number inside a fragment, with the action bar and bottom
 * navigation hidden. onCreateView builds a ComposeView that wraps NumberMainScreen in the app
 * theme, padded by horizontal system-bar insets. The screen's replace callback pops the back stack
 * through the "add_number" entry. onResume hides both bars. onDestroyView shows only the action
 * bar again.
 */
package ru.zalsavan.motiv.app.add_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.screens.main.NumberMainScreen
import ru.zalsavan.motiv.app.chat.components.AppTheme

@AndroidEntryPoint
class AddAdditionalNumberFragment : Hilt_AddAdditionalNumberFragment() {

    companion object {
        fun newInstance() = AddAdditionalNumberFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it follows the
            // fragment's view and is rebuilt with each onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    // Only start and end system-bar insets become padding, so the top and bottom
                    // edges are left to the screen's content.
                    val windowInsets =
                        WindowInsets.systemBars.only(WindowInsetsSides.Start + WindowInsetsSides.End).asPaddingValues()
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.padding(windowInsets)
                    ) {
                        NumberMainScreen(
                            onReplaceFragment = { openAdditionalNumbersFragment() },
                        )
                    }
                }
            }
        }
    }

    private fun openAdditionalNumbersFragment() {
        val fm = requireActivity().supportFragmentManager
        // The pop is asynchronous and is inclusive, so the "add_number" entry itself is removed
        // too. If no entry has that name, nothing is popped.
        fm.popBackStack("add_number", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
        val bottomNavigationView: View? = requireActivity().findViewById(R.id.nav_view)
        // The !! throws if the activity's layout has no nav_view.
        bottomNavigationView!!.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as AppCompatActivity).supportActionBar?.show()
    }
}
