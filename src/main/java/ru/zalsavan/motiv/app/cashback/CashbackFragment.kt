/*
 * Hosts the Compose cashback main screen inside a fragment and turns its two callbacks into
 * fragment navigation: leaving pops the back stack through the "cashback" entry, while the tariff
 * button swaps NewMyTariffFragment into R.id.container. The activity's action bar is hidden while
 * this fragment is resumed and shown again when its view is destroyed, so the host activity must
 * be an AppCompatActivity or both casts throw.
 */
package ru.zalsavan.motiv.app.cashback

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
import ru.zalsavan.motiv.app.cashback.screens.main.CashbackMainScreen
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.fragments.main.DeferredPaymentFragment
import ru.zalsavan.motiv.app.fragments.main.NewMyTariffFragment

@AndroidEntryPoint
class CashbackFragment : Hilt_CashbackFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner, which for a fragment is its view lifecycle, not to the view being detached
            // from a window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // Only the start and end system-bar insets become padding; top and bottom
                    // insets are not applied here.
                    Box(
                        modifier = Modifier.padding(
                            WindowInsets.systemBars
                                .only(WindowInsetsSides.Start + WindowInsetsSides.End)
                                .asPaddingValues()
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CashbackMainScreen(
                            onBackToMainClicked = ::openMainPageFragment,
                            onChangeTariffButtonClicked = ::openNewMyTariffFragment,
                        )
                    }
                }
            }
        }
    }

    private fun openMainPageFragment() {
        with(requireActivity().supportFragmentManager) {
            // Pops every entry above and including the most recent one named "cashback"; if no
            // entry has that name, nothing is popped.
            popBackStack("cashback", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun openNewMyTariffFragment() {
        val newFragment = NewMyTariffFragment.newInstance(true)
        with(requireActivity().supportFragmentManager.beginTransaction()) {
            // Recording the replace under "new_my_tariff" lets Back bring this fragment back;
            // commit() is asynchronous, so the swap happens after this method returns.
            addToBackStack("new_my_tariff")
            replace(
                R.id.container, newFragment,
                DeferredPaymentFragment.javaClass.simpleName
            )
            commit()
        }
    }

    /**
     * Hiding runs on every resume rather than once, so after coming back from the tariff screen,
     * whose replace triggered onDestroyView and showed the bar, it is hidden again.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    /**
     * Shows the action bar again whenever this view goes away, including when the tariff fragment
     * replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    companion object {
        @JvmStatic
        fun newInstance() = CashbackFragment()
    }
}
