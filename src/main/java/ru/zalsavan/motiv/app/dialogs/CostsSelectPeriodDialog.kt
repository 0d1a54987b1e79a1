/*
 * Bottom sheet listing cost periods vertically through CostsPeriodAdapter, which reports the
 * chosen one back to this fragment as its OnPeriodSelectListener. The choice is passed to the
 * target fragment's onActivityResult, and then the sheet closes. The cancel button cancels the
 * dialog instead.
 */
package ru.zalsavan.motiv.app.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.zalsavan.motiv.app.adapters.CostsPeriodAdapter
import ru.zalsavan.motiv.app.databinding.SelectPeriodCostsDialogBinding
import ru.zalsavan.motiv.app.listeners.OnPeriodSelectListener

class CostsSelectPeriodDialog : BottomSheetDialogFragment(), OnPeriodSelectListener {
    private var _binding: SelectPeriodCostsDialogBinding? = null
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
        _binding = SelectPeriodCostsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvPeriodCosts.adapter = CostsPeriodAdapter(this)
        binding.rvPeriodCosts.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Cancelling delivers no result to the target fragment.
        binding.btnCancel.setOnClickListener { dialog?.cancel() }
    }
    override fun onPeriodSelect(period: String) {
        // The host activity's own intent is changed, so the extra stays on it; with no activity
        // attached, the target gets null data.
        val intent = activity?.intent
        intent?.putExtra("Period", period)
        // Request code 3 with RESULT_OK; with no target fragment nothing is delivered, but the
        // sheet still dismisses.
        targetFragment?.onActivityResult(3, Activity.RESULT_OK,intent)
        dismiss()
    }
}
