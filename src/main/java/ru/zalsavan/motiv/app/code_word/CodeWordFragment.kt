/*
 * Shows the code word screen, built in Compose, inside a classic fragment and connects the
 * screen's callbacks to fragment navigation. newInstance puts a CodeWordAction into the arguments.
 * onCreateView reads it back and passes it to CodeWordMainScreen. The navigation callbacks act on
 * the activity's supportFragmentManager: one pops back to the "Settings_tag" entry, and the others
 * swap R.id.container for the offices or chat fragment. onResume hides the action bar and shows
 * the bottom navigation view, and onDestroyView shows the action bar again.
 */
package ru.zalsavan.motiv.app.code_word

import android.os.Build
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import dagger.hilt.android.AndroidEntryPoint
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.ChatFragment
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.code_word.screens.main.CodeWordMainScreen
import ru.zalsavan.motiv.app.fragments.main.OfficesFragment

@AndroidEntryPoint
class CodeWordFragment : Hilt_CodeWordFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // API 33 and above use the typed getParcelable, and older versions use the deprecated
        // untyped one. If the fragment has no arguments or no stored action, for example because
        // it was created without newInstance, the action falls back to Add.
        val isCodeWordManagement = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_CODE_WORD_ACTION, CodeWordAction::class.java)
        } else {
            @Suppress("Deprecation")
            arguments?.getParcelable(ARG_CODE_WORD_ACTION)
        } ?: CodeWordAction.Add

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // follows the view rather than the fragment instance.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // Only the start and end system bar insets are applied as padding, so the top
                    // and bottom edges keep no inset padding here.
                    Box(
                        modifier = Modifier.padding(
                            WindowInsets.systemBars
                                .only(WindowInsetsSides.Start + WindowInsetsSides.End)
                                .asPaddingValues()
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CodeWordMainScreen(
                            action = isCodeWordManagement,
                            onReplaceFragment = ::goBack,
                            onOpenOfficesClicked = ::openOfficesFragment,
                            onOpenChatClicked = ::openChatFragment,
                        )
                    }
                }
            }
        }
    }

    private fun goBack() {
        // This pops the most recent "Settings_tag" entry and every entry above it. If no entry has
        // that name, nothing is popped.
        requireActivity().supportFragmentManager.popBackStack(
            "Settings_tag",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    private fun openOfficesFragment() {
        val fragment: OfficesFragment = OfficesFragment.newInstance()
        val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        // The transaction is not added to the back stack, so popping the stack does not bring this
        // screen back from the offices fragment.
        ft.replace(R.id.container, fragment, OfficesFragment.javaClass.simpleName)
        ft.commit()
    }

    private fun openChatFragment() {
        val fragment: Fragment = ChatFragment.newInstance()
        val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, fragment, ChatFragment.javaClass.simpleName)
        ft.commit()
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)!!.supportActionBar?.hide()
        // This runs on every resume, so the bottom navigation stays visible whenever the screen
        // comes back to the foreground.
        val navView = (activity as AppCompatActivity?)!!.findViewById<View>(R.id.nav_view)
        navView.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as AppCompatActivity?)!!.supportActionBar?.show()
    }

    companion object {
        private const val ARG_CODE_WORD_ACTION = "arg_is_code_word_management"

        fun newInstance(codeWordAction: CodeWordAction): CodeWordFragment =
            CodeWordFragment().apply {
                // The action is stored in a Bundle, and onCreateView reads it back with
                // getParcelable.
                arguments = bundleOf(ARG_CODE_WORD_ACTION to codeWordAction)
            }
    }
}
