/*
 * A bottom sheet shows a service's name, price, optional subscription fee and condition, and sends
 * the model through a PublishSubject that the presenter reads via operationIntent when the button
 * is tapped. The presenter's answers come back through render. Loading swaps the button for a
 * progress bar. A processed state reports RESULT_OK and closes the sheet, while error and
 * no-internet states show an alert and close it. Every close passes through onDismiss, and
 * isResultSent lets only the first result reach the target fragment.
 */
package ru.zalsavan.motiv.app.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.TariffChangeDialogBinding
import ru.zalsavan.motiv.app.models.main.ServiceDialogModel
import ru.zalsavan.motiv.app.presenters.main.ServiceConfirmationDialogPresenter
import ru.zalsavan.motiv.app.states.main.ServiceDialogState
import ru.zalsavan.motiv.app.views.main.ServiceConfirmationDialogView

private const val ARG_DATA = "arg_data"

/**
 * Asks to confirm connecting or disconnecting a service. The result goes to the target fragment's
 * onActivityResult with the target request code: RESULT_OK with the "message" extra once the
 * service is processed, RESULT_CANCELED otherwise.
 */
class ServiceConfirmationDialogMVI :
    BaseBottomDialogMVI<ServiceConfirmationDialogView, ServiceDialogState, ServiceConfirmationDialogPresenter>(),
    ServiceConfirmationDialogView {

    companion object {
        /**
         * The model travels in the arguments bundle, which the framework keeps across recreation,
         * and onCreate reads it back.
         */
        fun newInstance(data: ServiceDialogModel) = ServiceConfirmationDialogMVI().apply {
            arguments = Bundle().apply { putParcelable(ARG_DATA, data) }
        }
    }

    private val binding get() = checkNotNull(_binding)
    private var _binding: TariffChangeDialogBinding? = null
    /**
     * A PublishSubject drops items emitted while nothing subscribes, so taps reach the presenter
     * only while it listens to operationIntent.
     */
    private lateinit var operationTrigger: PublishSubject<ServiceDialogModel>
    private var data: ServiceDialogModel? = null
    /**
     * Set by the first sendResult call, so each dialog instance delivers at most one result.
     */
    private var isResultSent = false

    override fun createPresenter(): ServiceConfirmationDialogPresenter =
        ServiceConfirmationDialogPresenter(requireContext())

    override fun operationIntent(): Observable<ServiceDialogModel> = operationTrigger

    override fun render(state: ServiceDialogState) {
        when (state) {
            is ServiceDialogState.Loading -> {
                binding.btnProcess.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            }
            is ServiceDialogState.ServiceProcessed -> {
                val message = if (state.isActivate) "Услуга успешно подключена"
                else "Услуга успешно отключена"
                // The result is sent before dismiss, so the onDismiss that follows finds
                // isResultSent true and skips its RESULT_CANCELED.
                sendResult(Activity.RESULT_OK, Intent().putExtra("message", message))
                dismiss()
            }
            is ServiceDialogState.ErrorShown -> {
                binding.btnProcess.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                AlertDialog.Builder(context)
                    .setMessage(state.error)
                    .setPositiveButton("OK") { _, _ -> }
                    .create()
                    .show()
                // Closing here makes onDismiss report RESULT_CANCELED. The alert is built on the
                // host context, not on this sheet's views.
                dismiss()
            }
            is ServiceDialogState.InternetState -> {
                binding.btnProcess.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                AlertDialog.Builder(context)
                    .setMessage(R.string.service_is_temporarily_unavailable)
                    .setPositiveButton("OK") { _, _ -> }
                    .create()
                    .show()
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        operationTrigger = PublishSubject.create()
        @Suppress("DEPRECATION")
        data = arguments?.getParcelable(ARG_DATA)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TariffChangeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model the layout keeps its defaults and the button gets no listener, so only
        // close and back work.
        val model = data ?: return
        binding.title.text = if (model.isServiceOnOff) "Подключение услуги" else "Отключение услуги"
        binding.tvServiceName.text = model.serviceName
        // For example, "150.0" becomes "150" followed by the ruble suffix. A string without ".0"
        // is kept whole, and a null price prints 0.
        binding.tvCostValue.text = "${model.activPrice?.substringBefore(".0") ?: 0}${getString(R.string.rub_value)}"
        if (model.subFee.isNullOrEmpty()) {
            binding.abonLayout.visibility = View.GONE
        } else {
            // subFee is known to be non-empty here from the check above, and a null period adds
            // nothing.
            binding.tvAbonValue.text = "${model.subFee.substringBefore(".0")}${model.period.orEmpty()}"
        }
        binding.tvCondition.text = model.date
        binding.pdfDownload.visibility = View.GONE
        binding.btnProcess.text = if (model.isServiceOnOff) "Подключить" else "Отключить"
        binding.btnProcess.setOnClickListener {
            // The button is disabled and the sheet made non-cancelable, so a second tap or a back
            // press cannot emit twice or close the sheet mid-request. The close icon still
            // dismisses it.
            binding.btnProcess.isEnabled = false
            this.isCancelable = false
            operationTrigger.onNext(model)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Any way out without a result (close, back, error) reports RESULT_CANCELED, so the opener can
     * take taps again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        sendResult(Activity.RESULT_CANCELED, null)
        super.onDismiss(dialog)
    }

    @Suppress("DEPRECATION")
    private fun sendResult(resultCode: Int, intent: Intent?) {
        if (isResultSent) return
        isResultSent = true
        // With no target fragment nothing is delivered, but the flag stays set.
        targetFragment?.onActivityResult(targetRequestCode, resultCode, intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws IllegalStateException, so render may only run
        // while the view exists.
        _binding = null
    }
}
