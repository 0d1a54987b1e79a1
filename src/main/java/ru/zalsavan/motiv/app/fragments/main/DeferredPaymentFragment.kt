/*
 * Shows the deferred-payment service screen as a Mosby MVI fragment, passing user intents to
 * `DeferredPaymentPresenter` through two `BehaviorSubject`s and drawing whatever
 * `DeferredPaymentState` the presenter renders back. Each `onStart` pushes a value into the
 * preload subject, and the presenter answers with `Loading`, `InternetState` or `MainDataState`.
 * `MainDataState` fills the banner, the text fields and a stepped seekbar built from
 * `min_sum`/`max_sum`/`interval`, then wires up the buttons. The connect button either reads the
 * chosen sum back out of `tvPaymentValue` and emits it on `activateService`, or opens
 * `PaymentFragment`. Error and success states show a dialog whose OK button swaps the container
 * back to `MainPageFragment`.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.mosby3.mvi.MviFragment
import io.reactivex.subjects.BehaviorSubject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentDeferredPaymentBinding
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.models.PaymentSum
import ru.zalsavan.motiv.app.payments.PaymentFragment
import ru.zalsavan.motiv.app.presenters.main.DeferredPaymentPresenter
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.states.main.DeferredPaymentState
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.seekbar.IndicatorSeekBar
import ru.zalsavan.motiv.app.utils.seekbar.OnSeekChangeListener
import ru.zalsavan.motiv.app.utils.seekbar.SeekParams
import ru.zalsavan.motiv.app.views.main.DeferredPaymentView

class DeferredPaymentFragment : MviFragment<DeferredPaymentView, DeferredPaymentPresenter>(),
    DeferredPaymentView {

    companion object {
        fun newInstance(): DeferredPaymentFragment {
            return DeferredPaymentFragment()
        }
    }

    private lateinit var binding: FragmentDeferredPaymentBinding
    /**
     * Intent stream for activating the service with the chosen sum; as a `BehaviorSubject`, it
     * hands a subscriber that attaches later the most recent `PaymentSum`.
     */
    private lateinit var activateService: BehaviorSubject<PaymentSum>
    private lateinit var preLoadTrigger: BehaviorSubject<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subjects are created in `onCreate` rather than with the view, so the same instances
        // are handed to the presenter for as long as this fragment object lives.
        activateService = BehaviorSubject.create()
        preLoadTrigger = BehaviorSubject.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `render` writes to `binding` in every branch, so states must not arrive before this
        // assignment.
        binding = FragmentDeferredPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createPresenter(): DeferredPaymentPresenter {
        return DeferredPaymentPresenter(requireContext())
    }

    /**
     * Requires the host to be `MainPageActivity`; any other activity makes the cast throw
     * `ClassCastException`.
     */
    override fun onResume() {
        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.deferred_payment),
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
            true
        )
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The emitted number itself is not used here; each emission asks the presenter to reload
        // the screen data, once per `onStart`.
        preLoadTrigger.onNext(1)
    }

    override fun activateService(): BehaviorSubject<PaymentSum> {
        return activateService
    }

    override fun preLoadIntent(): BehaviorSubject<Int> {
        return preLoadTrigger
    }

    override fun render(state: DeferredPaymentState) {
        when (state) {
            is DeferredPaymentState.InternetState -> {
                // When connectivity is back, loading is requested again; otherwise the no-internet
                // overlay stays visible. The progress bar is hidden in both cases.
                if (state.active) preLoadTrigger.onNext(1)
                else binding.noInternetView.root.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
            }
            is DeferredPaymentState.Loading -> binding.progress.visibility = View.VISIBLE
            is DeferredPaymentState.MainDataState -> {
                binding.progress.visibility = View.GONE
                binding.noInternetView.root.visibility = View.GONE

                // Вставка баннера
                if (!state.banners.isNullOrEmpty()) {
                    // Only the first banner and the path of its first media entry are loaded; any
                    // others are ignored.
                    if (!state.banners[0].media.isNullOrEmpty()) {
                        Glide.with(requireContext())
                            .load(state.banners[0].media!![0].path)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(binding.ivBanner)
                    }
                }

                // Вставка информации о сервисе и балансе
                // Срок услуги
                if (state.paymentInfoResponse.duration == null) binding.validDays.visibility =
                    View.GONE
                else {
                    binding.validDays.visibility = View.VISIBLE
                    binding.tvValidDaysValue.text = "${state.paymentInfoResponse.duration} дней"
                }
                // Сумма к платежу
                if (state.paymentInfoResponse.pay_sum == null) binding.paymentSum.visibility =
                    View.GONE
                else {
                    binding.paymentSum.visibility = View.VISIBLE
                    binding.tvPaymentValue.text = "${state.paymentInfoResponse.pay_sum} ₽"
                }
                // Seekbar с шагом
                // Создание массива из чисел
                val min = state.paymentInfoResponse.min_sum
                val max = state.paymentInfoResponse.max_sum
                val interval = state.paymentInfoResponse.interval
                // The seekbar is shown only when all three bounds are present; otherwise it is
                // hidden.
                if (min != null && max != null && interval != null) {
                    // Builds the tick values from `min` up in steps of `interval`, with `max`
                    // always appended last. Example: min 100, max 500, interval 150 gives 100,
                    // 250, 400; 550 is not below 500, so the loop stops and 500 is added, giving
                    // [100, 250, 400, 500]. When `min == max` the list is [min, min] and the
                    // seekbar is hidden.
                    val numbers = mutableListOf(min)
                    var i = 1
                    while (min + interval * i < max) {
                        numbers.add(min + interval * i)
                        i++
                    }
                    numbers.add(max)
                    val strNumbers = numbers.map { it.toString() }.toTypedArray()
                    // The listener below writes through this captured reference to the binding
                    // that existed when this state was rendered.
                    val screenBinding = binding

                    binding.paymentSeekbar.apply {
                        visibility = if (max == min) View.GONE else View.VISIBLE
                        // текст подсказки под текущей позицией
                        setIndicatorTextFormat("\${TICK_TEXT}")
                        // текст (min и max значения) делений только на обоих концах строки ползунка
                        showBothEndsTickTextsOnly(true)
                        // подписи делений
                        customTickTexts(*strNumbers)
                        // The tick count equals the list size, so the thumb position reported by
                        // the seekbar can index `numbers` directly.
                        tickCount = numbers.size
                        progress = max

                        setOnSeekChangeListener(object : OnSeekChangeListener {
                            override fun onSeeking(seekParams: SeekParams?) {
                                seekParams?.let {
                                    // Example: thumb position 1 on [100, 250, 400, 500] shows "250
                                    // ₽". The service price becomes (250 * 0.1).toInt() = 25, and
                                    // 255 would give 25.5 truncated to 25. This text is later
                                    // parsed by the connect button.
                                    val newPaymentSum = numbers[it.thumbPosition]
                                    screenBinding.tvPaymentValue.text = "$newPaymentSum ₽"
                                    // установка цены сервиса в 10 процентов от суммы к платежам
                                    screenBinding.tvServicePrice.text = "${(newPaymentSum * 0.1).toInt()} ₽"
                                }
                            }

                            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                            }

                            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                            }

                        })
                    }
                } else binding.paymentSeekbar.visibility = View.GONE
                // Стоимость сервиса
                if (state.paymentInfoResponse.service_amount == null) binding.priceService.visibility =
                    View.GONE
                else {
                    binding.priceService.visibility = View.VISIBLE
                    // Set after the seekbar setup, so the price shown first is the server's
                    // `service_amount`; it changes only once the user drags the thumb.
                    binding.tvServicePrice.text = "${state.paymentInfoResponse.service_amount} ₽"
                }
                binding.tvAdditionalService.visibility = View.VISIBLE

                // Кнопка отложенного платежа
                // Если услуга не подключена
                if (state.paymentInfoResponse.payment_available) {
                    // The button label doubles as the mode flag: the click handler below compares
                    // the text with "Подключить" to choose between activation and top-up.
                    binding.btnConnect.text = "Подключить"
                    binding.btnConnect.visibility = View.VISIBLE
                }
                // если услуга подключена и есть отложенный платёж
                else if (!state.paymentInfoResponse.payment_available && state.paymentInfoResponse.balance_info != null) {
                    binding.btnConnect.text = "Пополнить баланс"
                    binding.btnConnect.visibility = View.VISIBLE
                }
                // если услуга подключена, но нет отложенного платежа
                else binding.btnConnect.visibility = View.GONE
                // Дата окончания услуги
                if (state.paymentInfoResponse.expired_day != null) {
                    binding.endDate.visibility = View.VISIBLE
                    binding.tvEndDateValue.text = state.paymentInfoResponse.expired_day
                } else binding.endDate.visibility = View.GONE
                // Текст инфоблока под ценой на сервис
                // Текст для неподключенной услуги
                if (state.paymentInfoResponse.info_text != null) {
                    binding.tvInfoText.visibility = View.VISIBLE
                    binding.tvInfoText.text = state.paymentInfoResponse.info_text
                } else binding.tvInfoText.visibility = View.GONE

                // Текст об отложенном платеже на балансе
                if (state.paymentInfoResponse.balance_info != null) {
                    binding.tvInfoText.visibility = View.VISIBLE
                    binding.tvInfoText.text = state.paymentInfoResponse.balance_info
                } // Текст остается предыдущим, если нет текста об отложенном платеже от сервера
                else if (state.paymentInfoResponse.info_text == null) binding.tvInfoText.visibility =
                    View.GONE

                // Кнопка все в порядке
                if (!state.paymentInfoResponse.payment_available && state.paymentInfoResponse.info_text == null && state.paymentInfoResponse.balance_info == null)
                    binding.btnProcess.visibility = View.VISIBLE
                else binding.btnProcess.visibility = View.GONE

                // Reassigned on every `MainDataState`, replacing the previous listener. Every
                // service's dropdown is searched and each match overwrites the last, so the match
                // in the last service that has one wins. With no match, empty strings are passed
                // on.
                binding.tvAdditionalService.setOnClickListener {
                    var param = ""
                    var value = ""
                    state.catalogServicesResponse.services.forEach { catalogService ->
                        catalogService.info_dropdown.find { infoDropdown -> infoDropdown.param == "Особенности предоставления услуги" }
                            ?.let {
                                param = it.param
                                value = it.value
                            }
                    }
                    val fragment = FeaturesOfTheServiceFragment.newInstance(
                        param,
                        value,
                        "Отложенный платеж"
                    )
                    val fragmentManager = requireActivity().supportFragmentManager
                    fragmentManager.beginTransaction().apply {
                        addToBackStack("deferred payment")
                        // Uses `add`, so this screen stays in the container underneath; the
                        // back-stack entry lets Back remove the features screen and return here.
                        add(R.id.container, fragment, fragment::class.java.simpleName)
                        commit()
                    }
                }

                binding.btnConnect.setOnClickListener {
                    // Compares against the label set during render; "Пополнить баланс" or any
                    // other label takes the top-up branch.
                    if (binding.btnConnect.text == "Подключить") {
                        val newPaymentSum =
                            binding.tvPaymentValue.text.toString().dropLast(2).toInt()
                        activateService.onNext(PaymentSum(newPaymentSum))
                    } else {
                        val mainAccountNumber =
                            PreferenceHelper.customPrefs(requireContext(), "AUTH_PREFS")
                        val phoneNumber =
                            if (SessionManager.isMainAccountSelected(requireContext())) {
                                // основной аккаунт
                                mainAccountNumber.getString("phone number", null)
                            } else {
                                // дополнительный аккаунт
                                SessionManager.selectedPhoneNumber
                            }
                        val fragment = PaymentFragment.newInstance(
                            phoneNumber
                        )
                        val fragmentManager = requireActivity().supportFragmentManager
                        fragmentManager.beginTransaction().apply {
                            addToBackStack("payment")
                            // Unlike the features screen, the payment screen replaces this one,
                            // but it is recorded on the back stack so Back restores this fragment.
                            replace(R.id.container, fragment, fragment::class.java.simpleName)
                            commit()
                        }
                    }

                }

                Log.d("Dake", "${state.catalogServicesResponse}")
            }
            is DeferredPaymentState.ShowErrorMessage -> {
                binding.progress.visibility = View.GONE
                // The dialog is not cancelable, so OK is the only way out. It replaces the
                // container with a fresh `MainPageFragment` without a back-stack entry.
                MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                    .setMessage(Html.fromHtml("<b>${state.message}</b>"))
                    .setPositiveButton("OK") { _, _ ->
                        val fragment = MainPageFragment()
                        parentFragmentManager.beginTransaction().replace(
                            R.id.container,
                            fragment,
                            fragment::class.java.simpleName
                        ).commit()
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            }
            is DeferredPaymentState.ServiceActivated -> {
                binding.progress.visibility = View.GONE
                // This dialog keeps the default cancelable behaviour, so dismissing it without OK
                // leaves the user on this screen; OK replaces the container with a new
                // `MainPageFragment`.
                MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                    .setMessage("Услуга успешно подключена")
                    .setPositiveButton("OK") { _, _ ->
                        val fragment = MainPageFragment()
                        parentFragmentManager.beginTransaction().replace(
                            R.id.container,
                            fragment,
                            fragment::class.java.simpleName
                        ).commit()
                    }
                    .create()
                    .show()
            }
        }
    }
}
