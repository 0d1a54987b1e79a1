/*
 * Collects a phone number, a sum and a payment method and hands them to ReplenishPagePresenter
 * through RxJava subjects; the presenter's ReplenishPageState comes back through render.
 * preLoadTrigger fetches the acquiring limits, which fill the sum hint and the picker and list the
 * payment methods. replenish then sends the form to checkDataTrigger, or opens GooglePayDialog
 * first for Google Pay, whose token returns in onActivityResult and goes out on gPayTrigger.
 * One-shot states, such as a URL to open, a success or an error, are each followed by tempTrigger
 * so they are not replayed.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import org.json.JSONObject

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.PickerSumReplienishAdapter
import ru.zalsavan.motiv.app.databinding.FragmentReplenishBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.dialogs.GooglePayDialog
import ru.zalsavan.motiv.app.dialogs.PaymentInfoDialog
import ru.zalsavan.motiv.app.dialogs.SelectReplenishTypeDialog
import ru.zalsavan.motiv.app.listeners.OnPaymentDataReceived
import ru.zalsavan.motiv.app.listeners.OnReplenishTypeSelected
import ru.zalsavan.motiv.app.models.main.replenish.AcquiringLimitsResponse
import ru.zalsavan.motiv.app.models.main.replenish.PaymentMethod
import ru.zalsavan.motiv.app.models.main.replenish.ReplenishFilledData
import ru.zalsavan.motiv.app.presenters.main.ReplenishPagePresenter
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.states.main.ReplenishPageState
import ru.zalsavan.motiv.app.utils.PhoneTextWatcher
import ru.zalsavan.motiv.app.utils.SbpUtils
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.views.main.ReplenishPageView

/**
 * Legacy top-up: number and sum, the payment method from the limits' list, then the card / SBP
 * payment page or Google Pay. The Google Pay result comes back through the activity's
 * onActivityResult (request code 2), the contacts permission through its onRequestPermissionsResult.
 */
@AndroidEntryPoint
class ReplenishFragment : Hilt_ReplenishFragment(), ReplenishPageView, OnReplenishTypeSelected, OnPaymentDataReceived {

    /**
     * Auth preferences, read here only for the main account's stored number.
     */
    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Inflated in onCreateView and never cleared; render assumes a view exists.
     */
    private lateinit var binding: FragmentReplenishBinding
    private lateinit var paymentsClient: PaymentsClient
    /**
     * The last loaded limits. Until they arrive, the method chooser and the pay button do nothing.
     */
    private var limits: AcquiringLimitsResponse? = null
    /**
     * The chosen method. It stays null until the user picks one, and replenish reports that as an
     * error.
     */
    private var method: PaymentMethod? = null
    /**
     * A BehaviorSubject replays its latest request to the presenter when it subscribes, so the
     * load asked for in onStart is not lost. The PublishSubjects below carry only events sent
     * after subscription.
     */
    private val preLoadTrigger: BehaviorSubject<Int> = BehaviorSubject.create()
    private val checkDataTrigger: PublishSubject<ReplenishFilledData> = PublishSubject.create()
    private val gPayTrigger: PublishSubject<ReplenishFilledData> = PublishSubject.create()
    private val tempTrigger: PublishSubject<Int> = PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Google Pay runs against the production environment; this client is passed to
        // GooglePayDialog.
        paymentsClient = Wallet.getPaymentsClient(
            requireActivity(),
            Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReplenishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher formats the number as it is typed, including numbers set from code.
        binding.etPhone.addTextChangedListener(PhoneTextWatcher(binding.etPhone))
        // The number of the selected account is offered first.
        val phone = if (SessionManager.isMainAccountSelected(requireContext())) sharedPrefs.getString("phone number", null)
        else SessionManager.selectedPhoneNumber
        binding.etPhone.setText(TextConverter().getFormattedPhone(phone))
        // Any edit clears that field's error until the next check.
        binding.etPhone.doAfterTextChanged { binding.layoutTextInputPhone.error = null }
        binding.etTariffSum.doAfterTextChanged { binding.layoutTextInputSum.error = null }
        binding.ivClear.setOnClickListener { binding.etPhone.setText("") }
        binding.ivContact.setOnClickListener {
            // With READ_CONTACTS granted, the picker opens at once. Otherwise the request goes
            // through the activity, and the answer comes back in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) pickContact()
            else ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_CONTACTS), CONTACTS_REQUEST)
        }
        binding.cvReplenishType.setOnClickListener {
            // Without limits the tap does nothing; a null method list opens the dialog with no
            // methods.
            limits?.let { data ->
                SelectReplenishTypeDialog.newInstance(data.paymentMethod.orEmpty()).also {
                    it.setOnReplenishTypeSelected(this)
                }.show(childFragmentManager, SelectReplenishTypeDialog::class.java.simpleName)
            }
        }
        binding.btnSettings.setOnClickListener {
            // AutoPayFragment replaces this screen, and back returns here.
            val fragment = AutoPayFragment()
            requireActivity().supportFragmentManager.beginTransaction()
                .addToBackStack("autopay")
                .replace(R.id.container, fragment, fragment::class.java.simpleName)
                .commit()
        }
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner stops at once; pbOwnTariff shows the loading while the limits
            // reload.
            binding.swipeRefresh.isRefreshing = false
            preLoadTrigger.onNext(1)
        }
        binding.btnReplenish.setOnClickListener { replenish() }
    }

    override fun onStart() {
        super.onStart()
        // The limits are asked again each time the screen comes back.
        preLoadTrigger.onNext(1)
    }

    override fun createPresenter() = ReplenishPagePresenter(requireContext())

    override fun tempIntent(): Observable<Int> = tempTrigger

    override fun preLoadIntent(): Observable<Int> = preLoadTrigger

    override fun checkDataIntent(): Observable<ReplenishFilledData> = checkDataTrigger

    override fun replenishCardGPayIntent(): Observable<ReplenishFilledData> = gPayTrigger

    override fun onSelected(method: PaymentMethod) {
        // Remembered for replenish and for render's ShowUrlState. SBP and SBPWebView show the same
        // label here but open differently there.
        this.method = method
        binding.tvReplenishTypeError.visibility = View.GONE
        binding.tvReplenishType.text = when (method) {
            PaymentMethod.CARD -> "Банковская карта"
            PaymentMethod.SBP, PaymentMethod.SBPWebView -> "СБП"
            PaymentMethod.GPAY -> "Google Pay"
        }
    }

    /**
     * Reads the fields as typed, formatting included. paymentData is null except for the Google
     * Pay token, and the autopayment switch goes along with the rest.
     */
    private fun filledData(method: PaymentMethod, limits: AcquiringLimitsResponse, paymentData: String? = null) =
        ReplenishFilledData(
            binding.etPhone.text.toString(),
            binding.etTariffSum.text.toString(),
            method,
            limits,
            paymentData,
            binding.btnAutopayment.isChecked
        )

    private fun replenish() {
        // Nothing happens before the limits arrive.
        val limits = limits ?: return
        val method = method
        if (method == null) {
            binding.tvReplenishTypeError.visibility = View.VISIBLE
            return
        }
        if (method == PaymentMethod.GPAY) {
            // Google Pay is asked only for a sum it can take; the token then goes with gPayTrigger.
            val sum = binding.etTariffSum.text.toString().toIntOrNull()
            if (sum == null) binding.layoutTextInputSum.error = "Введите сумму"
            else GooglePayDialog.newInstance(binding.etPhone.text.toString(), sum.toString(), paymentsClient, this)
                .show(childFragmentManager, GooglePayDialog::class.java.simpleName)
        } else checkDataTrigger.onNext(filledData(method, limits))
    }

    override fun render(state: ReplenishPageState) {
        // While loading, the progress bar shows and the pay button is disabled, so a second
        // request cannot start; every other state hides the bar and enables the button.
        binding.pbOwnTariff.visibility = if (state is ReplenishPageState.Loading) View.VISIBLE else View.GONE
        binding.btnReplenish.isEnabled = state !is ReplenishPageState.Loading
        when (state) {
            is ReplenishPageState.Loading, is ReplenishPageState.TempState -> Unit
            is ReplenishPageState.MainData -> {
                val data = state.data.limitsResponse
                limits = data
                binding.noInternetView.root.visibility = View.GONE
                binding.llMain.visibility = View.VISIBLE
                // A sum the user typed survives a reload; only an empty field gets the initial
                // sum.
                if (binding.etTariffSum.text.isNullOrEmpty()) binding.etTariffSum.setText(data.paymentInitialSum.toString())
                binding.tvDescriptionReplenishSum.text = "Сумма от ${data.paymentMinSum} до ${data.paymentTotalMaxSum} ₽"
                binding.rvSumPicker.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // A new adapter is built on each load. Picking a variant writes it into the sum
                // field, which also clears the sum error.
                binding.rvSumPicker.adapter = PickerSumReplienishAdapter(data.paymentSumVariants, data.paymentInitialSum).apply {
                    onItemClick = { binding.etTariffSum.setText(it.toString()) }
                }
            }
            is ReplenishPageState.InternetState -> {
                binding.noInternetView.root.visibility = if (state.active) View.GONE else View.VISIBLE
                // Back online, the limits are fetched again.
                if (state.active) preLoadTrigger.onNext(1)
            }
            is ReplenishPageState.CheckNumberAndSum -> {
                // Each check sets or clears both errors, so a corrected field loses its old
                // message.
                binding.layoutTextInputPhone.error = if (state.isBadNumber) "Введите корректный номер телефона" else null
                binding.layoutTextInputSum.error =
                    if (state.isBadSum) "Сумма должна быть от ${state.min_sum} до ${state.max_sum} ₽" else null
            }
            is ReplenishPageState.ShowUrlState -> {
                // SBP pays in a bank app; the card and the SBP page open in the web view.
                if (method == PaymentMethod.SBP) SbpUtils.getInstance(requireContext()).showSbpListDialog(requireActivity(), state.url)
                else {
                    // The web view replaces this screen on the back stack, so back returns to the
                    // form.
                    val fragment = WebViewFragment.newInstance(state.url)
                    requireActivity().supportFragmentManager.beginTransaction()
                        .addToBackStack("replenish_web_view")
                        .replace(R.id.container, fragment, fragment::class.java.simpleName)
                        .commit()
                }
                // A one-shot answer: the state kept for the view's return is replaced.
                tempTrigger.onNext(1)
            }
            is ReplenishPageState.ShowGPaySuccess -> {
                // true shows the success form of PaymentInfoDialog; a failed Google Pay result
                // below shows the false form.
                PaymentInfoDialog.newInstance(true).show(childFragmentManager, PaymentInfoDialog::class.java.simpleName)
                tempTrigger.onNext(1)
            }
            is ReplenishPageState.ShowErrorMessage -> {
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                tempTrigger.onNext(1)
            }
        }
    }

    private fun pickContact() {
        // Phone.CONTENT_URI limits the picker to contacts' phone numbers; the chosen row comes
        // back with CONTACT_PICK.
        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), CONTACT_PICK)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission's result counts; on a denial nothing happens.
        if (requestCode == CONTACTS_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) pickContact()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CONTACT_PICK && resultCode == Activity.RESULT_OK) {
            // Without a Uri, the field is left unchanged.
            val uri = data?.data ?: return
            // use closes the cursor. Only the first row's number is taken, and the phone watcher
            // formats it.
            requireActivity().contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use {
                if (it.moveToFirst()) binding.etPhone.setText(it.getString(0))
            }
        }
        // Reached when the activity passes the Google Pay result on to this fragment.
        if (requestCode == GPAY_REQUEST) {
            val paymentData = data?.let { PaymentData.getFromIntent(it) }
            val limits = limits
            // A token is sent only with an OK result, payment data and loaded limits together.
            if (resultCode == Activity.RESULT_OK && paymentData != null && limits != null) {
                // Follows the Google Pay PaymentData JSON to
                // paymentMethodData.tokenizationData.token; a missing key throws JSONException.
                val token = JSONObject(paymentData.toJson()).getJSONObject("paymentMethodData")
                    .getJSONObject("tokenizationData").getString("token")
                gPayTrigger.onNext(filledData(PaymentMethod.GPAY, limits, token))
            } else if (resultCode != Activity.RESULT_CANCELED) {
                PaymentInfoDialog.newInstance(false).show(childFragmentManager, PaymentInfoDialog::class.java.simpleName)
            }
        }
    }

    private companion object {
        /**
         * Permission results and activity results arrive in different callbacks, so only
         * CONTACT_PICK and GPAY_REQUEST must differ.
         */
        const val CONTACTS_REQUEST = 0
        const val CONTACT_PICK = 1
        /** The request code GooglePayDialog starts Google Pay with. */
        const val GPAY_REQUEST = 2
    }
}
