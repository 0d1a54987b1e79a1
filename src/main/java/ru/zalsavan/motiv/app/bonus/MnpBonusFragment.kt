/*
 * Builds its view in code as a ComposeView rather than from a layout. It wraps MnpBonusScreen in
 * the app theme and side insets. Injection comes from the generated base class it extends, which
 * injects once on attach. newInstance takes no arguments, so nothing is passed in through the
 * fragment's arguments.
 */
package ru.zalsavan.motiv.app.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import dagger.hilt.android.AndroidEntryPoint
import ru.zalsavan.motiv.app.bonus.screens.MnpBonusScreen
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * Hosts the MNP bonus screen. Leaving it ("to the main page" after the cancellation) pops this
 * fragment's own back stack entry.
 */
@AndroidEntryPoint
class MnpBonusFragment : Hilt_MnpBonusFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext is safe here, since onCreateView runs only after the fragment is
        // attached.
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, not the fragment's, so it is
            // rebuilt each time the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Only the start and end system-bar insets are applied; top and bottom are
                    // left to the screen and the host.
                    Box(
                        modifier = Modifier
                            .padding(
                                WindowInsets.systemBars
                                    .only(WindowInsetsSides.Start + WindowInsetsSides.End)
                                    .asPaddingValues()
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        MnpBonusScreen(onBackToMainClicked = { goBack() })
                    }
                }
            }
        }
    }

    private fun goBack() {
        // Pops the top entry of the activity's back stack. That entry is this fragment's only if
        // it was added with addToBackStack and nothing was pushed above it. The pop runs
        // asynchronously, and with an empty stack nothing is popped. requireActivity throws if the
        // fragment is detached.
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {
        /**
         * JvmStatic lets Java callers write MnpBonusFragment.newInstance().
         */
        @JvmStatic
        fun newInstance(): MnpBonusFragment {
            return MnpBonusFragment()
        }
    }
}
