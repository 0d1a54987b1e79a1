/*
 * Shows a bottom sheet with a phone number and a sum. A tap on the Google Pay icon starts a
 * payment data request for that sum through the supplied payments client, and the sheet then
 * closes. The request is resolved against the host activity, so the payment result goes there and
 * not back to this fragment. The view binding exists only between onCreateView and onDestroyView.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.samples.wallet.util.PaymentsUtil
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONArray
import org.json.JSONObject
import ru.zalsavan.motiv.app.databinding.DialogGooglePayBinding
import ru.zalsavan.motiv.app.listeners.OnPaymentDataReceived

/**
 * The dialog takes its inputs through the constructor, so newInstance only forwards them. A dialog
 * that the system recreates has none, and closes itself.
 */
class GooglePayDialog() : BottomSheetDialogFragment() {

    /**
     * Only the secondary constructor sets these, and they are never saved to the instance state,
     * so they stay uninitialized when the system recreates the fragment.
     */
    lateinit var phone: String
    lateinit var sum: String
    lateinit var googlePaymentsClient: PaymentsClient
    lateinit var onPaymentDataReceived: OnPaymentDataReceived

    constructor(
        phone: String,
        sum: String,
        googlePaymentsClient: PaymentsClient,
        onPaymentDataReceived: OnPaymentDataReceived
    ) : this() {
        this.phone = phone
        this.sum = sum
        this.googlePaymentsClient = googlePaymentsClient
        this.onPaymentDataReceived = onPaymentDataReceived
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checking one field is enough, since the secondary constructor sets all four together.
        if (!::googlePaymentsClient.isInitialized) dismiss()
    }

    private var _binding: DialogGooglePayBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: DialogGooglePayBinding
        get() = _binding!!

    private var garmentList: JSONArray? = null
    private var selectedGarment: JSONObject? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGooglePayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated without its inputs: it is closing.
        if (!::googlePaymentsClient.isInitialized) return

        binding.apply {

            ivClose.setOnClickListener { dismiss() }

            // Only parentheses are removed, so "+7 (999) 123-45-67" shows as "+7 999 123-45-67".
            tvPhone.text = phone.replace("(", "").replace(")", "")
            tvSum.text = "$sum ₽"

            ivGpay.setOnClickListener {
                // Blocks a second tap from launching another request before the dismissal below
                // takes effect.
                ivGpay.isClickable = false
                val paymentDataRequestJson = PaymentsUtil
                    .getPaymentDataRequest(sum.toLong()).toString()
                val request = PaymentDataRequest.fromJson(paymentDataRequestJson)

                // The result comes back through the activity's onActivityResult with this request
                // code, which is why the dialog can close right away.
                AutoResolveHelper.resolveTask(
                    googlePaymentsClient.loadPaymentData(request),
                    requireActivity(), 2)

                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(
            phone: String,
            sum: String,
            googlePaymentsClient: PaymentsClient,
            onPaymentDataReceived: OnPaymentDataReceived
        ) = GooglePayDialog(phone, sum, googlePaymentsClient, onPaymentDataReceived)
    }
}
