/*
 * Infers keyboard visibility on each global layout from how much of the root view the visible
 * display frame leaves uncovered.
 */
package ru.zalsavan.motiv.app.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Global-layout listener that reports when the soft keyboard opens or closes under [rootView].
 * The keyboard counts as open when it hides more than 15% of the root view's height. The action
 * runs only when that state changes, starting from "closed".
 */
class KeyboardToggleListener(
    private val rootView: View?,
    private val onKeyboardToggleAction: (isKeyboardOpened: Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var isKeyboardOpened = false

    override fun onGlobalLayout() {
        val view = rootView ?: return
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        val totalHeight = view.rootView.height
        // Skips passes made before the root is measured, when the ratio has no meaning.
        if (totalHeight == 0) return
        val hiddenHeight = totalHeight - visible.bottom
        // A 2000 px root with the frame ending at 1200, for example, hides 800 px. That is above
        // the 300 px threshold, so it counts as open.
        val opened = hiddenHeight > totalHeight * 0.15
        if (opened != isKeyboardOpened) {
            isKeyboardOpened = opened
            onKeyboardToggleAction(opened)
        }
    }
}
