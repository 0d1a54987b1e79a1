/*
 * Shows a title and a description, passed in through the arguments, in a bottom sheet with a close
 * button. newInstance packs the three strings into a Bundle, onCreateView unpacks them into
 * lateinit fields and inflates the binding, and onViewCreated fills the views. When the
 * description contains the fixed site address held in IVI_MOTIV_LINK, that address becomes a
 * tappable link that opens it through an ACTION_VIEW intent.
 */
package ru.zalsavan.motiv.app.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalsavan.motiv.app.databinding.BottomsheetDescriptionAboutBinding
import ru.zalsavan.motiv.app.utils.ScreenUtils

class DescriptionAboutBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomsheetDescriptionAboutBinding? = null
    private val binding get() = _binding!!
    private lateinit var titleText: String
    private lateinit var description: String
    private lateinit var type: String

    /**
     * Prepends the https scheme because the stored address has none.
     */
    private val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://$IVI_MOTIV_LINK")))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Without arguments the lateinit fields stay unset, and the first read in onViewCreated
        // throws; newInstance always supplies them.
        arguments?.let {
            titleText = it.getSerializable("title") as String
            description = it.getSerializable("description") as String
            type = it.getSerializable("type") as String
        }
        _binding = BottomsheetDescriptionAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The peek height is set to the screen height, so the sheet opens tall instead of at a
        // short partial peek.
        if (dialog is BottomSheetDialog) {
            (dialog as BottomSheetDialog).behavior.peekHeight = ScreenUtils.getScreenHeight(context)
        }

        binding.tvTariffName.text = titleText

        // Only the first occurrence of the address is made clickable. For example, an address
        // starting at index 30 gets a span from 30 to 30 plus its length, end exclusive.
        if (description.contains(IVI_MOTIV_LINK)) {
            val spanned = SpannableString(description)
            val start = description.indexOf(IVI_MOTIV_LINK)
            val end = start + IVI_MOTIV_LINK.length
            spanned.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvDescription.text = spanned
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.tvDescription.text = description
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val IVI_MOTIV_LINK = "ivi.motivtelecom.ru"

        fun newInstance(
            title: String,
            description: String,
            type: String,
        ) = DescriptionAboutBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("title", title)
                putSerializable("description", description)
                putSerializable("type", type)
            }
        }
    }
}
