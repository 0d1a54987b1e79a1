/*
 * Shows a Compose screen that starts on the offline view and can switch to the phone-number picker
 * and back. The current screen lives only in composition state. The offline screen's back action
 * either recreates the host activity or swaps the main page into the activity's container,
 * depending on a flag read from the fragment arguments. While the fragment is resumed, the action
 * bar and the bottom navigation bar are hidden. The action bar is shown again when the view is
 * destroyed.
 */
package ru.zalsavan.motiv.app.offline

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.offline.models.ScreenType

@AndroidEntryPoint
class OfflineFragment : Hilt_OfflineFragment() {

    private val viewModel: OfflineViewModel by viewModels()
    /**
     * Set in onCreateView from the arguments. It is false when the fragment was built without
     * arguments, for example directly rather than through newInstance.
     */
    private var isAuth: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isAuth = arguments?.getBoolean(ARG_IS_AUTH) ?: false
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // window, so the composition is released on onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Remembered only within this composition, so each new view created by
                    // onCreateView starts again on the Offline screen.
                    val currentScreen = remember { mutableStateOf<ScreenType>(ScreenType.Offline) }

                    Box(
                        Modifier
                            .padding(WindowInsets.systemBars.only(WindowInsetsSides.Start + WindowInsetsSides.End).asPaddingValues()),
                        contentAlignment = Alignment.TopStart
                    ) {
                        when (currentScreen.value) {
                            // The first callback opens the number picker, and the second leaves
                            // the offline flow through goBack.
                            ScreenType.Offline -> OfflineScreen(viewModel, {
                                currentScreen.value = ScreenType.PickNumber
                            }, {
                                goBack()
                            })
                            ScreenType.PickNumber -> GetPhoneNumberScreen {
                                currentScreen.value = ScreenType.Offline
                            }
                        }
                    }
                }
            }
        }
    }

    private fun goBack() {
        // When the flag is true, the whole activity is rebuilt instead of a fragment being
        // replaced.
        if (isAuth) {
            requireActivity().recreate()
        } else {
            openMainPageFragment()
        }
    }

    private fun openMainPageFragment() {
        val mainPageFragment = MainPageFragment.newInstance()
        val navView = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
        // The home tab is selected before the transaction so the bottom bar matches the fragment
        // that replaces this one.
        navView.selectedItemId = R.id.navigation_home
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, mainPageFragment, mainPageFragment.javaClass.simpleName)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        // Прячем action bar
        (activity as AppCompatActivity).supportActionBar?.hide()
        //скрываем navigation bar
        val activity = activity
        // Uses a type check so the navigation lookup is skipped when the fragment is not attached
        // to an AppCompatActivity.
        if (activity is AppCompatActivity) {
            val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
            navView?.visibility = View.GONE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Показываем action bar
        (activity as AppCompatActivity).supportActionBar?.show()

    }

    companion object {
        private const val ARG_IS_AUTH = "is_auth"

        /**
         * The flag goes into the arguments Bundle instead of a field, so the system can restore it
         * when it recreates the fragment.
         */
        fun newInstance(isAuth: Boolean): OfflineFragment {
            return OfflineFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_AUTH, isAuth)
                }
            }
        }
    }
}
