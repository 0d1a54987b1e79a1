/*
 * Shows a bottom sheet with HTML text and top-up, change-tariff and close buttons. newInstance
 * stores the text in arguments, and onViewCreated binds the view, reads the text back, wires the
 * buttons and renders the text. Each button notifies the optional listener and then dismisses the
 * sheet. The binding exists only between onViewCreated and onDestroyView.
 */
package ru.zalsavan.motiv.app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.CheckTariffWarningBottomSheetBinding

/***
 * Диалоговое окно с предупреждением о тарифе
 */
class CheckTariffWarningBottomSheet : BottomSheetDialogFragment(R.layout.check_tariff_warning_bottom_sheet) {

    private var _viewBinding: CheckTariffWarningBottomSheetBinding? = null
    /**
     * Throws when used before onViewCreated or after onDestroyView, while the backing field is
     * null.
     */
    private val viewBinding get() = _viewBinding!!

    /**
     * Not kept in arguments, so a recreated sheet has no listener until it is set again; the safe
     * calls then only dismiss.
     */
    private var checkTariffWarningClickListener: CheckTariffWarningClickListener? = null

    private var infoText: String? = null

    fun setBottomSheetClickListener(listener: CheckTariffWarningClickListener) {
        checkTariffWarningClickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _viewBinding = CheckTariffWarningBottomSheetBinding.bind(view)

        setUpUi()
    }

    /**
     * Arguments are read first because updateUi renders infoText.
     */
    private fun setUpUi() {
        setUpArguments()
        setUpClicks()
        updateUi()
    }

    private fun setUpArguments() {
        // requireArguments throws if the sheet was not built through newInstance.
        infoText = requireArguments().getString(ARG_INFO_TEXT)
    }

    private fun setUpClicks() = with(viewBinding) {
        btnTopUpBalance.setOnClickListener {
            onTopUpBalanceButtonClicked()
        }

        btnChangeTariff.setOnClickListener {
            onChangeTariffButtonClicked()
        }

        btnClose.setOnClickListener {
            onCloseButtonClicked()
        }
    }

    private fun updateUi() = with(viewBinding) {
        tvInfoText.text = (Html.fromHtml(
            infoText,
            Html.FROM_HTML_MODE_COMPACT
        ))
    }

    private fun onTopUpBalanceButtonClicked() {
        checkTariffWarningClickListener?.onTopUpBalanceButtonClicked()
        dismiss()
    }

    private fun onChangeTariffButtonClicked() {
        checkTariffWarningClickListener?.onChangeTariffButtonClicked()
        dismiss()
    }

    private fun onCloseButtonClicked() {
        checkTariffWarningClickListener?.onCloseButtonClicked()
        dismiss()
    }

    /**
     * Runs on every dismissal, including the dismiss() in each button handler, so those clicks are
     * also followed by a close notification.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        checkTariffWarningClickListener?.onCloseButtonClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    companion object {
        const val TAG = "CheckTariffWarningBottomSheet"

        private const val ARG_INFO_TEXT = "arg_info_text"

        fun newInstance(infoText: String): CheckTariffWarningBottomSheet {
            val fragment = CheckTariffWarningBottomSheet()

            val bundle = Bundle()
            bundle.putString(ARG_INFO_TEXT, infoText)
            fragment.arguments = bundle

            return fragment
        }
    }
}
