/*
 * Sends WebView navigations out of the page: intent URLs go to onLink, and other addresses that
 * some installed app can open are launched with ACTION_VIEW. Loading stops in both cases.
 */
package ru.zalsavan.motiv.app.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

class CustomWebViewClient(val ctx: Context) : WebViewClient() {
    var onLink: (String) -> Unit = { }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        if (url?.startsWith("intent") == true) {
            onLink(url)
            view.stopLoading()
        } else if (url != "about:blank") {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // When no app resolves the URL, the page keeps loading inside the WebView.
            if (intent.resolveActivity(ctx.packageManager) != null) {
                ContextCompat.startActivity(ctx, intent, null)
                view.stopLoading()
            }
        }
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    /**
     * Returning false lets the WebView load every URL itself, so the routing happens afterwards,
     * in doUpdateVisitedHistory.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

}
