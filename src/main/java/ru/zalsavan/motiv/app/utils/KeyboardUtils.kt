/*
 * Hides the soft keyboard through InputMethodManager, and checks its visibility through window
 * insets, for views, activities and fragments.
 */
package ru.zalsavan.motiv.app.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/** Hides the soft keyboard shown for the window [view] belongs to. */
fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // A view not attached to a window has a null token, and the call then hides nothing.
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Hides the soft keyboard of the activity's window, whichever view has the focus. */
fun hideKeyboard(activity: Activity) {
    // The decor view stands in when nothing has focus, since it shares the window's token.
    hideKeyboard(activity.currentFocus ?: activity.window.decorView)
}

/** Hides the soft keyboard over the fragment; does nothing when it is not attached. */
fun hideKeyboard(fragment: Fragment) {
    val view = fragment.view
    val activity = fragment.activity
    when {
        // The activity is preferred, so the focused view's window is used. The fragment's own view
        // only serves when there is no activity.
        activity != null -> hideKeyboard(activity)
        view != null -> hideKeyboard(view)
    }
}

/** Same as hideKeyboard(fragment) for the receiver fragment. */
@JvmName("hideKeyboardOf")
fun Fragment.hideKeyboard() = hideKeyboard(this)

/** True while the soft keyboard (IME) is shown over the activity's window. */
fun isKeyboardVisible(activity: Activity): Boolean {
    val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
    // Before the decor view is attached there are no insets, and the keyboard counts as hidden.
    return insets.isVisible(WindowInsetsCompat.Type.ime())
}
