/*
 * Shows a service description inside a WebView whose colours follow the light or dark scheme.
 * newInstance stores the text and the parent screen's title in the arguments. onViewCreated
 * restores both from saved state when present, otherwise from the arguments, cleans the text and
 * injects it into an HTML template, then loads the page and reveals the WebView half a second
 * later. onResume shows the learn-more title with a close icon, and onDestroyView puts the parent
 * title and back arrow back on the activity's bar.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentMynotificationsAboutBinding
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.utils.applyAppTheme

class MyNotificationsAboutFragment : Fragment() {

    /**
     * The binding exists only between onCreateView and onDestroyView; the non-null getter throws
     * outside that window.
     */
    private var _binding: FragmentMynotificationsAboutBinding? = null
    private val binding: FragmentMynotificationsAboutBinding get() = _binding!!

    /**
     * Kept in fields so onSaveInstanceState can write them back under the same keys that
     * newInstance uses.
     */
    private var text: String? = null
    private var parentName: String? = null

    /**
     * Page template whose media queries pick dark or light colours; the placeholder "answer from
     * backend" inside the container div is swapped for the service text in onViewCreated.
     */
    private var htmlText = """
        <!DOCTYPE html>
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
                    }
                </style>
            </head>
            <body>
                <div class="container">answer from backend</div>
            </body>
        </html>
    """.trimIndent()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMynotificationsAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webview.applyAppTheme()

        // Saved state takes precedence over the arguments, so a recreated fragment reuses the
        // values written in onSaveInstanceState.
        if (savedInstanceState != null) {
            text = savedInstanceState.getString(ARG_TEXT)
            parentName = savedInstanceState.getString(ARG_PARENT_NAME)
        } else {
            requireArguments().let {
                text = it.getString(ARG_TEXT)
                parentName = it.getString(ARG_PARENT_NAME)
            }
        }

        // After StringUtils.fromHtmlModified, style blocks that open and close on one line are
        // removed, because the regex dot does not cross line breaks. Black span colouring and the
        // white body background are also stripped so the template's theme colours apply. Because
        // htmlText is overwritten, the placeholder is gone after the first pass, and a later call
        // on the same instance leaves the page unchanged.
        htmlText =
            htmlText.replace(
                "answer from backend", StringUtils.fromHtmlModified(text)
                    .replace("<style>.*</style>".toRegex(), "")
                    .replace("span style=\"color:black;\"", "span")
                    .replace("body style=background-color:#FFFFFF;", "body")
            )

        // The WebView keeps its layout visibility until 500 ms after the load call, then becomes
        // visible; the coroutine runs in the fragment's lifecycleScope.
        lifecycleScope.launch {
            binding.webview.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null)
            delay(500)
            binding.webview.visibility = View.VISIBLE
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(ARG_TEXT, text)
        outState.putString(ARG_PARENT_NAME, parentName)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.learn_more_about_service),
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_close_round,
            false
        )
    }

    /**
     * The binding is released first; the bar is then reset to the parent screen's title, or to an
     * empty title when none was given, with a back arrow.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        (requireActivity() as MainPageActivity).setupCustomBar(
            parentName ?: "",
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
            true
        )
    }

    companion object {
        private const val ARG_TEXT = "text"
        private const val ARG_PARENT_NAME = "parent_name"

        /**
         * Both values go into the arguments so they survive recreation; the text may contain
         * markup, which onViewCreated passes through StringUtils.fromHtmlModified.
         */
        fun newInstance(text: String, parentName: String): MyNotificationsAboutFragment {
            val frag = MyNotificationsAboutFragment()
            val bdl = Bundle()
            bdl.putString(ARG_TEXT, text)
            bdl.putString(ARG_PARENT_NAME, parentName)
            frag.arguments = bdl
            return frag
        }
    }
}
