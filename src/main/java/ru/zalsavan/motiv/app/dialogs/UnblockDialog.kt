/*
 * Asks the user to unblock. The close icon only dismisses the dialog. The unblock button sets
 * CommonTransitionVariables.block to true, replaces R.id.container with a SettingsFragment under
 * the back stack name "min_to_gb" and then dismisses. The dialog also dismisses itself in onPause,
 * so it does not remain once its screen is left.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.DialogUnblockBinding
import ru.zalsavan.motiv.app.fragments.main.SettingsFragment
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables

class UnblockDialog : DialogFragment() {
    private lateinit var binding: DialogUnblockBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUnblockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivClose.setOnClickListener { dismiss() }
            btnUnblock.setOnClickListener {
                // The flag is set before the transaction is committed, so it already holds when
                // SettingsFragment starts.
                CommonTransitionVariables.block = true
                val fragment = SettingsFragment()
                // addToBackStack lets Back return to the screen that was under the dialog.
                requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack("min_to_gb")
                    .replace(R.id.container, fragment, fragment.javaClass.simpleName)
                    .commit()
                dismiss()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

}
