/*
 * Shows a bottom sheet with a fixed title and a web page loaded into a WebView, opened at full
 * screen height and closed by its close icon.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.zalsavan.motiv.app.databinding.FeaturesConnectionOwnTariffFragmentBinding
import ru.zalsavan.motiv.app.utils.ScreenUtils

class IviAboutDialog : BottomSheetDialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws through the !! below.
     */
    private var _binding: FeaturesConnectionOwnTariffFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no reference to the destroyed view tree.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FeaturesConnectionOwnTariffFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet's peek height is set to the screen height, so it opens fully; if the dialog is
        // not a BottomSheetDialog, the safe cast yields null and nothing changes.
        with(binding) {
            (dialog as? BottomSheetDialog)?.behavior?.peekHeight =
                ScreenUtils.getScreenHeight(context)


            tvLabel.text = "Подписка на сервис IVI"

            webView.loadUrl("https://tv.operator.example/")
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            webView.webViewClient = WebViewClient()

            icClose.setOnClickListener {
                dismiss()
            }
        }
    }


    companion object {
        fun newInstance(): IviAboutDialog {
            return IviAboutDialog()
        }
    }
}
