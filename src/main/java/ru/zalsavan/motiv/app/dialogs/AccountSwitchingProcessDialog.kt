/*
 * Shows a full-screen dimmed overlay that plays the splash animation while an account switch is in
 * progress, then closes itself. newInstance stores the speed, mode and duration in the arguments,
 * and onCreate reads them back with defaults. In full mode the dialog dismisses when the animation
 * ends. In partial mode it dismisses a fixed delay after the animation starts. The class is a Hilt
 * entry point, so it extends the Hilt base class with the layout id.
 */
package ru.zalsavan.motiv.app.dialogs

import android.animation.Animator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import dagger.hilt.android.AndroidEntryPoint

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.DialogLoadingBinding

@AndroidEntryPoint
class AccountSwitchingProcessDialog : Hilt_AccountSwitchingProcessDialog(R.layout.dialog_loading) {

    private var _binding: DialogLoadingBinding? = null
    private val binding: DialogLoadingBinding get() = _binding!!
    /**
     * The defaults are speed 1, full mode and no delay, and onCreate falls back to the same values
     * when there are no arguments.
     */
    private var animationSpeed: Float = 1F
    private var shouldPlayFullAnimation: Boolean = true
    private var animationDuration: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar)
        animationSpeed = arguments?.getFloat(ARG_ANIMATION_SPEED, 1F) ?: 1F
        shouldPlayFullAnimation = arguments?.getBoolean(ARG_PLAY_FULL_ANIMATION, true) ?: true
        animationDuration = arguments?.getLong(ARG_ANIMATION_DURATION, 0L) ?: 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogLoadingBinding.bind(view)
        setUpUi()
    }

    private fun setUpUi() {
        updateUi()
        changeLayoutParams()
    }

    private fun updateUi() {
        with(binding.animationView) {
            setAnimation(R.raw.splash_animation)
            // Speed scales only the animation playback, not the partial-mode timer. With speed 2
            // and a duration of 1500, the dialog still closes 1.5 s after start, whatever the
            // animation's length.
            speed = animationSpeed

            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    // In partial mode the dialog closes after the given duration instead of at the animation end
                    if (!shouldPlayFullAnimation && animationDuration > 0) {
                        this@with.postDelayed({
                            // The delayed task can fire after the fragment has been removed, so it
                            // dismisses only while the fragment is still added.
                            if (isAdded && !isDetached) {
                                // dismissAllowingStateLoss lets the close happen even if the
                                // activity has already saved its state.
                                this@AccountSwitchingProcessDialog.dismissAllowingStateLoss()
                            }
                        }, animationDuration)
                    }
                }

                override fun onAnimationEnd(p0: Animator) {
                    // In partial mode the end callback does nothing, because only the timer closes
                    // the dialog.
                    if (shouldPlayFullAnimation) {
                        this@AccountSwitchingProcessDialog.dismissAllowingStateLoss()
                    }
                }

                override fun onAnimationCancel(p0: Animator) = Unit

                override fun onAnimationRepeat(p0: Animator) = Unit
            })

            // Playback starts only after the listener is attached, so onAnimationStart is sure to
            // see the start.
            playAnimation()
        }
    }

    /**
     * The sizing matches the blocked-account dialog, with spacing_huge_32 as the side margin, and
     * it runs from onViewCreated rather than onStart. For example, a 1080 px screen with a 64 px
     * margin gives a 952 px card.
     */
    private fun changeLayoutParams() {
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.spacing_huge_32)
        val calculatedWidth = width - (horizontalMargin * 2)
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = calculatedWidth
        layoutParams.marginStart = horizontalMargin
        layoutParams.marginEnd = horizontalMargin

        binding.root.layoutParams = layoutParams

        val window = requireDialog().window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.color.color_dimmed_background)
            val windowParams = window.attributes
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
            windowParams.gravity = Gravity.CENTER
            window.attributes = windowParams
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        /**
         * Callers can use TAG when showing the dialog so they can find it again in the fragment
         * manager.
         */
        const val TAG = "AccountSwitchingProcessDialog"
        private const val ARG_ANIMATION_SPEED = "animation_speed"
        private const val ARG_PLAY_FULL_ANIMATION = "play_full_animation"
        private const val ARG_ANIMATION_DURATION = "animation_duration"

        fun newInstance(
            animationSpeed: Float = 1F,
            playFullAnimation: Boolean = true,
            animationDuration: Long = 0L
        ): AccountSwitchingProcessDialog {
            return AccountSwitchingProcessDialog().apply {
                arguments = Bundle().apply {
                    putFloat(ARG_ANIMATION_SPEED, animationSpeed)
                    putBoolean(ARG_PLAY_FULL_ANIMATION, playFullAnimation)
                    putLong(ARG_ANIMATION_DURATION, animationDuration)
                }
            }
        }
    }
}
