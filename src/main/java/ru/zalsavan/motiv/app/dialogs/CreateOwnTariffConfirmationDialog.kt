/*
 * A bottom-sheet dialog that shows the details of a configured tariff and sends it off with the
 * e-mail the user typed. onCreate makes the subject, onViewCreated fills the views from
 * ownTariffInfo and wires the button, and operationIntent hands that subject to the MVI base as
 * the intent stream. Each tap pushes a NewTariffRequestTemp into the subject. The presenter's
 * answers come back through render as OwnTariffConfirmationState values, which toggle the button
 * and progress bar and show alerts or navigate. The subject must exist before operationIntent is
 * read, which is why onCreate creates it.
 */
package ru.zalsavan.motiv.app.dialogs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yandex.metrica.YandexMetrica

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.OwnTariffCreateDialogBinding
import ru.zalsavan.motiv.app.fragments.InternetLostFragment
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.models.NewTariffRequestTemp
import ru.zalsavan.motiv.app.models.main.ownTariff.CreateOwnTariffRequest
import ru.zalsavan.motiv.app.models.main.ownTariff.OptionsOwnTariff
import ru.zalsavan.motiv.app.models.main.ownTariff.OwnTariffInfo
import ru.zalsavan.motiv.app.presenters.main.OwnTariffConfirmationPresenter
import ru.zalsavan.motiv.app.states.main.OwnTariffConfirmationState
import ru.zalsavan.motiv.app.utils.MetricUtil
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.views.main.CreateOwnTariffDialogConfirmationView

class CreateOwnTariffConfirmationDialog() :
    BaseBottomDialogMVI<CreateOwnTariffDialogConfirmationView, OwnTariffConfirmationState, OwnTariffConfirmationPresenter>(),
    CreateOwnTariffDialogConfirmationView {

    /**
     * Handed on by newInstance. A dialog that the system recreates has none, and closes itself.
     */
    lateinit var ownTariffInfo: OwnTariffInfo

    /**
     * Sets the lateinit from the caller. The no-argument primary constructor is the one the
     * framework uses when recreating, and it leaves the field unset.
     */
    constructor(ownTariffInfo: OwnTariffInfo) : this() {
        this.ownTariffInfo = ownTariffInfo
    }

    companion object {
        fun newInstance(ownTariffInfo: OwnTariffInfo) =
            CreateOwnTariffConfirmationDialog(ownTariffInfo)
    }

    /**
     * Throws IllegalStateException if read while _binding is null, that is before onCreateView has
     * run.
     */
    private val binding get() = checkNotNull(_binding)
    private var _binding: OwnTariffCreateDialogBinding? = null
    /**
     * A PublishSubject delivers only to subscribers present when onNext runs, so a tap emitted
     * before anyone subscribes is not replayed.
     */
    private lateinit var operationTrigger: PublishSubject<NewTariffRequestTemp>

    /**
     * requireContext throws if the dialog is not attached when the presenter is built.
     */
    override fun createPresenter(): OwnTariffConfirmationPresenter = OwnTariffConfirmationPresenter(requireContext())

    /**
     * Returns the subject itself, typed as a plain Observable so callers cannot push into it.
     */
    override fun operationIntent(): Observable<NewTariffRequestTemp> = operationTrigger

    @SuppressLint("SetTextI18n")
    override fun render(state: OwnTariffConfirmationState) {
        when (state) {
            is OwnTariffConfirmationState.Loading -> {
                // While a request is running the button is hidden, so it cannot be tapped a second
                // time.
                binding.btnProcess.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            }
            is OwnTariffConfirmationState.ErrorShown -> {
                binding.btnProcess.visibility = View.VISIBLE
                binding.btnProcess.isEnabled = true
                binding.progressBar.visibility = View.GONE
                val error = state.error
                // The error alert is shown first and this dialog is then dismissed, so the alert
                // is what the user is left with.
                AlertDialog.Builder(context)
                    .setMessage(error)
                    .setPositiveButton("OK") { _, _ -> }
                    .create()
                    .show()
                dismiss()
            }
            is OwnTariffConfirmationState.TariffProcessed -> {
                // Rebuilds the request from the e-mail field's current text, only for the metric
                // event below.
                val request = CreateOwnTariffRequest(
                    email = binding.etEnterEmail.text.toString(),
                    constructor = ownTariffInfo.constructor
                )
                // The flag picks the event name. On the other path the payload is nested under
                // MetricUtil.changeTariffText as the key.
                if (MetricUtil.isFromMainChangeTariff) {
                    YandexMetrica.reportEvent(
                        "Клик Настрой Свой тариф",
                        "{\"Клик на Подключить, email - ${binding.etEnterEmail.text}, конструктор - ${request.constructor}\" : \"Конверсия\"}"
                    )
                } else {
                    YandexMetrica.reportEvent(
                        "Мой Тариф",
                        "{\"${MetricUtil.changeTariffText}\" : " +
                                "{\"Клик на Подключить, email - ${binding.etEnterEmail.text}, конструктор - ${request.constructor}\" : \"Конверсия\"}}"
                    )
                }
                binding.btnProcess.visibility = View.VISIBLE
                binding.btnProcess.isEnabled = true
                binding.progressBar.visibility = View.GONE
                // The success alert cannot be cancelled, so the user leaves only through OK. OK
                // swaps in MainPageFragment, selects the home tab and closes this dialog.
                AlertDialog.Builder(context)
                    .setMessage("Ваш тариф успешно подключён. Информация о тарифе обновится в течение нескольких минут")
                    .setPositiveButton("OK") { _, _ ->
                        val fragment = MainPageFragment()
                        // The safe calls skip the transaction when no activity is attached.
                        activity?.supportFragmentManager
                            ?.beginTransaction()
                            ?.replace(
                                R.id.container,
                                fragment,
                                fragment.javaClass.simpleName
                            )?.commit()
                        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
                            .selectedItemId = R.id.navigation_home
                        this.dismiss()
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            }
            is OwnTariffConfirmationState.EmailNotCorrect -> {
                // The progress bar is left as it is, and only the button and the field error
                // change.
                binding.btnProcess.isEnabled = true
                binding.layoutTextInputEnterEmail.error = "Неверно указан e-mail"
            }
            is OwnTariffConfirmationState.InternetState -> {
                // Added to the back stack under "internetlost", so Back returns to the screen that
                // was replaced.
                val fragment = InternetLostFragment()
                requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack("internetlost")
                    .replace(R.id.container, fragment)
                    .commit()
                dismiss()
                binding.btnProcess.isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        operationTrigger = PublishSubject.create()
        // Runs before any view work, so onViewCreated must check the same condition again before
        // it touches ownTariffInfo.
        if (!::ownTariffInfo.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the dialog framework attaches the returned
        // root.
        _binding = OwnTariffCreateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated without its inputs: it is closing.
        if (!::ownTariffInfo.isInitialized) return

        // Copies the option codes and drops DATA_UNLIM and SMS_PACK, which get their own rows
        // below. For example, [DATA_UNLIM, ROUTER, IVI] becomes [ROUTER, IVI].
        val selectedElements = mutableListOf<String>()
        selectedElements.addAll(ownTariffInfo.constructor.options ?: ArrayList())
        selectedElements.remove("DATA_UNLIM")
        selectedElements.remove("SMS_PACK")

        binding.btnProcess.setOnClickListener {
            // Disabled at once to block double taps. render turns it back on for the error,
            // success, e-mail and connection states.
            binding.btnProcess.isEnabled = false
            val request = CreateOwnTariffRequest(
                email = binding.etEnterEmail.text.toString(),
                constructor = ownTariffInfo.constructor
            )
            // Stops Back and outside touches from closing the dialog once a request has been sent.
            this.isCancelable = false
            if (MetricUtil.isFromMainChangeTariff) {
                YandexMetrica.reportEvent(
                    "Клик Настрой Свой тариф",
                    "Клик на Подключить, email - ${binding.etEnterEmail.text}, конструктор - ${request.constructor}"
                )
            } else {
                YandexMetrica.reportEvent(
                    "Мой Тариф", "{\"${MetricUtil.changeTariffText}\" : " +
                            "\"Клик на Подключить, email - ${binding.etEnterEmail.text}, конструктор - ${request.constructor}\"}"

                )
            }
            // Carries button_disabling_time along with the request to whoever handles the intent
            // stream.
            operationTrigger.onNext(NewTariffRequestTemp(request, ownTariffInfo.button_disabling_time))
        }

        binding.tvServiceName.text = (ownTariffInfo.constructor.alias)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvAbonValue.text = "${ownTariffInfo.abon}₽/мес"

        // The discounted price row appears only when abon_discount is present.
        if (ownTariffInfo.abon_discount != null) {
            binding.tvAbonWithDiscountValue.text =
                "${ownTariffInfo.abon_discount}${resources.getString(R.string.rub_value)}"
        } else {
            binding.abonWithDiscountLayout.visibility = View.GONE
        }

        // Takes the first details_message entry of type "discount_period". Its row shows only when
        // both a discounted price and this value exist.
        val discount = ownTariffInfo.details_message.firstOrNull { it.type == "discount_period" }
        val discountValue = discount?.value

        if (ownTariffInfo.abon_discount != null && discountValue != null) {

            binding.tvDiscountPeriodValue.text = discountValue
        } else {
            binding.discountPeriodLayout.visibility = View.GONE
        }

        // A null options list counts as "not contained", so the data amount in GB is shown.
        if (ownTariffInfo.constructor.options?.contains("DATA_UNLIM") == true) {
            binding.tvAddData.text = "Безлимит"
        } else {
            binding.tvAddData.text = "${ownTariffInfo.constructor.data} ГБ"
        }

        binding.tvAddVoice.text = "${ownTariffInfo.constructor.min} мин"


        // The SMS row is hidden unless SMS_PACK was chosen.
        if (ownTariffInfo.constructor.options?.contains("SMS_PACK") == true) {
            binding.tvAddSMS.text = "50 СМС"
        } else {
            binding.addSMSView.visibility = View.GONE
        }

        if (ownTariffInfo.description_options != null) {
            binding.tvIviYoutube.text =
                "${ownTariffInfo.description_options}"
        } else {
            binding.tvIviYoutube.visibility = View.GONE
        }

        if (ownTariffInfo.info_text != null) {
            binding.tvInfoText.text = ownTariffInfo.info_text
            binding.tvInfoText.visibility = View.VISIBLE
        } else {
            binding.tvInfoText.visibility = View.GONE
        }


        //Для списка опций
        if (selectedElements.isNotEmpty()) {
            // Every remaining code must have an entry of the same type in ownTariffInfo.options.
            // Otherwise first throws NoSuchElementException and the view setup fails.
            val optionsName = mutableListOf<String>()
            val list = mutableListOf<OptionsOwnTariff>()
            selectedElements.forEach { element ->
                optionsName.add("+ ${ownTariffInfo.options.first { e -> e?.type == element }?.name}")
                if (element != "ROUTER" && element != "IVI") {
                    list.add(ownTariffInfo.options.first { e -> e?.type == element }!!)
                }
            }
            // The "+ name" strings are joined into one text by
            // TextConverter.getOwnTariffOptionsName.
            binding.tvListOptions.text =
                TextConverter().getOwnTariffOptionsName(optionsName.toList())

            // The fee description shows only when there are extra options and the text is not
            // blank.
            if (!ownTariffInfo.subscription_fee_inc.isNullOrBlank()) {
                binding.tvDescriptionAbon.text = ownTariffInfo.subscription_fee_inc
            } else {
                binding.tvDescriptionAbon.visibility = View.GONE
            }
        } else {
            binding.tvListOptions.visibility = View.GONE
            binding.tvDescriptionAbon.visibility = View.GONE
        }
    }
}
