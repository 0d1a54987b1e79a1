package ru.zalsavan.motiv.app.fragments.main

import android.view.View

import androidx.fragment.app.Fragment

import ru.zalsavan.motiv.app.utils.KeyboardToggleListener

/**
 * The listener is attached to the activity's content view, and the caller keeps the returned value
 * so it can remove it later. Null is returned when there is no view tree observer, and in that
 * case nothing was registered.
 */
fun Fragment.addKeyboardToggleListener(onKeyboardToggleAction: (isKeyboardOpened: Boolean) -> Unit): KeyboardToggleListener? {
    val contentView = requireActivity().findViewById<View>(android.R.id.content)
    val listenerScroll = KeyboardToggleListener(contentView, onKeyboardToggleAction)
    contentView?.viewTreeObserver?.let {
        it.addOnGlobalLayoutListener(listenerScroll)
        return listenerScroll
    }
    return null
}
