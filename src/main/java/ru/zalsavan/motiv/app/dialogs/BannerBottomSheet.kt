/*
 * Shows a link inside a bottom sheet that opens at full screen height. The link arrives through
 * the fragment arguments, is read into bannerLink once the view exists, and is loaded into a
 * WebView with JavaScript and DOM storage enabled. A custom WebViewClient shows a progress bar
 * when a page starts and hides it once the page is visible. It also hands each navigation to
 * handleUrl, which lets URLs containing "error" load in place and sends every other URL to an
 * external app.
 */
package ru.zalsavan.motiv.app.dialogs

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.BannerBottomSheetBinding
import ru.zalsavan.motiv.app.extensions.extractUserAgentPrefix
import ru.zalsavan.motiv.app.utils.DeviceUtils
import ru.zalsavan.motiv.app.utils.ScreenUtils
import ru.zalsavan.motiv.app.utils.applyAppTheme

private const val ARG_BANNER_LINK = "arg_banner_link"

class BannerBottomSheet : BottomSheetDialogFragment(R.layout.banner_bottom_sheet) {

    private var _viewBinding: BannerBottomSheetBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; the !! throws outside that window.
     */
    private val viewBinding get() = _viewBinding!!

    private var bannerLink: String? = null

    companion object {
        const val TAG = "BannerBottomSheet"

        fun newInstance(bannerLink: String) = BannerBottomSheet().apply {
            arguments = Bundle().apply {
                putString(
                    ARG_BANNER_LINK,
                    bannerLink
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After binding, the peek height is set to the full screen height so the sheet opens at
        // full height instead of a partial peek.
        _viewBinding = BannerBottomSheetBinding.bind(view)

        (dialog as? BottomSheetDialog)?.behavior?.peekHeight =
            ScreenUtils.getScreenHeight(context)

        setUpUi()
    }

    private fun setUpUi() {
        // setUpArguments must run before setUpWebView, which loads bannerLink; with a null link
        // nothing is loaded.
        setUpArguments()
        setUpClicks()
        setUpWebView()
    }

    private fun setUpArguments() {
        bannerLink = requireArguments().getString(ARG_BANNER_LINK)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() = with(viewBinding.webView) {
        applyAppTheme(this)

        // The default user agent is replaced by what extractUserAgentPrefix returns for it.
        settings.userAgentString = settings.userAgentString.extractUserAgentPrefix()

        settings.userAgentString

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        webViewClient = createWebViewClient()

        bannerLink?.let { link ->
            loadUrl(link)
        }
    }

    private fun createWebViewClient() =
        object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Safe calls, because page callbacks can arrive after onDestroyView has nulled the
                // binding.
                _viewBinding?.progressBar?.visibility = View.VISIBLE
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                _viewBinding?.progressBar?.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                // Both branches end in handleUrl with the same string; when isXiaomiDevice is true
                // it goes through the deprecated overload.
                return if (DeviceUtils.isXiaomiDevice())
                    shouldOverrideUrlLoading(view, url)
                else
                    handleUrl(url)
            }

            @Deprecated("Deprecated in Java")
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                handleUrl(url.toString())
        }

    private fun handleUrl(url: String): Boolean {
        val hasError = url.contains("error")

        return if (hasError) {
            false
        } else {
            openBannerLinkInBrowser(url)
            true
        }
    }

    private fun openBannerLinkInBrowser(bannerLink: String?) {
        val bannerLinkUrl = Uri.parse(bannerLink)
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = bannerLinkUrl

        context?.let {
            // If no app can handle the URI, nothing is started, and since handleUrl already
            // returned true the page does not change either.
            if (browserIntent.resolveActivity(it.packageManager) != null) {
                context?.startActivity(browserIntent, null)
            }
        }
    }

    private fun setUpClicks() {
        viewBinding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept.
        _viewBinding = null
    }
}
