/*
 * Shows a login settings web page inside a WebView once the view model supplies a token-with-css
 * value. Creating the view starts the request and observes the UI state, which drives the progress
 * bar. On success the state's css becomes a cookie and a fixed URL is loaded. The WebViewClient
 * keeps the progress bar in step with page loads and sends matching links to an outside app.
 * WebView cookies are cleared before the cookie is set and again when the view is destroyed, while
 * pause and resume start and reset a timer in the view model.
 */
package ru.zalsavan.motiv.app.login_settings

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpCookie
import javax.inject.Inject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentLoginSettingsBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.extractDomain
import ru.zalsavan.motiv.app.extensions.observeWithLifecycle
import ru.zalsavan.motiv.app.utils.Constants
import ru.zalsavan.motiv.app.utils.DeviceUtils

@AndroidEntryPoint
class LoginSettingsFragment : Hilt_LoginSettingsFragment(R.layout.fragment_login_settings) {
    private val viewModel: LoginSettingsViewModel by viewModels()

    private var _viewBinding: FragmentLoginSettingsBinding? = null
    /**
     * Throws if read outside the span from onViewCreated to onDestroyView, since only that span
     * holds a non-null binding.
     */
    private val viewBinding get() = _viewBinding!!

    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _viewBinding = FragmentLoginSettingsBinding.bind(view)

        setUpUi()
    }

    override fun onResume() {
        super.onResume()

        // Each pause starts the view model's timer and the next resume resets it.
        viewModel.resetTimer()
    }

    override fun onPause() {
        super.onPause()

        viewModel.startTimer()
    }

    private fun getTokenWithCss() {
        viewModel.getTokenWithCss()
    }

    private fun setUpUi() {
        getTokenWithCss()

        observeUiState()
    }

    private fun observeUiState() {
        viewModel.uiState.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED
        ) { uiState ->
            when {
                // Loading wins over the other cases, so a state that is loading and also carries
                // an error or data only shows the spinner.
                uiState.isLoading -> {
                    viewBinding.progressBar.isVisible = true
                }
                uiState.errorMessage != null -> {
                    viewBinding.progressBar.isVisible = false
                    // Errors are only logged; nothing is shown to the user and the state is not
                    // cleared here.
                    Log.d("LoginSettingsFragment", "observeUiState: ${uiState.errorMessage}")
                }
                else -> {
                    viewBinding.progressBar.isVisible = false
                    // The else branch also runs for an empty default state, which only hides the
                    // spinner and clears again.
                    uiState.data?.let { tokenWithCss ->
                        setUpWebView(tokenWithCss.css)
                    }

                    viewModel.clearUiState()
                }
            }
        }
    }

    private fun setUpWebView(cssValue: String) {
        viewBinding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webViewClient = createWebViewClient()
        }

        // The cookie must be in place before loadUrl so that the first request can send it.
        setUpCookies(cssValue)

        viewBinding.webView.loadUrl(Constants.LOGIN_SETTINGS_URL)
    }

    private fun createWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // This is the fragment's isVisible, which is false once the view is gone, so late page
            // callbacks never reach the null binding.
            if (isVisible) {
                viewBinding.progressBar.isVisible = true
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request gives the string "null", which matches no link, so the WebView loads
            // it itself.
            val url = request?.url.toString()

            // Xiaomi devices are routed through the deprecated String overload
            return if (DeviceUtils.isXiaomiDevice()) {
                shouldOverrideUrlLoading(view, url)
            } else {
                handleUrl(url)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrl(url.toString())
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)

            if (isVisible) {
                // The spinner hides when content first becomes visible, not when every resource
                // has finished.
                viewBinding.progressBar.isVisible = false
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Writes the page's cookies from memory to persistent storage.
            CookieManager.getInstance().flush()
        }
    }

    private fun handleUrl(url: String): Boolean {
        // Any URL containing this host string, even in its query, is opened outside, and true
        // stops the WebView from loading it. Any other URL returns false and stays in the WebView.
        return if (url.contains("motivlk.page.link")) {
            openLinkInBrowser(url)
            true
        } else {
            false
        }
    }

    private fun openLinkInBrowser(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
        }
        // With no app to handle the link nothing opens, and the WebView still skips it because
        // true was already returned.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            ContextCompat.startActivity(requireContext(), intent, null)
        }
    }

    private fun setUpCookies(cssValue: String) {
        // Clears every WebView cookie in the app, not only those of this page.
        CookieManager.getInstance().removeAllCookies(null)
        val cookie = createCookie(cssValue)
        CookieManager.getInstance().setCookie(
            cookie.domain,
            "${cookie.name}=${cookie.value}; Path=${cookie.path}; HttpOnly; Secure"
        )
        CookieManager.getInstance().setAcceptThirdPartyCookies(viewBinding.webView, true)
    }

    /**
     * Named css, with a domain taken from the base URL through extractDomain and a path of /blitz,
     * so only requests under /blitz send it.
     */
    private fun createCookie(cssValue: String) = HttpCookie("css", cssValue).apply {
        domain = Constants.BLITZ_BASE_URL
            .extractDomain()
        path = "/blitz"
        isHttpOnly = true
        secure = true
        val url = Constants.BLITZ_BASE_URL
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _viewBinding = null

        // Leaving the screen also removes any cookies that the page set during login.
        CookieManager.getInstance().removeAllCookies(null)
    }

    companion object {
        @JvmStatic fun newInstance() = LoginSettingsFragment()
    }
}
