/*
 * Shows a bottom sheet where the user picks Change or Delete for a code word and then presses
 * Continue. The choice is kept in codeWordAction, which either card or its check button can set.
 * Change opens CodeWordFragment at once and dismisses the sheet. Delete goes to the view model,
 * and the sheet opens the fragment only when a Success event arrives; on Error it closes. While
 * loading, the Continue button shows a loader in place of its label and icon.
 */
package ru.zalsavan.motiv.app.code_word.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.code_word.CodeWordFragment
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordAction
import ru.zalsavan.motiv.app.databinding.BottomsheetCodeWordManagementBinding
import ru.zalsavan.motiv.app.extensions.observeWithLifecycle

@AndroidEntryPoint
class CodeWordManagementBottomSheet : Hilt_CodeWordManagementBottomSheet() {
    private val viewModel: CodeWordManagementViewModel by viewModels()
    private var _binding: BottomsheetCodeWordManagementBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, while
     * _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Null until the user taps a card, and Continue does nothing while it stays null.
     */
    private var codeWordAction: CodeWordAction? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetCodeWordManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUi()
        observeViewModel()
    }

    private fun setUpUi() {
        updateUi()
        setUpClicks()
    }

    private fun updateUi() {
        binding.apply {
            cardActionChange.apply {
                tvActionTitle.text = getString(R.string.change_text)
                tvActionDescription.text = getString(R.string.code_word_change_action)
                actionImage.load(R.drawable.ic_change_codeword)
            }
            cardActionDelete.apply {
                tvActionTitle.text = getString(R.string.remove)
                tvActionDescription.text = getString(R.string.code_word_delete_action)
                actionImage.load(R.drawable.ic_delete_codeword)
            }
        }
    }

    private fun setUpClicks() {
        binding.apply {
            // The card body and its check button select the same action, so a tap on either gives
            // the same result.
            cardActionChange.root.setOnClickListener { selectAction(CodeWordAction.Change) }
            cardActionChange.btnCheckAction.setOnClickListener { selectAction(CodeWordAction.Change) }
            cardActionDelete.root.setOnClickListener { selectAction(CodeWordAction.Delete) }
            cardActionDelete.btnCheckAction.setOnClickListener { selectAction(CodeWordAction.Delete) }

            btnContinue.setOnClickListener {
                codeWordAction?.let {
                    when (it) {
                        CodeWordAction.Change -> {
                            openCodeWordFragment(it)
                            // Change needs no view-model call, so the fragment opens at once and
                            // the sheet closes right after.
                            dismiss()
                        }

                        // Delete is handed to the view model, and the fragment is opened later by
                        // the Success event handler in observeViewModel.
                        CodeWordAction.Delete -> viewModel.manageCodeWord(it)
                        // This sheet only ever selects Change or Delete, so this branch has no
                        // work to do.
                        CodeWordAction.Add -> {}
                    }
                }
            }
        }
    }

    private fun selectAction(action: CodeWordAction) {
        binding.apply {
            // Only one check button stays checked; for example, choosing Delete after Change
            // unchecks Change.
            cardActionChange.btnCheckAction.isChecked = action == CodeWordAction.Change
            cardActionDelete.btnCheckAction.isChecked = action == CodeWordAction.Delete
            btnContinue.isEnabled = true

            codeWordAction = action
        }
    }

    private fun openCodeWordFragment(action: CodeWordAction) {
        val fragment = CodeWordFragment.newInstance(action)

        // Uses the activity's fragment manager rather than this sheet's child manager, so the new
        // fragment outlives the dismissed sheet.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // The back-stack entry lets back navigation undo the replace and return to the previous
        // screen.
        transaction.addToBackStack("Settings_tag")
        transaction.replace(R.id.container, fragment, "CodeWordFragment")
        transaction.commit()
    }

    private fun observeViewModel() {
        // Collection runs only while the sheet is at least STARTED. Idle and Loading only toggle
        // the button state.
        viewModel.uiState.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is CodeWordUiState.Idle -> setButtonLoading(false)
                is CodeWordUiState.Loading -> setButtonLoading(true)
                is CodeWordUiState.Error -> {
                    setButtonLoading(false)
                    // On Error the sheet closes without opening the fragment.
                    dismiss()
                }
            }
        }
        viewModel.events.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is CodeWordUiEvent.Success -> {
                    // Success carries the action that was handled, so the fragment opens in the
                    // matching mode.
                    openCodeWordFragment(event.action)
                    dismiss()
                }
            }
        }
    }

    private fun setButtonLoading(isLoading: Boolean) {
        binding.apply {
            btnContinue.isEnabled = !isLoading
            btnLoader.isVisible = isLoading

            if (isLoading) {
                // Clearing the text and icon leaves the loader as the only thing visible on the
                // button.
                btnContinue.text = ""
                btnContinue.icon = null
            } else {
                btnContinue.text = getString(R.string.continue_text)
                btnContinue.icon = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_arrow_forward
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references once the view is gone; any later read of binding would throw.
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments, because the sheet gets its state only from user taps.
         */
        fun newInstance(): CodeWordManagementBottomSheet {
            return CodeWordManagementBottomSheet()
        }
    }
}
