/*
 * Hosts the support tab as a Compose view and turns each SupportScreen callback into either a
 * fragment transaction on the activity's container or an external intent. Chat, offices and polls
 * replace the container content and go on the back stack under their own names, while the FAQ is
 * added on top instead. On every resume it sets the activity's custom bar to the support title
 * with no back button.
 */
package ru.zalsavan.motiv.app.support

import android.content.Intent
import android.net.Uri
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
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.ChatFragment
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.fragments.main.FaqFragment
import ru.zalsavan.motiv.app.fragments.main.OfficesFragment
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.polls.PollsFragment
import ru.zalsavan.motiv.app.support.screens.SupportScreen
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables

/**
 * The support tab (bottom navigation, main account only): chat, messengers, FAQ, offices and
 * surveys. The "section-offices" deep link opens it with [CommonTransitionVariables.offices] set,
 * and the offices open straight away.
 */
@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() means the view can only be built while the fragment is attached.
        // DisposeOnViewTreeLifecycleDestroyed disposes the composition when the view tree's
        // lifecycle owner is destroyed, which for a fragment is its view lifecycle.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Only the start and end system bar insets become padding. Top and bottom
                    // insets are not applied here.
                    Box(
                        modifier = Modifier.padding(
                            WindowInsets.systemBars
                                .only(WindowInsetsSides.Start + WindowInsetsSides.End)
                                .asPaddingValues()
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        SupportScreen(
                            onChatClicked = { open(ChatFragment.newInstance(), "chat") },
                            onMessengerClicked = { link ->
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                            },
                            onFaqClicked = ::openFaq,
                            onOfficesClicked = { open(OfficesFragment.newInstance(), "offices") },
                            // PollsFragment pops back to the "polls" entry when it closes.
                            onPollsClicked = { open(PollsFragment.newInstance(), "polls") }
                        )
                    }
                }
            }
        }
    }

    /**
     * This runs on every view creation, including when the tab comes back from the back stack.
     * Clearing the flag stops the offices from opening again then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The deep-link flag is one-shot: reset it before opening the offices.
        if (CommonTransitionVariables.offices) {
            CommonTransitionVariables.offices = false
            open(OfficesFragment.newInstance(), "offices")
        }
    }

    /**
     * Replaces whatever is in R.id.container with the fragment, tagged with its class simple name,
     * and records the transaction under backStackName so Back returns to this tab. commit() is
     * asynchronous, so the new fragment appears on a later frame.
     */
    private fun open(fragment: Fragment, backStackName: String) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            addToBackStack(backStackName)
            replace(R.id.container, fragment, fragment.javaClass.simpleName)
            commit()
        }
    }

    /**
     * The FAQ is added over the tab under the tag "faq", which MainPageActivity re-adds (rather than
     * replaces) when it restores the screen after the PIN check.
     */
    private fun openFaq() {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            addToBackStack("faq")
            add(R.id.container, FaqFragment.newInstance(), "faq")
            commit()
        }
    }

    /**
     * The fragment must be hosted by MainPageActivity, because the cast throws otherwise. Doing
     * this in every onResume sets the bar again whenever this tab returns to the front.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainPageActivity).setupCustomBar(
            title = getString(R.string.support_title),
            backgroundColor = R.color.basic_background_color,
            titleColor = R.color.primary_text_color,
            showBackButton = false
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers write SupportFragment.newInstance() directly.
         */
        @JvmStatic
        fun newInstance(): SupportFragment = SupportFragment()
    }
}
