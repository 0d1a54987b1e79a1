/*
 * Glide target that places a loaded drawable, or the cleared placeholder, as a square left
 * compound drawable on a text view.
 */
package ru.zalsavan.motiv.app.main

import android.graphics.drawable.Drawable
import android.widget.TextView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ServiceImageTarget(
    private val sizeInPx: Int,
    private val textView: TextView
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Bounds must be set here because setCompoundDrawables, unlike its intrinsic-bounds
        // variant, draws with the bounds as given.
        resource.setBounds(0, 0, sizeInPx, sizeInPx)
        textView.setCompoundDrawables(resource, null, null, null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        placeholder?.setBounds(0, 0, sizeInPx, sizeInPx)
        textView.setCompoundDrawables(placeholder, null, null, null)
    }
}
