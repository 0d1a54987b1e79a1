/*
 * Shows the Compose payment screen inside a fragment. onCreateView takes an optional phone number
 * from the arguments and a region code from the injected preferences, then passes both view models
 * and two navigation callbacks to PaymentScreen. A link click opens a WebViewFragment in the
 * activity's container, and back pops the stack up to the "payment" entry. onResume hides the
 * action bar and shows the bottom menu, and onDestroyView shows the action bar again.
 */
package ru.zalsavan.motiv.app.payments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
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
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.fragments.main.WebViewFragment
import ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel

@AndroidEntryPoint
class PaymentFragment: Hilt_PaymentFragment() {

    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Both view models are scoped to this fragment, so they outlive configuration changes and are
     * cleared when the fragment is finally destroyed.
     */
    private val paymentsViewModel by viewModels<PaymentsViewModel>()
    private val openingWebResourcesViewModel by viewModels<OpeningWebResourcesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If newInstance got no number the key is absent, so the screen receives an empty string
        // rather than null.
        val phoneNumber = arguments?.getString(ARG_PHONE_NUMBER) ?: ""
        // Falls back to 0 when no "region" value is stored.
        val regionCode: Int = PreferenceHelper.getValue(sharedPrefs, "region") ?: 0
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, not when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Box(
                        modifier = Modifier
                            .background(colorResource(id = R.color.basic_background_color))
                            .padding(WindowInsets.systemBars.only(WindowInsetsSides.Start + WindowInsetsSides.End).asPaddingValues()),
                        contentAlignment = Alignment.TopStart
                    ) {
                        PaymentScreen(
                            regionCode = regionCode,
                            phoneNumber = phoneNumber,
                            onLinkClicked = this@PaymentFragment::openLinkInWebView,
                            onBackClicked = this@PaymentFragment::onBackClicked,
                            paymentsViewModel = paymentsViewModel,
                            openingWebResourcesViewModel = openingWebResourcesViewModel
                        )
                    }
                }
            }
        }
    }

    private fun openLinkInWebView(url: String) {
        val fragTransaction = requireActivity().supportFragmentManager.beginTransaction()
        val newFragment = WebViewFragment.newInstance(url)
        // The named back-stack entry lets back return from the web view to this fragment. The tag
        // becomes "WebViewFragment".
        fragTransaction.addToBackStack("payment_web_view")
        fragTransaction.replace(R.id.container, newFragment, newFragment::class.java.simpleName).commit()
    }

    private fun onBackClicked() {
        val fm = requireActivity().supportFragmentManager
        // Pops every entry down to and including the transaction named "payment"; nothing is
        // popped if no entry has that name.
        fm.popBackStack("payment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onResume() {
        // Also runs on return from the web view, so the bars are set again each time.
        super.onResume()
        //hide top panel
        (activity as AppCompatActivity).supportActionBar?.hide()
        //show bottom menu
        (activity as AppCompatActivity).findViewById<View>(R.id.nav_view).visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // Only the action bar is restored; the bottom menu stays as onResume left it.
        super.onDestroyView()
        //show top panel
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    companion object {
        private const val ARG_PHONE_NUMBER = "arg_phone_number"

        fun newInstance(phoneNumber: String? = null): PaymentFragment {
            val fragment = PaymentFragment()
            val args = Bundle()
            // A null number leaves the key out, which triggers the empty-string fallback in
            // onCreateView.
            phoneNumber?.let {
                args.putString(ARG_PHONE_NUMBER, it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
