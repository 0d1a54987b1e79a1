/*
 * Hosts the polls Compose UI inside a Hilt fragment. The view is a ComposeView with themed
 * content, and the screen's onReplaceFragment callback pops the fragment off the activity's back
 * stack. Resuming hides the activity's action bar, and destroying the view restores it.
 */
package ru.zalsavan.motiv.app.polls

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
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.polls.screens.main.PollsMainScreen

/**
 * Host of the polls flow: the list of polls and a poll's questions (PollsMainScreen's NavHost).
 */
@AndroidEntryPoint
class PollsFragment : Hilt_PollsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext returns the Hilt-wrapped context from Hilt_PollsFragment.getContext, so
        // the view sees the fragment's component.
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not when the view
            // detaches from a window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Pads only the start and end by the system bar insets. The top and bottom
                    // insets are left to the screen.
                    Box(
                        modifier = Modifier
                            .padding(
                                WindowInsets.systemBars
                                    .only(WindowInsetsSides.Start + WindowInsetsSides.End)
                                    .asPaddingValues()
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        PollsMainScreen(onReplaceFragment = { goBack() })
                    }
                }
            }
        }
    }

    private fun goBack() {
        // Pops every entry down to and including the one named "polls", so the fragment must be
        // added under that back-stack name.
        requireActivity().supportFragmentManager
            .popBackStack("polls", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Hidden on every resume. The host must be an AppCompatActivity, or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    /**
     * Restored when the view is destroyed, so the action bar comes back once the polls screen is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    companion object {
        @JvmStatic
        fun newInstance() = PollsFragment()
    }
}
