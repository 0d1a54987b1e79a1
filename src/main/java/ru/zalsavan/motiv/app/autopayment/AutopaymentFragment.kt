/*
 * Shows a Compose screen for choosing an autopayment minimum sum and passes the choice back
 * through a view model scoped to the host activity. Both exits write a value with setMinSum and
 * then pop this fragment off the parent back stack: picking a sum in AutopaymentScreen, or
 * pressing back. The earlier screen can then read the result from the same AutopaymentViewModel
 * instance. The content is padded only by the left and right system bar insets, and then by the
 * Scaffold's own content padding.
 */
package ru.zalsavan.motiv.app.autopayment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentScreen
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.di.AuthSharedPreferences

@AndroidEntryPoint
class AutopaymentFragment : Hilt_AutopaymentFragment() {

    /**
     * Hilt fills this field during injection, and the AuthSharedPreferences qualifier picks which
     * SharedPreferences binding is used.
     */
    @AuthSharedPreferences
    @Inject
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Scoped to the activity, so the stored sum outlives this fragment and any fragment in the
     * same activity sees it.
     */
    private val viewModel: AutopaymentViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Leaving by back press reports that no minimum sum was chosen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // A fixed literal is stored in place of a real sum, so the value is still set when the
            // user leaves without choosing.
            viewModel.setMinSum("empty_min_sum")
            // popBackStack is queued rather than run at once, so the value set above is already in
            // place when the previous fragment comes back.
            parentFragmentManager.popBackStack()
        }

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, not when it is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val scaffoldState = rememberScaffoldState()

                    val insets =
                        WindowInsets.systemBars.only(WindowInsetsSides.Start + WindowInsetsSides.End).asPaddingValues()

                    // Only the start and end insets are applied here, and the top and bottom
                    // system bars are left alone.
                    Box(modifier = Modifier.padding(insets)) {
                        Scaffold(
                            scaffoldState = scaffoldState,
                        ) {
                            // The padding comes before the background, so the background color
                            // fills only the area inside the Scaffold padding.
                            Column(modifier = Modifier
                                .padding(it)
                                .background(colorResource(R.color.color_background))) {
                                // The sum is stored before the pop, so it is ready when the
                                // previous screen resumes.
                                AutopaymentScreen(onMinSumSelected = { minSum ->
                                    viewModel.setMinSum(minSum)
                                    parentFragmentManager.popBackStack()
                                })
                            }
                        }
                    }

                }
            }
        }
    }

    companion object {
        fun newInstance(): AutopaymentFragment {
            return AutopaymentFragment()
        }
    }
}
