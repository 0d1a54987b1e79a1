/*
 * Hosts the special-offer Compose screen inside a fragment and passes it an optional service id
 * taken from the fragment arguments. The screen's back callback pops the back stack through the
 * "special_offer" entry. The activity's action bar is hidden on each resume and shown again when
 * the view is destroyed.
 */
package ru.zalsavan.motiv.app.special_offer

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
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.special_offer.screens.main.SpecialOfferMainScreen

/**
 * Hilt generates Hilt_SpecialOfferFragment, which performs the injection, so this annotation and
 * that superclass must stay together.
 */
@AndroidEntryPoint
class SpecialOfferFragment : Hilt_SpecialOfferFragment() {

    companion object {
        private const val ARG_SERVICE_ID = "arg_service_id"

        /**
         * When no id is given, the bundle stays empty, so onCreateView reads null instead of 0.
         */
        fun newInstance(selectedServiceId: Int? = null) = SpecialOfferFragment().apply {
            arguments = Bundle().apply {
                selectedServiceId?.let { putInt(ARG_SERVICE_ID, it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bundle.getInt returns 0 for a missing key, so the key is checked first. The id is null
        // when the fragment has no arguments or no id was given.
        val selectedServiceId = arguments?.takeIf { it.containsKey(ARG_SERVICE_ID) }
            ?.getInt(ARG_SERVICE_ID)
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, matching
            // onDestroyView, not the fragment's own lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Only the start and end system-bar insets become padding, so the top and
                    // bottom bar areas are left to the screen's own layout.
                    Box(
                        modifier = Modifier
                            .padding(
                                WindowInsets.systemBars
                                    .only(WindowInsetsSides.Start + WindowInsetsSides.End)
                                    .asPaddingValues()
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        SpecialOfferMainScreen(
                            onReplaceFragment = { goBack() },
                            selectedServiceId = selectedServiceId
                        )
                    }
                }
            }
        }
    }

    private fun goBack() {
        // This pops every entry above and including the one named "special_offer". The pop is
        // enqueued rather than run at once.
        requireActivity().supportFragmentManager
            .popBackStack("special_offer", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * The action bar is hidden here rather than in onCreateView, so it is hidden again whenever
     * the fragment returns to the foreground. The cast requires an AppCompatActivity host.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    /**
     * The bar is restored when the view goes away, even if the fragment stays on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as AppCompatActivity).supportActionBar?.show()
    }
}
