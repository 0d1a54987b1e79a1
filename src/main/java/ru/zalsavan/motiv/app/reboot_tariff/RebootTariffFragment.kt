/*
 * Shows the tariff reboot screen in Compose inside a fragment and turns the screen's three button
 * callbacks into fragment navigation. Deferred payment and balance top-up replace the activity's
 * container and are put on the back stack, so Back returns here. Returning to the main page pops
 * the back stack instead. The top-up path picks the phone number from the auth preferences or the
 * session. onResume sets the host activity's toolbar, so the fragment must run inside
 * MainPageActivity.
 */
package ru.zalsavan.motiv.app.reboot_tariff

import android.content.SharedPreferences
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
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.fragments.main.DeferredPaymentFragment
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.payments.PaymentFragment
import ru.zalsavan.motiv.app.reboot_tariff.screens.RebootTariffScreen
import ru.zalsavan.motiv.app.session.SessionManager

@AndroidEntryPoint
class RebootTariffFragment : Hilt_RebootTariffFragment() {

    // SharedPreferences авторизации
    @[Inject AuthSharedPreferences]
    lateinit var sharedPrefs: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than the
            // fragment's own, so it is torn down in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Only the horizontal system bar insets become padding, and top and bottom
                    // insets are not padded here.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        propagateMinConstraints = false,
                        modifier = Modifier.padding(
                            WindowInsets.systemBars.only(
                                WindowInsetsSides.Start + WindowInsetsSides.End
                            ).asPaddingValues()
                        )
                    ) {
                        RebootTariffScreen(
                            onDeferredPaymentClicked = { openDeferredPaymentFragment() },
                            onRechargeBalanceClicked = { openReplenishFragment() },
                            onBackToMainClicked = { openMainPageFragment() }
                        )
                    }
                }
            }
        }
    }

    private fun openDeferredPaymentFragment() {
        val fragment = DeferredPaymentFragment.newInstance()
        requireActivity().supportFragmentManager.beginTransaction().apply {
            // The back stack entry keeps this screen under the new fragment, so Back comes back
            // here.
            addToBackStack("deferred")
            replace(R.id.container, fragment, DeferredPaymentFragment.javaClass.simpleName)
            commit()
        }
    }

    private fun openReplenishFragment() {
        // For the main account the number comes from the auth preferences key "phone number",
        // which gives null when the key is missing. Otherwise the number is the one selected in
        // SessionManager.
        val selectedPhoneNumber = if (SessionManager.isMainAccountSelected(requireContext())) {
            sharedPrefs.getString("phone number", null)
        } else {
            SessionManager.selectedPhoneNumber
        }
        val fragmentPayment = PaymentFragment.newInstance(selectedPhoneNumber)
        requireActivity().supportFragmentManager.beginTransaction().apply {
            addToBackStack("payment")
            replace(R.id.container, fragmentPayment, fragmentPayment.javaClass.simpleName)
            commit()
        }
    }

    private fun openMainPageFragment() {
        // This pops every entry down to and including the one named "reboot". It relies on the
        // transaction that showed this fragment using that name.
        requireActivity().supportFragmentManager.popBackStack("reboot", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onResume() {
        // This runs on every resume, including a return from payment, so the toolbar is set again
        // each time. The cast throws if the host is not MainPageActivity.
        super.onResume()
        (requireActivity() as MainPageActivity).setupCustomBar(
            title = getString(R.string.reboot_tariff),
            backgroundColor = R.color.basic_background_color,
            titleColor = R.color.primary_text_color,
            showBackButton = true,
            backButtonIcon = R.drawable.ic_arrow_back
        )
    }

    companion object {
        /**
         * This lets Java callers use RebootTariffFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): RebootTariffFragment {
            return RebootTariffFragment()
        }
    }
}
