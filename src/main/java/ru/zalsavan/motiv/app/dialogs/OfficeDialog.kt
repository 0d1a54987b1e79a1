/*
 * Shows one office in a bottom sheet: its address, working hours, phone and a list of services.
 * The office and peek height come from the constructor; the sheet fits its content and does not
 * dim the screen behind it. Cancelling the sheet, from the close icon or by the system, writes the
 * office address into the host activity's intent. It then reports that intent to the target
 * fragment as request 1 with RESULT_CANCELED. The binding lives from onCreateView to
 * onDestroyView.
 */
package ru.zalsavan.motiv.app.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalsavan.motiv.app.adapters.ServicesInOfficeAdapter
import ru.zalsavan.motiv.app.databinding.OfficeDialogBinding
import ru.zalsavan.motiv.app.models.main.offices.CompanyOffices

/**
 * Office data and height are passed through the constructor, not arguments, so they are not in a
 * Bundle. When the system recreates the fragment it uses the no-argument constructor, which
 * leaves the office empty.
 */
class OfficeDialog(
    private val office: CompanyOffices?,
    private val height: Int
) : BottomSheetDialogFragment() {

    /**
     * Gives a null office and a peek height of 0. Every office read below is null-safe, so the
     * sheet then shows empty fields.
     */
    constructor() : this(null, 0)

    private var _binding: OfficeDialogBinding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OfficeDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let {
            // Starts the collapsed sheet at the height passed in; the no-argument constructor
            // passes 0.
            it.behavior.peekHeight = height
            it.behavior.isFitToContents = true
        }
        // A dim amount of zero leaves the screen behind the sheet undarkened.
        dialog?.window?.setDimAmount(0.0f)
        binding.apply {
            tvServiceName.text = office?.address
            // Joins the hours as the first entry, then a newline and a space before each later
            // entry. For example, ["Mon-Fri 9-18", "Sat 10-16"] becomes "Mon-Fri 9-18\n Sat
            // 10-16". When the list is null or empty, the view keeps its layout text.
            if (office?.working_time?.isNotEmpty() == true) {
                var text = office?.working_time?.first() ?: ""
                office?.working_time?.subList(
                    1,
                    office!!.working_time!!.size
                )?.forEach { text += "\n $it" }
                tvWorkingHours.text = text
            }
            tvPhoneNumberOffice.text = office?.phone
            servicesOfficeList.run {
                adapter = ServicesInOfficeAdapter().apply {
                    // A missing services list is shown as an empty list.
                    setData(office?.services ?: emptyList())
                }
                layoutManager = LinearLayoutManager(context)
            }
            ivClose.setOnClickListener {
                // Uses cancel instead of dismiss so that onCancel runs and reports the address.
                dialog?.cancel()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The extra goes onto the activity's own intent, which is then handed over as the result
        // data on the next line.
        activity?.intent?.putExtra("ADDRESS", office?.address)
        targetFragment?.onActivityResult(1, Activity.RESULT_CANCELED, activity?.intent)
    }

    companion object {
        fun newInstance(office: CompanyOffices?, height: Int): OfficeDialog {
            Log.d("office", "OfficeDialog")
            return OfficeDialog(office, height)
        }
    }
}
