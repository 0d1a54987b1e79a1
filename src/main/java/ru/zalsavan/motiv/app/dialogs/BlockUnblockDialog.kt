/*
 * Runs a block or unblock request as an MVI dialog. A tap on the button pushes a
 * BlockUnblockDataModel into processTrigger, the presenter reads it through processIntent, and
 * each state it emits comes back through render. A processed request copies its outcome into the
 * companion fields, sends the result, shows an alert and dismisses. onDismiss then tries to send
 * RESULT_CANCELED, which isResultSent drops if a result already went out, and calls the shared
 * dismiss listener. processTrigger is created in onCreate, so it exists before the presenter
 * subscribes.
 */
package ru.zalsavan.motiv.app.dialogs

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
import ru.zalsavan.motiv.app.databinding.DialogUnblockBinding
import ru.zalsavan.motiv.app.models.main.BlockUnblockDataModel
import ru.zalsavan.motiv.app.models.main.SettingsDataModel
import ru.zalsavan.motiv.app.presenters.main.BlockUnblockDialogPresenter
import ru.zalsavan.motiv.app.states.main.BlockUnblockDialogState
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.BlockUnblockDialogView

private const val ARG_DATA = "arg_data"
private const val ARG_IS_LOSS = "arg_is_loss"

/**
 * Confirms blocking (statusId 1) or unblocking the number. The outcome of the last request stays in
 * the companion (attempts left, the passport fields that did not match, the message) for the
 * opener's dismiss listener; the target fragment gets RESULT_OK with the "message" extra once the
 * request is processed.
 */
class BlockUnblockDialog :
    BaseBottomDialogMVI<BlockUnblockDialogView, BlockUnblockDialogState, BlockUnblockDialogPresenter>(),
    BlockUnblockDialogView {

    /**
     * Companion fields are shared by every instance and keep the last outcome after the dialog is
     * gone; each RequestProcessed overwrites all of them.
     */
    companion object {
        /** Code word attempts left after the last refusal; 0 when there was none. */
        var count: Int = 0
        /**
         * These four flags are true only when the state's value is exactly true; null and false
         * both store false.
         */
        var series: Boolean = false
        var number: Boolean = false
        var date_of: Boolean = false
        var date_of_birth: Boolean = false
        /** The message of the last answer. */
        var text: String = ""

        /**
         * A single static listener: each setOnDismissListener call replaces the previous one, and
         * it stays set for later dialogs.
         */
        private var onDismissListener: (() -> Unit)? = null

        fun setOnDismissListener(listener: () -> Unit) {
            onDismissListener = listener
        }

        fun newInstance(data: SettingsDataModel, isLoss: Boolean) = BlockUnblockDialog().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_DATA, data)
                putBoolean(ARG_IS_LOSS, isLoss)
            }
        }
    }

    /**
     * checkNotNull throws outside onCreateView to onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private var _binding: DialogUnblockBinding? = null
    /**
     * A PublishSubject keeps no past values, so only taps made after the presenter subscribes
     * reach it.
     */
    private lateinit var processTrigger: PublishSubject<BlockUnblockDataModel>
    private var data: SettingsDataModel? = null
    private var isLoss = false
    private var isResultSent = false

    override fun createPresenter(): BlockUnblockDialogPresenter = BlockUnblockDialogPresenter(requireContext())

    override fun processIntent(): Observable<BlockUnblockDataModel> = processTrigger

    /** The connection as it is when the dialog opens. */
    override fun checkInternetConnectivityIntent(): Observable<Boolean> = Observable.just(requireContext().isConnect())

    override fun render(state: BlockUnblockDialogState) {
        when (state) {
            is BlockUnblockDialogState.Loading -> {
                binding.btnUnblock.isEnabled = false
                // Back and outside taps cannot dismiss the dialog while the request runs.
                isCancelable = false
            }
            is BlockUnblockDialogState.RequestProcessed -> {
                count = state.incorrectCounter ?: 0
                series = state.series == true
                number = state.number == true
                date_of = state.date_of == true
                date_of_birth = state.date_of_birth == true
                text = state.message
                if (state.isProcessed) {
                    // Sent before dismiss, so the RESULT_CANCELED from onDismiss is dropped by
                    // isResultSent.
                    sendResult(Activity.RESULT_OK, Intent().putExtra("message", state.message))
                }
                // The alert is built on the activity, so it remains after this sheet is dismissed.
                showMessage(state.message)
                dismiss()
            }
            is BlockUnblockDialogState.InternetState -> {
                if (!state.active) {
                    showMessage(getString(R.string.internet_connection_lost_error))
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processTrigger = PublishSubject.create()
        @Suppress("DEPRECATION")
        data = arguments?.getParcelable(ARG_DATA)
        isLoss = arguments?.getBoolean(ARG_IS_LOSS) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogUnblockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = data ?: return
        val isBlock = model.statusId == 1
        // statusId 1 gives the block label and isBlock true; any other value, e.g. 2, gives the
        // unblock label.
        binding.btnUnblock.text = getString(if (isBlock) R.string.block_the_number_text else R.string.unblock_the_number_text)
        binding.btnUnblock.setOnClickListener {
            processTrigger.onNext(BlockUnblockDataModel(isBlock, model.codeWordString, isLoss, model))
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    private fun showMessage(message: String) {
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton("OK") { _, _ -> }
            .create()
            .show()
    }

    /** Every way out (done, refused, closed) tells the opener's listener. */
    override fun onDismiss(dialog: DialogInterface) {
        // The listener is called after super.onDismiss, when the companion fields already hold any
        // processed outcome.
        sendResult(Activity.RESULT_CANCELED, null)
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    @Suppress("DEPRECATION")
    private fun sendResult(resultCode: Int, intent: Intent?) {
        // Only the first call per instance reaches the target fragment; with no target fragment
        // the result is lost but still counted as sent.
        if (isResultSent) return
        isResultSent = true
        targetFragment?.onActivityResult(targetRequestCode, resultCode, intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
