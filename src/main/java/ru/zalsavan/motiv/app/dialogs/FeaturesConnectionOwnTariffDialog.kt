/*
 * Shows a web page that describes tariff features inside a bottom sheet with a close button.
 * onViewCreated reads the stored region number from the auth preferences, turns it into a region
 * name with TextConverter, and loads that region's page in the embedded WebView.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.zalsavan.motiv.app.databinding.FeaturesConnectionOwnTariffFragmentBinding
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.ScreenUtils
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.utils.applyAppTheme

class FeaturesConnectionOwnTariffDialog : BottomSheetDialogFragment() {

    private var _binding: FeaturesConnectionOwnTariffFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FeaturesConnectionOwnTariffFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The peek height equals the screen height, so the web content opens at full height
        // instead of a short peek.
        if (dialog is BottomSheetDialog) {
            (dialog as BottomSheetDialog).behavior.peekHeight = ScreenUtils.getScreenHeight(context)
        }
        val preferences = PreferenceHelper.customPrefs(requireContext(), "AUTH_PREFS")
        // A missing region entry falls back to 0 before conversion.
        val regionName = TextConverter().getRegionString(preferences.getInt("region", 0))
        binding.webView.apply {
            applyAppTheme(this)
            // The converted region name becomes a path segment of the page address.
            loadUrl("https://motivtelecom.ru/$regionName/about-tariff")
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps followed links loading inside this WebView instead of
            // handing them to another app.
            webViewClient = WebViewClient()
        }

        binding.icClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance() = FeaturesConnectionOwnTariffDialog()
    }
}
