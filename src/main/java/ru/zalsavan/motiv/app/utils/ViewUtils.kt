/*
 * Adjusts views through small helpers: a margin setter that converts dp to pixels and reassigns
 * the layout params, and a function that removes an EditText's clipboard menus.
 */
package ru.zalsavan.motiv.app.utils

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

/**
 * Sets the given margins, in dp, on a view whose layout params support margins; margins left out
 * keep their values. For example margin(bottom = 12f) sets only the bottom margin to 12 dp.
 */
fun View.margin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    // Views whose params cannot hold margins, or that have no params yet, are left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val density = resources.displayMetrics.density
    // Rounded to whole pixels: 12 dp at density 2.75 is 33 px.
    left?.let { params.leftMargin = Math.round(it * density) }
    top?.let { params.topMargin = Math.round(it * density) }
    right?.let { params.rightMargin = Math.round(it * density) }
    bottom?.let { params.bottomMargin = Math.round(it * density) }
    // Reassigning the params requests a new layout, which applies the new margins.
    layoutParams = params
}

/**
 * Stops copy, cut and paste in the field: no selection menu, no paste popup at the cursor and no
 * long-press selection. Typing is unaffected.
 */
fun disableCopyPaste(editText: EditText) {
    // Returning false from onCreateActionMode cancels the menu before it appears.
    val blockingCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
    // The same callback blocks both the selection menu and the insertion popup.
    editText.customSelectionActionModeCallback = blockingCallback
    editText.customInsertionActionModeCallback = blockingCallback
    // Turning off long clicks stops a long press from starting a selection.
    editText.isLongClickable = false
    editText.setTextIsSelectable(false)
}
