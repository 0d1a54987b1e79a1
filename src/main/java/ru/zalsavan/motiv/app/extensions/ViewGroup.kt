/*
 * Starts Fade and ChangeBounds transitions running together, so the next layout or visibility
 * changes inside this ViewGroup animate.
 */
package ru.zalsavan.motiv.app.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

/**
 * Call this before changing children. TransitionManager records the current state now and animates
 * to the state after the next layout pass.
 */
fun ViewGroup.beginSmoothTransition(duration: Long = 300L) {
    val transition = TransitionSet().apply {
        ordering = TransitionSet.ORDERING_TOGETHER
        addTransition(Fade())
        addTransition(ChangeBounds())
        this.duration = duration
    }
    TransitionManager.beginDelayedTransition(this, transition)
}

/**
 * Starts the same transition and then sets each visibility. The order matters: changes made after
 * beginDelayedTransition are the ones that animate. A false value hides the view with GONE.
 */
fun ViewGroup.animateVisibility(duration: Long = 300L, vararg viewsWithVisibility: Pair<View, Boolean>) {
    val transition = TransitionSet().apply {
        ordering = TransitionSet.ORDERING_TOGETHER
        addTransition(Fade())
        addTransition(ChangeBounds())
        this.duration = duration
    }
    TransitionManager.beginDelayedTransition(this, transition)

    for ((view, isVisible) in viewsWithVisibility) {
        view.isVisible = isVisible
    }
}
