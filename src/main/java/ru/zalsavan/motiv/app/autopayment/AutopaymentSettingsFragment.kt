/*
 * Hosts the autopayment settings Compose screen in a ComposeView. On each resume it asks the
 * hosting MainPageActivity to set its custom top bar, with the settings title, colors and a back
 * arrow icon. Because of the cast, this fragment only works inside MainPageActivity, and any other
 * host throws a ClassCastException.
 */
package ru.zalsavan.motiv.app.autopayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.main.MainPageActivity

@AndroidEntryPoint
class AutopaymentSettingsFragment : Hilt_AutopaymentSettingsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AutoPaymentSettingsScreen()
            }
        }
    }

    /**
     * This runs on every resume, so the bar is set again after returning from a fragment that
     * changed it.
     */
    override fun onResume() {
        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.settings),
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
            true
        )
        super.onResume()
    }

    companion object {

        fun newInstance(): AutopaymentSettingsFragment {
            return AutopaymentSettingsFragment()
        }
    }
}
