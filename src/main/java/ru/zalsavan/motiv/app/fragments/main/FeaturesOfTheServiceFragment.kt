/*
 * Shows a detail page for one service feature: a title above a WebView that renders HTML text
 * passed in as an argument. newInstance puts name, value and parentName into the arguments.
 * onCreateView reads them back from saved state when there is any, otherwise from the arguments,
 * and onSaveInstanceState writes them again. onViewCreated converts value, turns its bracket
 * markers into tags styled by the myHtml template, splices the result into that template and loads
 * it, with tapped links handed to OpeningWebResourcesViewModel. onResume sets the activity's
 * custom bar for this screen, and onDestroyView sets it back for the parent screen.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentFeaturesOfTheServiceBinding
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.utils.DeviceUtils
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.utils.applyAppTheme
import ru.zalsavan.motiv.app.utils.convertDrawableToBase64
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel

@AndroidEntryPoint
class FeaturesOfTheServiceFragment : Hilt_FeaturesOfTheServiceFragment() {

    /**
     * Scoped to this fragment by viewModels(); receives every link URL that handleUrl accepts.
     */
    private val webResourcesViewModel: OpeningWebResourcesViewModel by viewModels()

    private var _binding: FragmentFeaturesOfTheServiceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared;
     * reading it outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Filled in onCreateView from saved state or arguments: name becomes the heading, value the
     * page body, and parentName the bar title restored on leaving.
     */
    private var name: String? = null
    private var value: String? = null
    private var parentName: String? = null

    /**
     * Page template. Its CSS gives colors for dark and light schemes through prefers-color-scheme,
     * styles the block_white and block_frame_orange elements that the bracket markers become, and
     * blocks text selection. The text "answer from backend" in the container div is the
     * placeholder that onViewCreated replaces. After the first replace, the placeholder is gone,
     * so the body is filled only once per fragment instance and a recreated view loads the page
     * built the first time.
     */
    var myHtml = """<!DOCTYPE html>
<html lang="en">
    <head>
        <meta charset="UTF-8" />
        <style type="text/css">
            * {
                -webkit-touch-callout: none;
                -webkit-user-select: none; /* Disable selection/copy in UIWebView */
            }
        </style>
        <style>
            a:link {
                color: orange;
                background-color: transparent;
                text-decoration: none;
            }
        </style>
        <style>
            /* HTML5 display-role reset for older browsers */
            @media (prefers-color-scheme: dark) {
              section {
                  display: block;
              }
              body {
                  background-color: #292A2C;
              }
              li { color: #fa6600; }
              span { color: #DADADA; }
              .container {
                  color: #DADADA;
                  font-size: 14px;
                  font-family: Roboto-Regular;
                  margin-left: 20px;
                  margin-right: 17px;
                  margin-top: 20px;
              }
              block_frame_orange {
                  display: block;
                  border-radius: 12px;
                  border: 1.4px solid orange;
                  margin-top: 20px;
                  margin-bottom: 17px;
                  padding: 15px;
              }
              block_white {
                  display: flex;
                  align-items: center;
                  border-radius: 12px;
                  border: 1.4px solid orange;
                  margin-top: 20px;
                  margin-bottom: 17px;
                  padding: 15px;
                  position: relative;
              }
              block_white img {
                  margin-right: 10px;
                  height: 20px;
              }
            }
            
            @media (prefers-color-scheme: light) {
              section {
                  display: block;
              }
              li { color: #fa6600; }
              span { color: black; }
              .container {
                  color: #000;
                  font-size: 14px;
                  font-family: Roboto-Regular;
                  margin-left: 20px;
                  margin-right: 17px;
                  margin-top: 20px;
              }
              block_frame_orange {
                  display: block;
                  border-radius: 12px;
                  border: 1.4px solid orange;
                  margin-top: 20px;
                  margin-bottom: 17px;
                  padding: 15px;
              }
              block_white {
                  display: flex;
                  align-items: center;
                  border-radius: 12px;
                  border: 1.4px solid orange;
                  margin-top: 20px;
                  margin-bottom: 17px;
                  padding: 15px;
                  position: relative;
              }
              block_white img {
                  margin-right: 10px;
                  height: 20px;
              }
            }
        </style>
    </head>
    <body>
        <div class="container">answer from backend</div>
    </body>
</html>"""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeaturesOfTheServiceBinding.inflate(layoutInflater, container, false)
        // Saved state takes precedence over arguments, so after recreation the values written by
        // onSaveInstanceState are used. Without saved state, requireArguments throws if the
        // fragment was not built with arguments, as newInstance does.
        if (savedInstanceState != null) {
            name = savedInstanceState.getString(ARG_NAME)
            value = savedInstanceState.getString(ARG_VALUE)
            parentName = savedInstanceState.getString(ARG_PARENT_NAME)
        } else {
            requireArguments().let {
                name = it.getString(ARG_NAME)
                value = it.getString(ARG_VALUE)
                parentName = it.getString(ARG_PARENT_NAME)
            }
        }
        return binding.root
    }

    /**
     * Writes the same three keys that onCreateView reads, so the values survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_NAME, name)
        outState.putString(ARG_VALUE, value)
        outState.putString(ARG_PARENT_NAME, parentName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared first, then the bar goes back to the parent screen, titled
        // parentName or an empty string when it is null. The last flag, in the position of
        // showBottomNav in onResume, is true only when parentName equals the deferred_payment
        // string.
        _binding = null
        (requireActivity() as MainPageActivity).setupCustomBar(
            parentName.orEmpty(),
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_close_round,
            parentName == getString(R.string.deferred_payment),
        )
    }

    /**
     * Intercepts navigation inside the WebView: returning true keeps the page where it is and
     * leaves the URL to the view model, while false lets the WebView load it itself.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // url.toString() turns a null url into the text null, which reaches handleUrl like any
            // other address.
            return handleUrl(url.toString())
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Devices flagged by DeviceUtils go through the string overload above, but both
            // branches end in handleUrl with the same URL text; a null request gives the text
            // null.
            return if (DeviceUtils.isXiaomiDevice()) {
                shouldOverrideUrlLoading(view, request?.url.toString())
            } else {
                handleUrl(request?.url.toString())
            }
        }
    }

    /**
     * Any URL containing error anywhere, for example in a path or query, is left to the WebView.
     * Every other URL is consumed and passed to onResourceClicked.
     */
    private fun handleUrl(url: String): Boolean {
        return if (url.contains("error")) {
            false
        } else {
            webResourcesViewModel.onResourceClicked(url)
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvFeatureOfServiceName.text = name

            wvServiceFeaturesDescription.applyAppTheme()
            // The info icon is inlined as a base64 PNG data URI, so each [block_white] block shows
            // it even though the page is loaded without a base URL.
            val icInfo =
                convertDrawableToBase64(
                    requireContext(),
                    R.drawable.ic_baseline_info_24
                )
            // value goes through StringUtils.fromHtmlModified, then through several replacements.
            // The style regex matches only within one line, since . does not cross line breaks,
            // and it runs greedily from the first <style> to the last </style> there. The fixed
            // white body background is dropped so the scheme colors apply. Each bracket marker
            // becomes its tag, and the escaped &amp;nbsp; becomes a non-breaking space. For
            // example, [color_orange]New[/color_orange] ends up as an orange font element around "
            // New".
            myHtml = myHtml.replace(
                "answer from backend",
                // remove backend style
                StringUtils.fromHtmlModified(value)
                    .replace("<style>.*</style>".toRegex(), "")
                    // remove fixed background color from site
                    .replace("body style=background-color:#FFFFFF;", "body")
                    .replace("[color_orange]", "<font color = \"orange\"> ")
                    .replace("[/color_orange]", "</font>")
                    .replace(
                        "[block_white]",
                        "<block_white>" + "<img src=\"data:image/png;base64,$icInfo\"/>"
                    )
                    .replace("[/block_white]", "</block_white>")
                    .replace("[block_frame_orange]", "<block_frame_orange>")
                    .replace("[/block_frame_orange]", "</block_frame_orange>")
                    .replace("&amp;nbsp;", "\u00A0")
            )
            wvServiceFeaturesDescription.webViewClient = webViewClient
            // JavaScript is enabled, so scripts contained in value run in the page.
            wvServiceFeaturesDescription.settings.javaScriptEnabled = true
            // The HTML is passed as inline data with no base URL, so nothing in it resolves
            // relative to a site; this is why the icon is embedded as a data URI.
            wvServiceFeaturesDescription.loadDataWithBaseURL(
                null,
                myHtml,
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )

            // The WebView stays hidden for the first 500 ms after loading starts and is then made
            // visible; the coroutine runs in the fragment's lifecycleScope.
            lifecycleScope.launch {
                delay(500)
                wvServiceFeaturesDescription.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs on every resume: the bar shows the learn_more_about_service title, a close-round back
     * icon and no bottom navigation, until onDestroyView replaces it with the parent's bar.
     */
    override fun onResume() {
        super.onResume()
        with(requireActivity() as MainPageActivity) {
            setupCustomBar(
                title = getString(R.string.learn_more_about_service),
                backgroundColor = R.color.basic_background_color,
                titleColor = R.color.primary_text_color,
                showBackButton = true,
                backButtonIcon = R.drawable.ic_close_round,
                showBottomNav = false,
            )
        }
    }

    companion object {
        private const val ARG_NAME = "name"
        private const val ARG_PARENT_NAME = "parent_name"
        private const val ARG_VALUE = "value"

        /**
         * Supplies the arguments that onCreateView requires when there is no saved state.
         */
        fun newInstance(name: String, value: String, parentName: String): FeaturesOfTheServiceFragment =
            FeaturesOfTheServiceFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_NAME, name)
                    putString(ARG_VALUE, value)
                    putString(ARG_PARENT_NAME, parentName)
                }
            }
    }
}
