/*
 * Reports the vertical scroll distance beyond the visible area: content range minus view height.
 */
package ru.zalsavan.motiv.app.reusable

import android.content.Context
import android.webkit.WebView

class NestedWebView(context: Context) : WebView(context) {
    val verticalScrollRange: Int
        get() = computeVerticalScrollRange() - height
}
