/*
 * Hosts the QR login screen as a Compose view inside a Hilt-injected fragment. The composition
 * lives as long as the fragment's view. The screen's replace callback pops this fragment off the
 * activity back stack. The action bar is hidden on every resume and shown again when the view is
 * destroyed, so it stays hidden for as long as the view exists.
 */
package ru.zalsavan.motiv.app.qr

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
import ru.zalsavan.motiv.app.qr.screens.main.QrMainScreen

/**
 * Hosts the QR login flow. A code brought by the "cross-auth-on-web" link is not passed here: the
 * scanner screen reads it from CommonTransitionVariables.loginByBrowserCode.
 */
@AndroidEntryPoint
class LoginByQrCodeFragment : Hilt_LoginByQrCodeFragment() {

    companion object {
        /**
         * No arguments are set, and the fragment reads none.
         */
        fun newInstance() = LoginByQrCodeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the fragment's view lifecycle and not to the fragment
            // itself, so it is disposed and rebuilt whenever the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Only the side system bar insets are applied, as in the other feature screens.
                    Box(
                        modifier = Modifier.padding(
                            WindowInsets.systemBars
                                .only(WindowInsetsSides.Start + WindowInsetsSides.End)
                                .asPaddingValues()
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The callback ignores where the screen asks to go and always goes back.
                        QrMainScreen(onReplaceFragment = { goBack() })
                    }
                }
            }
        }
    }

    private fun goBack() {
        // Pops down to and including the entry named "login_by_qr", so repeated calls pop once;
        // the screen that opens this fragment adds it under that name.
        requireActivity().supportFragmentManager
            .popBackStack("login_by_qr", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * The cast requires the host to be an AppCompatActivity; any other host throws here. The bar
     * is hidden again after every return to this screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    /**
     * The bar is shown in onDestroyView and not in onPause, so a merely paused fragment keeps it
     * hidden.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as AppCompatActivity).supportActionBar?.show()
    }
}
