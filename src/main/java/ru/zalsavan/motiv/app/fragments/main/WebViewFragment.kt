/*
 * Hosts a WebView that loads the link passed to newInstance, with JavaScript and DOM storage
 * enabled. A link matching the fixed deeplink prefix is handed to SplashScreen as intent data. Any
 * other non-https link goes to an outside app through ACTION_VIEW, and only other https links load
 * inside the page. The progress bar shows from page start until the page first becomes visible.
 * The toolbar is shown with an empty title on every resume and hidden again when the view is
 * destroyed.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentWebViewBinding
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen
import ru.zalsavan.motiv.app.utils.applyAppTheme
import ru.zalsavan.motiv.app.utils.clearWebViewCache

/**
 * Declared at top level so newInstance and setUpArguments share the same Bundle key.
 */
private const val ARG_PAGE_LINK = "arg_page_link"

class WebViewFragment : Fragment(R.layout.fragment_web_view) {

    /**
     * Set in setUpArguments. If the key was absent it stays null, and no URL is loaded.
     */
    private var pageLink: String? = null
    private var _viewBinding: FragmentWebViewBinding? = null
    private val viewBinding get() = _viewBinding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _viewBinding = FragmentWebViewBinding.bind(view)

        setUpUi()
    }

    private fun setUpUi() {
        setUpArguments()
        setUpWebView()
    }

    /**
     * Выставляет ссылку [pageLink] из [Fragment.getArguments]
     */
    private fun setUpArguments() {
        // requireArguments throws IllegalStateException when the fragment has no arguments Bundle,
        // which happens if it was not created through newInstance.
        pageLink = requireArguments().getString(ARG_PAGE_LINK)
    }

    /**
     * Инициализирует Webview
     */
    private fun setUpWebView() {
        // A local copy, so the WebViewClient callbacks capture this binding instead of going
        // through the throwing getter.
        val viewBinding = viewBinding

        val webView = viewBinding.webView

        // Both extensions run before loadUrl at the end of this method, so they apply to the first
        // page as well.
        webView.clearWebViewCache()
        webView.applyAppTheme()

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        //в случае перехода по ссылке из webview, открывает ссылку в системном приложении (браузере и пр.)
        webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                viewBinding.progressBar.visibility =View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val urlLink = request.url.toString()
                val uri = Uri.parse(urlLink)

                // Checked first, so a deeplink link is caught here even though the https test
                // below would otherwise let it load in the page.
                if (urlLink.startsWith("https://mobile-operator.example/deeplink")) {
                    // Открываем приложение через диплинк
                    openDeeplinkInApp(uri, view.context)
                    return true
                }

                // For a relative link, uri.scheme is null, and the nullable equals then returns
                // false, so such links also go to the external intent.
                if (!uri.scheme.equals("https", ignoreCase = true)) {
                    try {
                        // явно всегда указываем action VIEW
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        view.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        webView.context?.let {
                            Toast.makeText(
                                it,
                                "Приложение не найдено",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Returning true stops the WebView from loading the URL itself, whether or not
                    // a matching app was found.
                    return true
                }
                // False lets the WebView load remaining https links itself.
                return false
            }

            // Fires when the new page's content is first drawn, so the progress bar hides before
            // every resource has finished loading.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                viewBinding.progressBar.visibility =View.GONE
            }
        }


        pageLink?.let { webView.loadUrl(it) }
    }

    /**
     * Метод открытия приложения через диплинк
     */
    internal fun openDeeplinkInApp(uri: Uri, context: Context) {
        // Starts SplashScreen with the deeplink as its intent data, using the WebView's context.
        val intent = Intent(context, SplashScreen::class.java).apply {
            data = uri
        }
        context.startActivity(intent)
    }

    /**
     * Runs on every resume, so the toolbar reappears when returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.show()

        (requireActivity() as MainPageActivity).setupCustomBar(
            "",
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
            true
        )
    }

    /**
     * Toolbar скрывается, когда пользователь покидает фрагмент WebView
     */
    override fun onDestroyView() {
        // Hiding the action bar here pairs with showing it in onResume.
        super.onDestroyView()
        (activity as AppCompatActivity).supportActionBar?.hide()
        _viewBinding = null
    }

    companion object {

        /**
         * Возвращает новую версию WebViewFragment
         *
         * @param link ссылка, для которой необходимо открывать WebView
         */
        @JvmStatic
        fun newInstance(link: String) =
            WebViewFragment().apply {
                // The link is stored in the arguments, so it survives fragment recreation.
                arguments = Bundle().apply {
                    putString(ARG_PAGE_LINK, link)
                }
            }
    }
}
