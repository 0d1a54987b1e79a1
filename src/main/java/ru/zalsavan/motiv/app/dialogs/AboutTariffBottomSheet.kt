/*
 * Shows a tariff's detail list in a bottom sheet that opens at full screen height. newInstance
 * packs the details and a PDF link into the arguments. onCreateView reads them into fields, and
 * onViewCreated wires the clicks and hands the list to the adapter. onCreateDialog adds a show
 * listener that stretches the sheet and expands it. The binding exists only between onCreateView
 * and onDestroyView.
 */
package ru.zalsavan.motiv.app.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.DetailsTariffAdapter
import ru.zalsavan.motiv.app.databinding.BottomsheetAboutMyTariffBinding
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.DetailsMessageEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.DetailsMessageEntityList

class AboutTariffBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomsheetAboutMyTariffBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView, because _binding
     * is null in both cases.
     */
    private val binding: BottomsheetAboutMyTariffBinding get() = _binding!!
    /**
     * Both lateinit fields are set in onCreateView only when arguments exist, and onViewCreated
     * and the description tap read them later.
     */
    private lateinit var details: List<DetailsMessageEntity>
    private val adapter = DetailsTariffAdapter()
    private lateinit var pdf: String

    companion object {
        /**
         * The keys written here are the ones onCreateView reads back, so renaming one side breaks
         * the other.
         */
        fun newInstance(details: DetailsMessageEntityList, pdf: String): AboutTariffBottomSheet {
            val fragment = AboutTariffBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("details", details)
            bundle.putString("pdf", pdf)
            bundle.putString("tariffName", pdf)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (arguments != null) {
            details = (requireArguments().getSerializable("details") as DetailsMessageEntityList).details
            // The "" default keeps pdf non-null when the key is absent, and an empty value turns
            // the description tap into a no-op.
            pdf = requireArguments().getString("pdf","")
        }
        _binding = BottomsheetAboutMyTariffBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { dismiss() }

        binding.tvDescription.setOnClickListener {
            // A link is opened only when one was supplied; the URI is passed as-is to whatever app
            // handles ACTION_VIEW.
            if (pdf.isNotEmpty()){
                val intent = Intent(Intent.ACTION_VIEW)
                val pdfUri = Uri.parse(pdf)
                intent.data = pdfUri
                startActivity(intent)
            }

        }

        binding.tvConnectionFeatures.setOnClickListener {
            // The activity's fragment manager is used, not childFragmentManager, so the features
            // dialog is a sibling of this sheet rather than nested in it.
            FeaturesConnectionOwnTariffDialog.newInstance()
                .show(requireActivity().supportFragmentManager, "FeaturesConnectionOwnTariffDialog")
        }

        binding.rvDetails.adapter = adapter
        adapter.setData(details)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // design_bottom_sheet can be looked up only once the dialog is shown, which is why sizing
        // happens in this listener.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                // Expanding here skips the collapsed peek state, so the full-height sheet opens
                // fully.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding drops the view references while the fragment instance may live on.
        _binding = null
    }
}
