/*
 * Confirms and connects a tariff built in the constructor. The entity from the arguments is shown
 * at once and its constructor is sent through update; each MainData answer replaces data and
 * redraws it. Typing a name sends it for a bad-word check, and the answer sets isBadName. The
 * button works only with a valid or empty e-mail and a name that is not bad: it asks for a balance
 * check with the fee, and an allowed answer sends the e-mail and data through create. A successful
 * creation stores IS_OWN_TARIFF and starts a timer whose Timer states keep the button off.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.widget.doAfterTextChanged

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ru.zalsavan.motiv.app.databinding.FragmentConnectionMyTariffBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.models.catalogTariff.CatalogTariffResponse
import ru.zalsavan.motiv.app.models.check_balance.CheckBalanceRequest
import ru.zalsavan.motiv.app.models.main.TariffChangeRequest
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.ConstructorEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.MyTariffInfoV4Entity
import ru.zalsavan.motiv.app.presenters.main.ConnectNewMyTariffPresenter
import ru.zalsavan.motiv.app.states.main.NewMyTariffState
import ru.zalsavan.motiv.app.views.main.ConnectNewMyTariffView

/**
 * Connection of the tariff built in NewMyTariffFragment: the name is checked for bad words, the
 * balance is checked against the fee, then the tariff is created with the e-mail for documents.
 */
@AndroidEntryPoint
class ConnectNewMyTariffFragment : Hilt_ConnectNewMyTariffFragment(), ConnectNewMyTariffView {

    companion object {
        private const val ARG_DATA = "data"
        private const val ARG_CATALOG = "catalog_tariff"
        private const val ARG_IS_OWN_TARIFF = "is_own_tariff"

        /**
         * data travels as a Serializable and the catalog tariff as a Parcelable; onCreate reads
         * back data and the flag, so a fragment made without this factory fails in
         * requireArguments.
         */
        fun newInstance(data: MyTariffInfoV4Entity, catalogTariff: CatalogTariffResponse?, isOwnTariff: Boolean) =
            ConnectNewMyTariffFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DATA, data)
                    putParcelable(ARG_CATALOG, catalogTariff)
                    putBoolean(ARG_IS_OWN_TARIFF, isOwnTariff)
                }
            }
    }

    /**
     * Auth preferences; the phone number is read from them and IS_OWN_TARIFF is written to them.
     */
    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    /**
     * lateinit and set in onCreateView; it is not cleared when the view is destroyed.
     */
    private lateinit var binding: FragmentConnectionMyTariffBinding
    /**
     * Starts as the argument entity and is replaced on each MainData state; the fee, the create
     * request, the timer duration and the disabling text all read the current value.
     */
    private lateinit var data: MyTariffInfoV4Entity
    /**
     * Read from the arguments in onCreate.
     */
    private var isOwnTariff = false
    /**
     * Set only by CheckTariffName answers, so it is false until the first answer and an untouched
     * name never blocks the button.
     */
    private var isBadName = false
    private val changeTariffTrigger: PublishSubject<TariffChangeRequest> = PublishSubject.create()
    /**
     * The typed e-mail, which may be empty, paired with the current tariff entity.
     */
    private val createTrigger: PublishSubject<Pair<String, MyTariffInfoV4Entity>> = PublishSubject.create()
    private val updateTrigger: PublishSubject<ConstructorEntity> = PublishSubject.create()
    /**
     * Pairs a finished flag with a time; SuccessfulCreateTariff sends false with
     * data.buttonDisablingTime.
     */
    private val timerTrigger: PublishSubject<Pair<Boolean, Long>> = PublishSubject.create()
    private val checkBalanceTrigger: PublishSubject<CheckBalanceRequest> = PublishSubject.create()
    private val checkTariffNameTrigger: PublishSubject<String> = PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSerializable(String) is deprecated on newer APIs; the cast fails if ARG_DATA is
        // missing.
        @Suppress("DEPRECATION")
        data = requireArguments().getSerializable(ARG_DATA) as MyTariffInfoV4Entity
        isOwnTariff = requireArguments().getBoolean(ARG_IS_OWN_TARIFF)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConnectionMyTariffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTariff(data)
        // Every edit sends the whole text, including an empty string when the field is cleared.
        binding.etName.doAfterTextChanged { checkTariffNameTrigger.onNext(it?.toString().orEmpty()) }
        binding.btnChangeTariff.setOnClickListener {
            val email = binding.etEmail.text.toString()
            val emailValid = email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()
            binding.tvErrorEmail.visibility = if (emailValid) View.GONE else View.VISIBLE
            // A bad e-mail or a bad name stops here without any request; the name error is already
            // shown by render.
            if (emailValid && !isBadName) {
                // The fee is the discounted one when present, so subsFeeDiscount "450" over
                // subsFee "500" sends 450.0; text that is not a number sends 0.0. A missing phone
                // number is sent as an empty string.
                checkBalanceTrigger.onNext(
                    CheckBalanceRequest(
                        sharedPrefs.getString("phone number", null).orEmpty(),
                        (data.subsFeeDiscount ?: data.subsFee).toDoubleOrNull() ?: 0.0
                    )
                )
            }
        }
        // The prices are asked again for the constructor that came from the previous screen.
        updateTrigger.onNext(data.constructor)
    }

    override fun createPresenter() = ConnectNewMyTariffPresenter(requireContext())

    override fun changeTariff(): Observable<TariffChangeRequest> = changeTariffTrigger

    override fun create(): Observable<Pair<String, MyTariffInfoV4Entity>> = createTrigger

    /**
     * Each subscription first receives the constructor that data holds when update() is called,
     * then anything pushed later through updateTrigger.
     */
    override fun update(): Observable<ConstructorEntity> = updateTrigger.startWith(data.constructor)

    override fun timer(): Observable<Pair<Boolean, Long>> = timerTrigger

    override fun checkBalanceIntent(): Observable<CheckBalanceRequest> = checkBalanceTrigger

    override fun checkTariffNameIntent(): Observable<String> = checkTariffNameTrigger

    /**
     * For example, subsFee "500" with subsFeeDiscount "450" shows "450 ₽" with a visible
     * struck-through "500 ₽"; without a discount, the total shows the full fee and the struck line
     * is hidden. The offers block shows only when profitableOffers is not empty.
     */
    private fun showTariff(tariff: MyTariffInfoV4Entity) {
        binding.tvInfoGbMin.text = "${tariff.constructor.min} мин, ${tariff.constructor.data} ГБ"
        binding.tvTotalPrice.text = "${tariff.subsFeeDiscount ?: tariff.subsFee} ₽"
        val hasDiscount = tariff.subsFeeDiscount != null
        binding.tvTotalPriceWithoutDiscountStrikethrough.visibility = if (hasDiscount) View.VISIBLE else View.GONE
        binding.tvTotalPriceWithoutDiscountStrikethrough.text = "${tariff.subsFee} ₽"
        binding.tvPercentDiscount.visibility = if (tariff.discount != null) View.VISIBLE else View.GONE
        binding.tvPercentDiscount.text = tariff.discount ?: ""
        binding.tvTariffInfo.text = tariff.infoText ?: ""
        binding.profitableOfferContainer.visibility = if (tariff.profitableOffers.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun render(state: NewMyTariffState) {
        // Both values are set for every state before the branch, so any state other than Loading
        // enables the button; a Timer state then overrides that.
        binding.buttonLoader.visibility = if (state is NewMyTariffState.Loading) View.VISIBLE else View.GONE
        binding.btnChangeTariff.isEnabled = state !is NewMyTariffState.Loading
        when (state) {
            is NewMyTariffState.Loading -> Unit
            is NewMyTariffState.MainData -> {
                // The presenter's answer becomes the entity that later steps use.
                data = state.ownTariffInfo
                binding.noInternetView.root.visibility = View.GONE
                showTariff(data)
            }
            is NewMyTariffState.CheckTariffName -> {
                isBadName = state.isBadWord
                binding.tvErrorName.visibility = if (state.isBadWord) View.VISIBLE else View.GONE
            }
            is NewMyTariffState.CheckBalance -> {
                // Only an allowed balance goes on to create; the e-mail is read again now, so an
                // edit made after the tap is what gets sent.
                if (state.checkBalance.allowed) createTrigger.onNext(binding.etEmail.text.toString() to data)
                else Toast.makeText(requireContext(), state.checkBalance.infoText, Toast.LENGTH_LONG).show()
            }
            is NewMyTariffState.SuccessfulCreateTariff -> {
                // Written to the auth preferences under the IS_OWN_TARIFF key.
                sharedPrefs.edit().putBoolean("IS_OWN_TARIFF", true).apply()
                // The button stays off for the time the server gives before another change.
                timerTrigger.onNext(false to data.buttonDisablingTime)
                Toast.makeText(requireContext(), "Тариф успешно подключен", Toast.LENGTH_SHORT).show()
            }
            is NewMyTariffState.Timer -> {
                // isFinish true enables the button again and hides the disabling text; false keeps
                // the button off and shows data.disablingText.
                binding.btnChangeTariff.isEnabled = state.isFinish
                binding.tvDisableText.visibility = if (state.isFinish) View.GONE else View.VISIBLE
                binding.tvDisableText.text = data.disablingText ?: ""
            }
            is NewMyTariffState.TariffProcessed -> {
                Toast.makeText(requireContext(), state.toastText, Toast.LENGTH_SHORT).show()
                // Leaves the screen after the processed toast.
                parentFragmentManager.popBackStack()
            }
            is NewMyTariffState.ShowErrorMessage ->
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            is NewMyTariffState.InternetState ->
                binding.noInternetView.root.visibility = if (state.active) View.GONE else View.VISIBLE
        }
    }
}
