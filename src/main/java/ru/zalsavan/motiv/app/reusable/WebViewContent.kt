/*
 * Renders a server-supplied HTML fragment in an Android WebView hosted by Compose, wrapping it in
 * a fixed page that has separate light and dark style blocks. WebViewContent builds that page
 * through configureHtmlString on every composition. Its AndroidView update block then installs a
 * link-handling client, enables JavaScript, applies the app theme and loads the string. Vertical
 * drags are read by a Compose scrollable modifier and replayed onto the WebView's scrollY, so
 * scrolling is driven from Compose into the view. Link taps and page completion go back to the
 * caller through onUrlClicked and onPageFinished.
 */
package ru.zalsavan.motiv.app.reusable

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.math.roundToInt
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.extensions.toHex
import ru.zalsavan.motiv.app.utils.DeviceUtils
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.utils.applyAppTheme

/**
 * Shows htmlText as a styled page; backgroundColor only reaches the page's dark-scheme body rule,
 * and both callbacks default to doing nothing.
 */
@Composable
fun WebViewContent(
    htmlText: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(id = R.color.color_background),
    onUrlClicked: (url: String) -> Unit = {},
    onPageFinished: () -> Unit = {},
) {
    // Read once per composition and passed to configureHtmlString, where it decides whether the
    // backend text colour is swapped.
    val isDarkTheme = isSystemInDarkTheme()
    val context = LocalContext.current
    // Keyed on context, so the same view instance survives recomposition and the scroll lambda
    // below always drives the view that AndroidView shows.
    val webView = remember(context) { NestedWebView(context) }

    // The lambda receives a drag delta and must return how much of it was used; whatever it leaves
    // is passed on to enclosing scrollables.
    val scrollValue = webView.let { view ->
        rememberScrollableState { value ->
            val scroll = view.scrollY
            // Dragging content up gives a negative delta, so subtracting it moves further down the
            // page. The result is clamped to 0..verticalScrollRange: with scrollY 0 and delta 50,
            // the raw -50 becomes 0.
            val position = (scroll - value).coerceIn(
                minimumValue = 0f,
                maximumValue = view.verticalScrollRange.toFloat()
            ).roundToInt()
            view.scrollTo(0, position)
            // Reports the delta actually applied. From scrollY 100 with delta -30 the view moves
            // to 130 and returns -30, the whole delta; at the top edge it returns 0, so nothing is
            // consumed.
            scroll - view.scrollY.toFloat()
        }
    }

    // Rebuilt on each recomposition; the update block below reloads whatever string it captures.
    val cleanHtmlString = configureHtmlString(htmlText, isDarkTheme, backgroundColor)

    val modifierScroll = modifier.scrollable(
        state = scrollValue,
        orientation = Orientation.Vertical
    )

    // The factory only sets full-size layout params on the remembered view. Everything else is in
    // update, so each run of update replaces the client, reapplies settings and reloads the page
    // with the latest callbacks and HTML.
    AndroidView(
        factory = { webView.apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) } },
        modifier = modifierScroll,
        update = {
            it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            it.webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // The URL is taken as text; a missing request or Uri gives the text "null".
                    val url = request?.url.toString()
                    // When the DeviceUtils check is true, routing goes through the String overload
                    // below, which reaches the same handleUrl.
                    return if (DeviceUtils.isXiaomiDevice()) {
                        shouldOverrideUrlLoading(view, url)
                    } else {
                        handleUrl(url)
                    }
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    return handleUrl(url.toString())
                }

                // Returning true stops the WebView from navigating and lets onUrlClicked handle
                // the link. Any URL containing "error", such as ".../error/page", returns false
                // and the WebView loads it itself.
                private fun handleUrl(url: String): Boolean {
                    return if (!url.contains("error")) {
                        onUrlClicked.invoke(url)
                        true
                    } else {
                        false
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The no-argument call resolves to the composable's onPageFinished parameter,
                    // not to this two-argument override.
                    onPageFinished()
                }
            }

            it.settings.javaScriptEnabled = true

            applyAppTheme(it)

            it.loadDataWithBaseURL(null, cleanHtmlString, "text/html", "utf-8", null)
        }
    )
}

/**
 * Composes the final page: the first h3 block becomes the title, and the remaining body is
 * cleaned, has its markers expanded and is placed inside the container div.
 */
@Composable
private fun configureHtmlString(
    htmlText: String,
    isDarkTheme: Boolean,
    backgroundColor: Color,
): String {
    var textToInsert = ""
    // Greedy and line-bound, because '.' skips newlines. For "<h3>A</h3><h3>B</h3>" it matches
    // both headings up to the last closing tag on that line.
    val pattern = "<h3.*</h3>"
    val matcher = pattern.toRegex().find(htmlText)

    // With no heading, textToInsert stays empty and the title placeholder is simply removed.
    matcher?.let {
        textToInsert = it.value
    }

    // необходимо для замены установленного на бэке цвета из css стилей
    val modifiedJson = if (isDarkTheme)
        // The match is exact and case-sensitive; "color: #26292D" with a space is left untouched.
        htmlText.replace("color:#26292D", "color:#FFFFFF")
    else
        htmlText

    // Which media block applies depends on the WebView's own prefers-color-scheme, not on
    // isDarkTheme. The two placeholder phrases are replaced verbatim later, so their text must
    // stay identical to the replace calls.
    val htmlStringTemplate = "<!DOCTYPE html>\n" +
        "<html lang=\"en\">\n" +
        "    <head>\n" +
        "        <meta charset=\"UTF-8\" />\n" +
        "        <style type=\"text/css\">\n" +
        "            * {\n" +
        "                -webkit-touch-callout: none;\n" +
        "                -webkit-user-select: none; /* Disable selection/copy in UIWebView */\n" +
        "            }\n" +
        "        </style>\n" +
        "        <style>\n" +
        "            a:link {\n" +
        "                color: #F37021;\n" +
        "                background-color: transparent;\n" +
        "                text-decoration: none;\n" +
        "            }\n" +
        "        </style>\n" +
        "        <style>\n" +
        "            /* HTML5 display-role reset for older browsers */\n" +
        "            @media (prefers-color-scheme: dark) {\n" +
        "              section {\n" +
        "                  display: block;\n" +
        "              }\n" +
        "              h3 {\n" +
        "                  color: #FFFFFF;\n" +
        "                  font-size: 26px;\n" +
        "                  font-family: Roboto-Bold;\n" +
        "                  text-align: center;\n" +
        "              }\n" +
        "              body {\n" +
        "                  background-color: " + backgroundColor.toHex() + ";\n" +
        "              }\n" +
        "              li { color: #F37021; }\n" +
        "              span { color: #FFFFFF; }\n" +
        "              .container {\n" +
        "                  color: #FFFFFF;\n" +
        "                  font-size: 14px;\n" +
        "                  font-family: Roboto-Regular;\n" +
        "              }\n" +
        "              block_frame_orange {\n" +
        "                  display: block;\n" +
        "                  border-radius: 12px;\n" +
        "                  border: 1.4px solid #F37021;\n" +
        "                  margin-top: 20px;\n" +
        "                  margin-bottom: 17px;\n" +
        "                  padding: 15px;\n" +
        "              }\n" +
        "              block_white {\n" +
        "                  display: flex;\n" +
        "                  align-items: center;\n" +
        "                  border-radius: 12px;\n" +
        "                  border: 1.4px solid #F37021;\n" +
        "                  margin-top: 20px;\n" +
        "                  margin-bottom: 17px;\n" +
        "                  padding: 15px;\n" +
        "                  position: relative;\n" +
        "              }\n" +
        "              block_white img {\n" +
        "                  margin-right: 10px;\n" +
        "                  height: 20px;\n" +
        "              }\n" +
        "            }\n" +
        "            \n" +
        "            @media (prefers-color-scheme: light) {\n" +
        "              section {\n" +
        "                  display: block;\n" +
        "              }\n" +
        "              h3 {\n" +
        "                  color: #26292D;\n" +
        "                  font-size: 26px;\n" +
        "                  font-family: Roboto-Bold;\n" +
        "                  text-align: center;\n" +
        "              }\n" +
        "              li { color: #F37021; }\n" +
        "              span { color: #26292D; }\n" +
        "              .container {\n" +
        "                  color: #000;\n" +
        "                  font-size: 14px;\n" +
        "                  font-family: Roboto-Regular;\n" +
        "              }\n" +
        "              block_frame_orange {\n" +
        "                  display: block;\n" +
        "                  border-radius: 12px;\n" +
        "                  border: 1.4px solid #F37021;\n" +
        "                  margin-top: 20px;\n" +
        "                  margin-bottom: 17px;\n" +
        "                  padding: 15px;\n" +
        "              }\n" +
        "              block_white {\n" +
        "                  display: flex;\n" +
        "                  align-items: center;\n" +
        "                  border-radius: 12px;\n" +
        "                  border: 1.4px solid #F37021;\n" +
        "                  margin-top: 20px;\n" +
        "                  margin-bottom: 17px;\n" +
        "                  padding: 15px;\n" +
        "                  position: relative;\n" +
        "              }\n" +
        "              block_white img {\n" +
        "                  margin-right: 10px;\n" +
        "                  height: 20px;\n" +
        "              }\n" +
        "            }\n" +
        "        </style>\n" +
        "    </head>\n" +
        "    title from backend\n" +
        "    <body>\n" +
        "        <div class=\"container\">answer from backend</div>\n" +
        "    </body>\n" +
        "</html>"

    // The title is taken from htmlText, not modifiedJson, so the dark colour swap above does not
    // apply to it.
    val replacedHtmlStringTitle = htmlStringTemplate.replace("title from backend", textToInsert)

    // Removes the h3 block so the title is not shown twice, and drops single-line style blocks and
    // one fixed body style. It then turns the [color_orange] and [block_frame_orange] markers into
    // tags, which the template's CSS styles, and turns "&amp;nbsp;" into a no-break space.
    var html = StringUtils.fromHtmlModified(modifiedJson).replace(pattern.toRegex(), "")
        .replace("<style>.*</style>".toRegex(), "")
        .replace("body style=background-color:#FFFFFF;", "body")
        .replace("[color_orange]", "<font color = \"#F37021\"> ").replace("[/color_orange]", "</font>")
        .replace("[block_frame_orange]", "<block_frame_orange>").replace("[/block_frame_orange]", "</block_frame_orange>")
        .replace("&amp;nbsp;", "\u00A0")

    // Runs after the title substitution, so the body text is never scanned for the title
    // placeholder.
    html = replacedHtmlStringTitle.replace("answer from backend", html)

    return html
}
