/*
 * Shows a full-screen stub with a title, a description, a background image and update and close
 * buttons, all configured through arguments set by newInstance. onViewCreated binds the view, then
 * reads the arguments, wires the buttons and starts the Glide load, in that order. The order
 * matters because the close button's visibility and the placeholder image both depend on isActual.
 * The close button, shown only when isActual is true, returns to authorization through
 * MainActivity, and the update button opens the store listing. The loaded or fallback image is
 * scaled to cover the view from its top-left corner once the view has been laid out.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.content.Intent
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.math.max
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentStubBinding
import ru.zalsavan.motiv.app.extensions.getStatusBarHeight
import ru.zalsavan.motiv.app.main.MainActivity

class StubFragment : Fragment(R.layout.fragment_stub) {

    /**
     * Set in onViewCreated and cleared in onDestroyView. The Glide callbacks read _binding
     * directly, so they do nothing once the view is gone.
     */
    private var _binding: FragmentStubBinding? = null
    private val binding get() = _binding!!

    /**
     * Filled by setUpArgs and null only before it runs.
     */
    private var isActual: Boolean? = null
    private var titleText: String? = null
    private var descriptionText: String? = null
    private var backgroundImgUrl: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentStubBinding.bind(view)

        setUpUi()
    }

    private fun setUpUi() {
        setUpArgs()
        setUpClicks()
        updateUi()
    }

    /**
     * Считывает аргументы фрагмента
     */
    private fun setUpArgs() {
        // getBoolean already returns false for a missing key, so only a null arguments Bundle
        // reaches the elvis.
        isActual = arguments?.getBoolean(ARG_ACTUAL) ?: false
        // A missing or null string becomes empty text rather than null.
        titleText = arguments?.getString(ARG_TITLE_TEXT) ?: ""
        descriptionText = arguments?.getString(ARG_DESCRIPTION_TEXT) ?: ""
        // Kept nullable on purpose: null means the placeholder drawable is loaded instead of a
        // URL.
        backgroundImgUrl = arguments?.getString(ARG_MEDIA)
    }

    /**
     * Задаёт обработчики нажатий
     */
    private fun setUpClicks() {
        val btnClose = binding.btnClose
        // On API 35 and above, apps draw edge-to-edge by default, so the close button is pushed
        // down by the status bar height. When the host is not MainActivity, the margin becomes 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val statusHeight = (activity as? MainActivity)?.getStatusBarHeight() ?: 0
            // The cast requires the button's parent to be a ConstraintLayout. Assigning
            // layoutParams back requests a new layout pass.
            val layoutParams = btnClose.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = statusHeight
            btnClose.layoutParams = layoutParams
        }
        // isActual is a nullable Boolean, so it is compared with true; both null and false hide
        // the button.
        btnClose.visibility = if (isActual == true) View.VISIBLE else View.GONE
        btnClose.setOnClickListener { handleCloseClick() }
        binding.btnUpdate.setOnClickListener { handleUpdateClick() }
    }

    /**
     * Вызывает метод Main для возврата к авторизации
     */
    private fun handleCloseClick() {
        // Does nothing when the host activity is not a MainActivity.
        val activity = activity as? MainActivity
        activity?.showAuthFragment()
    }

    /**
     * Переводит пользователя на страницу приложения в магазине приложений
     */
    private fun handleUpdateClick() {
        // Opens the app's store listing through an ACTION_VIEW intent built from MARKET_LINK.
        this.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(MARKET_LINK)
            )
        )
    }

    /**
     * Устанавливает в UI текст и картинку фона
     */
    private fun updateUi() {
        binding.apply {
            tvTitle.text = titleText
            tvDescription.text = descriptionText
            // The same drawable serves two roles: it is the load source when no URL was given, and
            // the error image when the URL load fails.
            val placeholderRes = if (isActual == true) {
                R.drawable.stub_background_actual
            } else {
                R.drawable.stub_background_not_actual
            }
            // The progress bar stays visible until one of the target callbacks below hides it.
            progressBar.visibility = View.VISIBLE
            // Loading into a CustomTarget instead of the ImageView lets the code set its own image
            // matrix after the drawable arrives.
            Glide.with(this@StubFragment)
                .load(backgroundImgUrl ?: placeholderRes)
                .error(placeholderRes)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The callback can arrive after onDestroyView, so it goes through the
                        // nullable _binding and skips all UI work when it is null.
                        _binding?.let {
                            it.progressBar.visibility = View.GONE
                            it.ivBackgroundImage.setImageDrawable(resource)
                            // Posted so the matrix is computed after the view has its measured
                            // width and height, which may still be 0 if read right away.
                            it.ivBackgroundImage.post {
                                setImageMatrixToTopLeftCrop(it.ivBackgroundImage, resource)
                            }
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        _binding?.let {
                            it.progressBar.visibility = View.GONE
                            // errorDrawable is the placeholder passed to error(). If it is null,
                            // the image view keeps whatever it showed before.
                            if (errorDrawable != null) {
                                it.ivBackgroundImage.setImageDrawable(errorDrawable)
                                it.ivBackgroundImage.post {
                                    setImageMatrixToTopLeftCrop(it.ivBackgroundImage, errorDrawable)
                                }
                            }
                        }
                    }

                    // Called when the request is cleared, for example from onDestroyView. It only
                    // hides the progress bar.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        _binding?.progressBar?.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Устанавливает image matrix для обрезки изображения
     */
    private fun setImageMatrixToTopLeftCrop(imageView: ImageView, drawable: Drawable) {
        // The scale is the larger of the two width and height ratios, so the image covers the
        // whole view. With no translation, any overflow is cut off at the right or bottom.
        // Example: a 1000x2000 image in a 500x1500 view gives ratios 0.5 and 0.75, so the scale is
        // 0.75, the image becomes 750x1500 and 250 px are cut on the right.
        val imageWidth = drawable.intrinsicWidth
        val imageHeight = drawable.intrinsicHeight
        val imageViewWidth = imageView.width
        val imageViewHeight = imageView.height
        val scale = max(
            imageViewWidth.toFloat() / imageWidth,
            imageViewHeight.toFloat() / imageHeight
        )
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        imageView.imageMatrix = matrix
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending load while binding is still set; it must run before _binding is
        // nulled.
        Glide.with(this).clear(binding.ivBackgroundImage)
        _binding = null
    }

    companion object {
        private const val ARG_ACTUAL = "actual"
        private const val ARG_TITLE_TEXT = "title_text"
        private const val ARG_DESCRIPTION_TEXT = "description_text"
        private const val ARG_MEDIA = "media"

        private const val MARKET_LINK = "market://details?id=ru.zalsavan.motiv.app"

        fun newInstance(
            isActual: Boolean? = null,
            titleText: String? = null,
            descriptionText: String? = null,
            media: String? = null
        ): StubFragment {
            val fragment = StubFragment()
            val args = Bundle().apply {
                // ARG_ACTUAL is written only when isActual is non-null, so a null value reads back
                // as false. The three strings are always put, null included.
                isActual?.let { putBoolean(ARG_ACTUAL, it) }
                putString(ARG_TITLE_TEXT, titleText)
                putString(ARG_DESCRIPTION_TEXT, descriptionText)
                putString(ARG_MEDIA, media)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
