/*
 * Shows the no-internet layout as a dialog. The view binding is inflated in onCreateView, filled
 * by the shared showConnectionLost helper once the view exists, and cleared in onDestroyView so
 * the dialog keeps no reference to views that are gone.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ru.zalsavan.motiv.app.databinding.NoInternetViewBinding
import ru.zalsavan.motiv.app.fragments.showConnectionLost

/**
 * Dialog telling the user there is no connection to the internet.
 */
class NoInternetDialog : DialogFragment() {

    private var _binding: NoInternetViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span _binding is null and
     * the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NoInternetViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.showConnectionLost()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
