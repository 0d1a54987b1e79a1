/*
 * Drives a screen where the user builds a custom mobile tariff from a minutes picker, a data
 * picker and a list of options, and sees its monthly price. It uses Mosby MVI: user actions go
 * into Rx subjects exposed as intent observables, the presenter turns them into OwnTariffState
 * values, and render() applies each state to the view. The mutable constructor field holds the
 * current selection (minutes, data and option codes); pickers, manual entry and option toggles all
 * edit it and then push it through changeOptionsTrigger or manualInputCloseTrigger. Flags such as
 * isInfinity, isInfinityChange and isInfinityOptionsChange carry a change to unlimited data from
 * the handler that makes it to the later render() branch that rebuilds the pickers or the options
 * list.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.mosby3.mvi.MviFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.yandex.metrica.YandexMetrica
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.OptionsOwnTariffAdapter
import ru.zalsavan.motiv.app.adapters.PickerConditionsOwnTariffAdapter
import ru.zalsavan.motiv.app.databinding.FragmentOwnTariffBinding
import ru.zalsavan.motiv.app.dialogs.CreateOwnTariffConfirmationDialog
import ru.zalsavan.motiv.app.dialogs.DescriptionAboutBottomSheet
import ru.zalsavan.motiv.app.dialogs.OwnTariffAboutDialog
import ru.zalsavan.motiv.app.layoutManagers.SliderLayoutManager
import ru.zalsavan.motiv.app.listeners.IOnBackPressed
import ru.zalsavan.motiv.app.listeners.OnOwnTariffDataChangeListener
import ru.zalsavan.motiv.app.listeners.OnOwnTariffOptionToggleChangeListener
import ru.zalsavan.motiv.app.listeners.OnOwnTariffSlidersItemClickListener
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.main.ownTariff.ManualInputModel
import ru.zalsavan.motiv.app.models.main.ownTariff.OwnTariffConstructor
import ru.zalsavan.motiv.app.models.main.ownTariff.OwnTariffInfo
import ru.zalsavan.motiv.app.presenters.main.OwnTariffPresenter
import ru.zalsavan.motiv.app.states.main.OwnTariffState
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.utils.MetricUtil
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.ScreenUtils
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.utils.TariffNameTextWatcher
import ru.zalsavan.motiv.app.utils.hideKeyboard
import ru.zalsavan.motiv.app.views.main.OwnTariffView

class OwnTariffFragment : MviFragment<OwnTariffView, OwnTariffPresenter>(), OwnTariffView,
    ConnectivityReceiver.ConnectivityReceiverListener, OnOwnTariffOptionToggleChangeListener,
    OnOwnTariffDataChangeListener, OnOwnTariffSlidersItemClickListener, IOnBackPressed {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so binding must only be read while the view exists.
     */
    private var _binding: FragmentOwnTariffBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView. This is
     * why the countdown timer callbacks wrap their binding access in try blocks.
     */
    private val binding: FragmentOwnTariffBinding
        get() = _binding!!

    override fun createPresenter(): OwnTariffPresenter =
        OwnTariffPresenter(requireContext())

    /**
     * Set when unlimited data is switched on or off. The "ГБ" branch of ManualInputClose reads it
     * to refresh the options list, then clears it.
     */
    private var isInfinityChange = false
    /**
     * Set when unlimited data is toggled from an option switch or by typing a value above the
     * maximum. The ChangeOptions branch of render() reads it to rebuild the data picker, then
     * clears it.
     */
    private var isInfinityOptionsChange = false
    /**
     * Starts with -1 for minutes and data. onResume only re-sends the selection to the presenter
     * once both values have been replaced by real ones.
     */
    private var constructor = OwnTariffConstructor(null, -1, -1, null, null)
    /**
     * Cleared on every keystroke in the name field and set again only by a CheckOwnTariffName
     * result. The create button therefore does nothing while a name check is still pending.
     */
    private var nameIsValid = true

    /**
     * Never emits, so the presenter receives no events from this intent.
     */
    override fun changeTariffName(): Observable<String> {
        return Observable.never()
    }

    /**
     * Preload, manual-input-open and change-options use BehaviorSubject, which replays the last
     * value to a new subscriber. The network and manual-input-close subjects are PublishSubjects
     * and only deliver values sent after subscription.
     */
    private lateinit var preloadTrigger: BehaviorSubject<OwnTariffConstructor>
    private lateinit var networkAvailabilityTrigger: PublishSubject<Boolean>
    private lateinit var manualInputTrigger: BehaviorSubject<String>
    private lateinit var checkTariffNameTrigger: PublishSubject<String>
    private lateinit var manualInputCloseTrigger: PublishSubject<ManualInputModel>
    private lateinit var changeOptionsTrigger: BehaviorSubject<OwnTariffConstructor>
    /**
     * True until the first MainData state has been rendered for the current view. onDestroyView
     * resets it so a recreated view renders MainData again.
     */
    private var isFirst = true
    private lateinit var optionsAdapter: OptionsOwnTariffAdapter
    /**
     * Last tariff data received from the presenter. removeInfinityData, getMinutes and the create
     * button depend on it being set by a MainData, ManualInputClose or ChangeOptions state.
     */
    private var ownTariffInfo: OwnTariffInfo? = null
    /**
     * True while the selection includes the "DATA_UNLIM" option. It decides whether the data
     * picker scrolls to its appended unlimited entry or to the numeric data value.
     */
    private var isInfinity = true
    /**
     * One layout manager per picker is kept for the fragment's whole life. onDestroyView detaches
     * both from their RecyclerViews, because a RecyclerView rejects a layout manager that is still
     * attached to another one.
     */
    val layoutManagerMin = SliderLayoutManager(context)

    val layoutManagerData = SliderLayoutManager(context)

    /*  -------- Mobile.Intents-------- */
    override fun getPreloadIntent(): Observable<OwnTariffConstructor> =
        preloadTrigger

    override fun checkInternetConnectivityIntent(): Observable<Boolean> =
        networkAvailabilityTrigger

    /**
     * Every character typed marks the name invalid at once. Only the text that stays unchanged for
     * 300 ms reaches the presenter, which answers with a CheckOwnTariffName state.
     */
    override fun checkTariffNameIntent(): Observable<String> =
        RxTextView.textChanges(binding.etTariffName)
            .map {
                nameIsValid = false
                it
            }
            .debounce(
                300,
                TimeUnit.MILLISECONDS
            ).flatMap {
                Observable.just(
                    it.toString()
                )
            }

    override fun manualInputOpenIntent(): Observable<String> =
        manualInputTrigger

    override fun manualInputCloseIntent(): Observable<ManualInputModel> =
        manualInputCloseTrigger

    override fun changeOptionsIntent(): Observable<OwnTariffConstructor> =
        changeOptionsTrigger


    private var isOwnTariff = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Decides whether the toolbar title in onResume offers to change the user's own tariff
            // or to connect a new one.
            isOwnTariff = it.getBoolean("IS_OWN_TARIFF")
        }
    }

    /*  -------- render -------- */
    override fun render(state: OwnTariffState) {
        // Each state from the presenter is applied here on the view. Several branches also replace
        // ownTariffInfo, constructor and aboutDialog, so later handlers work on the most recently
        // received tariff data.
        when (state) {
            is OwnTariffState.Loading -> {
                binding.noInternetView.root.visibility = View.GONE
                binding.mainDataOwnTariff.visibility = View.GONE
                binding.pbOwnTariff.visibility = View.VISIBLE
            }
            is OwnTariffState.LoadingUpdate -> {
                binding.noInternetView.root.visibility = View.GONE
                binding.pbOwnTariff.visibility = View.VISIBLE
            }
            is OwnTariffState.InternetState -> {
                // When the connection returns, the current selection is sent again through
                // changeOptionsTrigger, so the presenter reloads prices for what is already on
                // screen.
                if (state.active) {
                    binding.mainDataOwnTariff.visibility = View.VISIBLE
                    binding.noInternetView.root.visibility = View.GONE
                    changeOptionsTrigger.onNext(constructor)
                } else {
                    binding.mainDataOwnTariff.visibility = View.GONE
                    binding.pbOwnTariff.visibility = View.GONE
                    binding.noInternetView.root.visibility = View.VISIBLE
                }
            }

            is OwnTariffState.MainData -> {
                // MainData is rendered only once per view. Later updates arrive as ChangeOptions or
                // ManualInputClose, so repeated MainData emissions cannot overwrite the user's
                // edits.
                if (isFirst) {
                    ownTariffInfo = state.ownTariffInfo
                    // The confirmation dialog is rebuilt from each new tariff data, so it always
                    // describes the latest price and selection.
                    aboutDialog = CreateOwnTariffConfirmationDialog.newInstance(state.ownTariffInfo)
                    constructor = state.ownTariffInfo.constructor
                    // Must run after ownTariffInfo is assigned, because removeInfinityData
                    // dereferences it with !!.
                    removeInfinityData(constructor.data)
                    renderMainData(state.ownTariffInfo)
                    isFirst = false
                }
            }

            is OwnTariffState.ManualInputOpen -> {
                // The "минут" tag switches the minutes picker to a text field. Any other tag
                // switches the data picker instead.
                if (state.interval == "минут") {
                    binding.rvMinutesPicker.visibility = View.GONE
                    binding.etMinValue.visibility = View.VISIBLE
                    binding.etMinValue.requestFocus()

                    // The entry is committed by either the IME Done action or the field losing
                    // focus. The listener returns false, so the editor action is not consumed and
                    // the default Done handling still runs.
                    binding.etMinValue.setOnEditorActionListener { v, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            minutesInputed()
                        }
                        false
                    }

                    binding.etMinValue.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            minutesInputed()
                        }
                    }
                } else {
                    binding.rvGbPicker.visibility = View.GONE
                    binding.etDataValue.visibility = View.VISIBLE
                    binding.etDataValue.requestFocus()

                    binding.etDataValue.setOnEditorActionListener { v, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            gbValueInputed()
                        }
                        false
                    }

                    binding.etDataValue.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            gbValueInputed()
                        }
                    }
                }
            }

            is OwnTariffState.ManualInputClose -> {
                // The presenter has recalculated the price for the manually entered value. The
                // edit field is cleared and hidden, and the matching picker is rebuilt from the
                // new scope.
                updateCosts(state.ownTariffInfo)
                when (state.interval) {
                    "минут" -> {
                        binding.etMinValue.setText("")
                        binding.etMinValue.visibility = View.GONE
                        binding.rvMinutesPicker.visibility = View.VISIBLE

                        ownTariffInfo = state.ownTariffInfo
                        ownTariffInfo?.let {
                            aboutDialog = CreateOwnTariffConfirmationDialog.newInstance(it)
                        }
                        constructor = state.ownTariffInfo.constructor
                        // The scroll position is min / 10 minus minutes_min. For example, min 300
                        // with minutes_min 10 scrolls to position 20.
                        setPickerMinutes(state.ownTariffInfo.scope.getMinutesValue())
                        (binding.rvMinutesPicker.layoutManager as SliderLayoutManager).scrollToPosition(
                            constructor.min / 10 - state.ownTariffInfo.scope.minutes_min
                        )

                    }
                    "ГБ" -> {
                        binding.etDataValue.setText("")
                        binding.etDataValue.visibility = View.GONE
                        binding.rvGbPicker.visibility = View.VISIBLE

                        ownTariffInfo = state.ownTariffInfo
                        constructor = state.ownTariffInfo.constructor
                        val gbTmp = ArrayList<Int>()
                        gbTmp.addAll(state.ownTariffInfo.scope.getDataValue())
                        // The extra -1 entry at the end of the data picker stands for unlimited
                        // data. This sentinel is appended in every place that builds the data
                        // picker.
                        gbTmp.add(-1)
                        setPickerData(gbTmp)

                        // With unlimited data the position is the list size minus data_min. For
                        // example, 51 entries with data_min 1 give position 50, which is the
                        // appended -1 entry. Otherwise it is data minus data_min, so 10 GB with
                        // data_min 1 gives position 9.
                        if (isInfinity) {
                            (binding.rvGbPicker.layoutManager as SliderLayoutManager).scrollToPosition(
                                gbTmp.size - state.ownTariffInfo.scope.data_min
                            )
                        } else {
                            (binding.rvGbPicker.layoutManager as SliderLayoutManager).scrollToPosition(
                                state.ownTariffInfo.constructor.data - state.ownTariffInfo.scope.data_min
                            )
                        }

                        // Only when unlimited data was toggled by the manual entry is the options
                        // list reloaded, so that "ROUTER" options appear or disappear with
                        // "DATA_UNLIM".
                        if (isInfinityChange) {
                            val options = state.ownTariffInfo.options?.toMutableList()

                            val contains = constructor.options?.contains("DATA_UNLIM")
                            if (contains != true) {
                                // Options of type "ROUTER" are hidden unless the selection
                                // includes "DATA_UNLIM".
                                options?.removeAll { it?.type == "ROUTER" }
                            }

                            options?.let { optionsAdapter.setData(it, constructor.options) }
                            isInfinityChange = false
                        }
                    }
                }
            }

            is OwnTariffState.ShowErrorMessage -> {
                // The dialog cannot be cancelled, so the user has to tap OK, which only dismisses
                // it.
                MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                    .setMessage(state.message)
                    .setPositiveButton("OK") { p1, p2 ->
                    }.setCancelable(false).create().show()
            }

            is OwnTariffState.ChangeOptions -> {
                // A ChangeOptions state also ends any loading or offline view, because it is the
                // response to every re-sent selection.
                binding.mainDataOwnTariff.visibility = View.VISIBLE
                binding.noInternetView.root.visibility = View.GONE
                binding.pbOwnTariff.visibility = View.GONE

                updateCosts(state.ownTariffInfo)
                ownTariffInfo = state.ownTariffInfo
                ownTariffInfo?.let {
                    aboutDialog = CreateOwnTariffConfirmationDialog.newInstance(it)
                }
                constructor = state.ownTariffInfo.constructor
                // Raises data to data_min when it is below it, for example the -1 unlimited
                // sentinel.
                removeInfinityData(constructor.data)
                val options = ownTariffInfo!!.options?.toMutableList()

                Log.d("options2", options.toString())
                val contains = constructor.options?.contains("DATA_UNLIM")
                if (contains != true) {
                    options?.removeAll { it?.type == "ROUTER" }
                }
                // The adapter gets the filtered list of available options and the selected option
                // codes, so it can show each toggle's state.
                options?.let { optionsAdapter.setData(it.toList(), constructor.options) }

                // Rebuilds the data picker only after an option switch changed unlimited data. A
                // normal option toggle leaves the picker where it is.
                if (isInfinityOptionsChange) {
                    val gbTmp = ArrayList<Int>()
                    gbTmp.addAll(state.ownTariffInfo.scope.getDataValue())
                    gbTmp.add(-1)
                    setPickerData(gbTmp)

                    if (isInfinity) {
                        (binding.rvGbPicker.layoutManager as SliderLayoutManager).scrollToPosition(
                            gbTmp.size - state.ownTariffInfo.scope.data_min
                        )
                    } else {
                        (binding.rvGbPicker.layoutManager as SliderLayoutManager).scrollToPosition(
                            state.ownTariffInfo.constructor.data - state.ownTariffInfo.scope.data_min
                        )
                    }
                    isInfinityOptionsChange = false
                }
            }

            is OwnTariffState.CheckOwnTariffName -> {
                // A rejected name shows an inline error and keeps the create button inactive. An
                // accepted name clears the error and allows creation.
                if (state.isBadWord) {
                    binding.layoutTextInputTariffName.isErrorEnabled = true
                    binding.layoutTextInputTariffName.error =
                        "Данное название тарифа некорректно,\nвведите другое"
                    nameIsValid = false
                } else {
                    binding.layoutTextInputTariffName.isErrorEnabled = false
                    nameIsValid = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the fragment instance, not only as long as its view.
        requireActivity().registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        // The subjects are created in onCreate so they exist before any intent method hands them
        // to the presenter.
        preloadTrigger = BehaviorSubject.create()
        networkAvailabilityTrigger = PublishSubject.create()
        manualInputTrigger = BehaviorSubject.create()
        changeOptionsTrigger = BehaviorSubject.create()
        checkTariffNameTrigger = PublishSubject.create()
        manualInputCloseTrigger = PublishSubject.create()
    }


    private val connectivityReceiver = ConnectivityReceiver()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOwnTariffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sends the current selection on every start. Only the first MainData per view is
        // rendered, so a repeat preload does not reset the user's edits.
        preloadTrigger.onNext(constructor)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the overlay outside a focused manual-entry field commits that entry.
        binding.touchInterceptor.setOnTouchListener { v, event ->
            interceptorTouch(v, event)
        }

        /* запоминаем текущее отступы */
        val dps = ScreenUtils.getScreenWidth(context) / 2 - ScreenUtils.dpToPx(context, 40)

        // The fragment is passed as the listener, so option toggles arrive in onClick(isChecked,
        // optionsType).
        optionsAdapter = OptionsOwnTariffAdapter(this)

        // The description sheet is built with !! on name, description and type, so each option
        // shown here needs all three.
        optionsAdapter.onDescriptionClick = {
            val bottomSheet = DescriptionAboutBottomSheet.newInstance(
                it.name!!,it.description!!,it.type!!)
            bottomSheet.show(requireActivity().supportFragmentManager,"DescriptionAboutBottomSheet")
        }
        /* выставляем ресайклер отступы */
        binding.rvMinutesPicker.setPadding(dps, 0, dps, 0)
        // The side padding is half the screen width minus 40 dp. This lets the first and last
        // picker items scroll to the horizontal centre. For example, on a 1080 px wide screen
        // where 40 dp is 120 px, the padding is 540 - 120 = 420 px on each side.
        binding.rvGbPicker.setPadding(dps, 0, dps, 0)

        binding.etTariffName.addTextChangedListener(TariffNameTextWatcher(binding.etTariffName))

        val pref = PreferenceHelper.customPrefs(requireContext(), "AUTH_PREFS")
        // DISABLE_TIME is an epoch time in milliseconds. 0 means no lock, because that time is
        // always in the past.
        val date = pref.getLong("DISABLE_TIME", 0)

        val c = Calendar.getInstance()
        c.setTime(Date(date))
        val now = Calendar.getInstance()
        // While the stored time is still ahead, the create button is greyed and disabled, and a
        // countdown shows the time left.
        if (c.after(now)) {

            binding.btnTariffChange.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.grey))
            binding.btnTariffChange.setEnabled(false)
            binding.tvDisabled.visibility = View.VISIBLE

            val diference = date - Calendar.getInstance().time.time
            // Shown as whole minutes and remaining seconds without zero padding. For example,
            // 125000 ms left displays "2 : 5".
            binding.tvSeconds.text =
                "${(diference / 1000 / 60).toInt()} : ${(diference / 1000) % 60}"

            binding.tvSeconds.visibility = View.VISIBLE


            // Counts down from the remaining time in one-second ticks. onFinish restores the
            // orange, enabled button and hides the countdown and disabled text.
            val timer = object : CountDownTimer(diference, 1000) {
                @SuppressLint("DefaultLocale")
                override fun onTick(millisUntilFinished: Long) {
                    // The try block absorbs the exception thrown by the binding getter when the
                    // view has been destroyed before the timer fires.
                    try {
                        binding.tvSeconds.text =
                            "${((millisUntilFinished / 1000 / 60).toInt())} : ${(millisUntilFinished / 1000) % 60}"
                    } catch (e: Exception) {
                    }
                }

                @SuppressLint("DefaultLocale")
                override fun onFinish() {
                    try {
                        binding.btnTariffChange.backgroundTintList =
                            ColorStateList.valueOf(resources.getColor(R.color.brightOrange))
                        binding.btnTariffChange.setEnabled(true)
                        binding.tvSeconds.visibility = View.GONE
                        binding.tvDisabled.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }.start()
        }

        binding.btnTariffChange.setOnClickListener {
            // The button is disabled at once to absorb repeated taps. It is re-enabled once the
            // click has been handled.
            binding.btnTariffChange.setEnabled(false)
            // The name typed by the user becomes the tariff alias. An empty name falls back to a
            // default alias before the confirmation dialog opens.
            if (nameIsValid) {
                ownTariffInfo?.constructor?.alias = binding.etTariffName.text.toString()
                if (ownTariffInfo?.constructor?.alias == "") {
                    ownTariffInfo?.constructor?.alias = "Свой_тариф"
                }
                ownTariffInfo?.let {
                    aboutDialog =
                        CreateOwnTariffConfirmationDialog.newInstance(it)

                    aboutDialog?.show(
                        requireActivity().supportFragmentManager,
                        "own_tariff_fragment"
                    )
                    binding.btnTariffChange.setEnabled(true)
                }
            }
            binding.btnTariffChange.setEnabled(true)
        }

        binding.tvOwnTariffMoreDetails.setOnClickListener {
            // Reports the click under one of two analytics events, depending on
            // MetricUtil.isFromMainChangeTariff. The second event's parameters are a small JSON
            // object built from MetricUtil.changeTariffText.
            if(MetricUtil.isFromMainChangeTariff){
                YandexMetrica.reportEvent("Клик Настрой Свой тариф","Клик на Подробнее о тарифе")
            }
            else {
                YandexMetrica.reportEvent(
                    "Мой Тариф","{\""
                            + MetricUtil.changeTariffText
                            + "\" : \""
                            + "Клик на Подробнее о тарифе"+"\"}")
            }
            // The link is made unclickable for 100 ms, so a quick double tap opens the about
            // dialog only once.
            binding.tvOwnTariffMoreDetails.isClickable = false
            ownTariffInfo?.let { OwnTariffAboutDialog.newInstance(it) }?.show(
                requireActivity().supportFragmentManager,
                "own_tariff_fragment"
            )
            Handler().postDelayed(
                { binding.tvOwnTariffMoreDetails.isClickable = true }, 100)
        }
    }

    override fun onResume() {
        super.onResume()
        // The fragment receives connectivity changes only between onResume and onPause, where the
        // listener is released.
        ConnectivityReceiver.connectivityReceiverListener = this
        (requireActivity() as MainPageActivity).setupCustomBar(
            if(isOwnTariff){
                "Изменить Свой тариф"
            }
            else {
                "Подключить свой тариф"
            },
            R.color.basic_background_color, R.color.primary_text_color, true,
            R.drawable.ic_arrow_back, false
        )
        // Re-sends the selection when returning to the screen, but only once real minutes and data
        // have replaced the initial -1 values.
        if (constructor.data != -1 && constructor.min != -1) {
            changeOptionsTrigger.onNext(constructor)
        }


    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.release(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(connectivityReceiver)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a regained connection is forwarded. Losing the connection sends nothing from here.
        if (isConnected) {
            networkAvailabilityTrigger.onNext(isConnected)
        }
    }

    /**
     * Confirmation dialog shown by the create button. Every handler that receives new tariff data
     * replaces it.
     */
    var aboutDialog: CreateOwnTariffConfirmationDialog? = null

    private fun renderMainData(ownTariffInfo: OwnTariffInfo) {
        binding.mainDataOwnTariff.visibility = View.VISIBLE
        binding.noInternetView.root.visibility = View.GONE
        binding.pbOwnTariff.visibility = View.GONE

        val gbTmp = ArrayList<Int>()
        val minTmp = ArrayList<Int>()

        // minTmp is filled but not passed on. The minutes picker is built straight from
        // getMinutesValue().
        minTmp.addAll(ownTariffInfo.scope.getMinutesValue())
        gbTmp.addAll(ownTariffInfo.scope.getDataValue())

        updateCosts(ownTariffInfo)

        val contains = ownTariffInfo.constructor.options?.contains("DATA_UNLIM")
        // The initial unlimited state comes from whether the received selection includes
        // "DATA_UNLIM".
        isInfinity = contains == true


        // The position for a numeric data value is data - 1. This matches the data - data_min used
        // elsewhere only when data_min is 1.
        val pickerSelect = ownTariffInfo.constructor.data - 1

        gbTmp.add(-1)

        binding.tvDisabled.text = ownTariffInfo.disabling_text
        val gbSelect = if (isInfinity) {
            gbTmp.size - 1
        } else {
            pickerSelect
        }

        setPickerMinutes(ownTariffInfo.scope.getMinutesValue())
        setPickerData(gbTmp)

        (binding.rvGbPicker.layoutManager as SliderLayoutManager).scrollToPosition(gbSelect)
        (binding.rvMinutesPicker.layoutManager as SliderLayoutManager).scrollToPosition(
            constructor.min / 10 - ownTariffInfo.scope.minutes_min
        )

        val optionsRV = binding.rvOwnTariffOptions
        optionsRV.layoutManager = LinearLayoutManager(optionsRV.context)
        optionsRV.adapter = optionsAdapter

        val options = ownTariffInfo.options?.toMutableList()
        Log.d("options1", options.toString())

        // Options of type "ROUTER" are hidden unless the selection includes "DATA_UNLIM", as in
        // the other render branches.
        val hasDataUnlim = constructor.options?.contains("DATA_UNLIM")
        if (hasDataUnlim != true) {
            options?.removeAll { it?.type == "ROUTER" }
        }

        options?.let { optionsAdapter.setData(it, ownTariffInfo.constructor.options) }



        // Touches on the options list also commit an open manual entry, as on the overlay.
        optionsRV.setOnTouchListener { v, event ->
            interceptorTouch(v, event)
        }

        //переносим параметры из CommonTransitionVariables в конструктор
        if (CommonTransitionVariables.constructor) {

            // The option codes are rebuilt from scratch, so any options in the received selection
            // are replaced by the ones derived here.
            val options = ArrayList<String>()

            if (CommonTransitionVariables.min > -1) {
                (binding.rvGbPicker.layoutManager as SliderLayoutManager).scrollToPosition(gbSelect)
                constructor.min = CommonTransitionVariables.min
                (binding.rvMinutesPicker.layoutManager as SliderLayoutManager).scrollToPosition(
                    constructor.min / 10 - ownTariffInfo.scope.minutes_min
                )
            }

            // A data value containing "u" selects unlimited data. One containing "r" selects
            // unlimited data with "ROUTER". Any other non-empty value is read as a GB number and
            // scrolled to as data minus data_min.
            if (!CommonTransitionVariables.data.isNullOrEmpty() && CommonTransitionVariables.data.contains("u")) {
                options.add("DATA_UNLIM")
            } else if (!CommonTransitionVariables.data.isNullOrEmpty() && CommonTransitionVariables.data.contains("r")) {
                options.add("DATA_UNLIM")
                options.add("ROUTER")
            } else if (!CommonTransitionVariables.data.isNullOrEmpty()) {
                constructor.data = CommonTransitionVariables.data.toInt()
                (binding.rvGbPicker.layoutManager as SliderLayoutManager).scrollToPosition(constructor.data - ownTariffInfo.scope.data_min)
            }

            //ivi
            if (CommonTransitionVariables.ivi > 0) options.add("IVI")
            //sms
            if (CommonTransitionVariables.sms > 0) options.add("SMS_PACK")
            //social
            if (CommonTransitionVariables.social > 0) options.add("SOCIAL_UNLIM")
            //yt
            if (CommonTransitionVariables.yt > 0) options.add("YOUTUBE_UNLIM")
            //mvoice
            if (CommonTransitionVariables.voice > 0) options.add("MVOICE_UNLIM")

            constructor.options = options

            // Sends the transferred selection so the presenter prices it and replies with a
            // ChangeOptions state.
            changeOptionsTrigger.onNext(constructor)

            CommonTransitionVariables.constructor = false
        }
    }


    /**
     * Returns false after committing an open minutes or data entry, and true when no entry field
     * had focus.
     */
    override fun onBackPressed(): Boolean {
        if (binding.etMinValue.hasFocus()) {
            minutesInputed()
            return false
        }
        if (binding.etDataValue.hasFocus()) {
            gbValueInputed()
            return false
        }
        return true
    }

    /**
     * Clamps and rounds the typed minutes, then lets the presenter recalculate. The reply arrives
     * as a ManualInputClose state with the "минут" tag.
     */
    private fun minutesInputed() {
        constructor.min = getMinutes()

        manualInputCloseTrigger.onNext(ManualInputModel("минут", constructor))
        hideKeyboard(this)
    }

    /**
     * Interprets typed GB against the scope limits. With data_min 1 and data_max 50: typing 0
     * gives 1. Typing 60 without unlimited data keeps the old value and switches "DATA_UNLIM" on.
     * Typing 60 with unlimited data keeps the old value. Typing 20 with unlimited data switches it
     * off and stores 20.
     */
    private fun gbValueInputed() {
        var value = constructor.data
        val isInfinity = constructor.options?.contains("DATA_UNLIM") == true
        val minimum: Int? = ownTariffInfo?.scope?.data_min
        val maximum: Int? = ownTariffInfo?.scope?.data_max

        try {
            // Non-numeric or empty text throws here. The empty catch then leaves value at the
            // current constructor.data.
            value = binding.etDataValue.text.toString().toInt()
            if (value < minimum!!) {
                value = minimum
            } else if (value > maximum!! && !isInfinity) {
                value = constructor.data
                val options = constructor.options?.toMutableList()
                options?.add("DATA_UNLIM")
                // this.isInfinity is the fragment field. The local isInfinity only records the
                // state before this entry.
                this.isInfinity = true
                isInfinityChange = true
                isInfinityOptionsChange = true
                constructor.options = options
            } else if (value > maximum && isInfinity) {
                value = constructor.data
            } else if (isInfinity && value <= maximum && value >= minimum) {
                val options = ArrayList<String>()
                options.addAll(constructor.options?.toMutableList() ?: ArrayList<String>())
                options.remove("DATA_UNLIM")
                constructor.options = options

                this.isInfinity = false
                isInfinityChange = true
            }
        } catch (e: Exception) {

        }

        // "ROUTER" cannot stay selected without "DATA_UNLIM", so it is dropped after any change
        // above removed unlimited data.
        val options = constructor.options?.toMutableList()
        val contains = constructor.options?.contains("DATA_UNLIM")
        if (contains != true) {
            options?.removeAll { it == "ROUTER" }
        }
        constructor.options = options?.toList()

        constructor.data = value

        // The "ГБ" tag routes the presenter's reply to the data branch of ManualInputClose.
        manualInputCloseTrigger.onNext(ManualInputModel("ГБ", constructor))

        hideKeyboard(this)
    }

    /**
     * Commits the focused manual-entry field when a touch lands outside its on-screen bounds. Raw
     * screen coordinates are compared with the field's global visible rectangle. The touch is then
     * passed on as a click on the touched view.
     */
    private fun interceptorTouch(v: View, event: MotionEvent): Boolean {
        if (binding.etDataValue.isFocused) {
            val outRect = Rect()
            binding.etDataValue.getGlobalVisibleRect(outRect)

            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                gbValueInputed()
            }

        } else if (binding.etMinValue.isFocused) {
            val outRect = Rect()
            binding.etMinValue.getGlobalVisibleRect(outRect)

            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                minutesInputed()
            }
        }

        return v.performClick();
    }

    /**
     * Raises constructor.data to data_min when the given value is below it. For example, the -1
     * unlimited sentinel becomes 1 when data_min is 1. Requires ownTariffInfo to be set.
     */
    private fun removeInfinityData(data: Int) {

        if (data < ownTariffInfo!!.scope.data_min) {
            constructor.data = ownTariffInfo!!.scope.data_min
        }
    }

    /**
     * Falls back to the current minutes when the text is not a number. Otherwise it clamps to the
     * scope and rounds up to the next multiple of 10. For example, typing 123 within the limits
     * gives 130.
     */
    private fun getMinutes(): Int {
        var minValue = constructor.min
        try {
            minValue = binding.etMinValue.text.toString().toInt()
            if (minValue < ownTariffInfo!!.scope.minutes_min) {
                minValue = ownTariffInfo!!.scope.minutes_min
            } else if (minValue > ownTariffInfo!!.scope.minutes_max) {
                minValue = ownTariffInfo!!.scope.minutes_max
            }

            minValue = (ceil(minValue / 10.0) * 10).toInt()
        } catch (e: Exception) {

        }
        return minValue
    }

    private fun updateCosts(ownTariffInfo: OwnTariffInfo) {
        // A promotion is shown only when both discount and abon_discount are present. The headline
        // price then shows the discounted fee, and the regular fee goes below it.
        val isPromotion = ownTariffInfo.discount != null && ownTariffInfo.abon_discount != null
        val interval = StringUtils.getMonthInterval(context)

        if (isPromotion) {
            binding.promotion.visibility = View.VISIBLE
            binding.tvAboutDiscountOwnTariff.visibility = View.VISIBLE

            binding.tvPriceOwnTariff.text = "${ownTariffInfo.abon_discount} $interval"
            /* дата окончания */
            val endDate = ownTariffInfo.details_message.firstOrNull { it.type == "discount_period" }

            if (endDate?.value != null) {
                val abonementPrice = ownTariffInfo.abon
                val promotion = ownTariffInfo.discount
                val endDateValue = ownTariffInfo.details_message.first { it.type == "discount_period" }.value
                val endDateMessage = "$abonementPrice $interval  -$promotion% первые $endDateValue"

                val attrs = SpannableString(endDateMessage)
                // Strikes through the first nine characters of the message, which start with the
                // regular fee.
                attrs.setSpan(
                    StrikethroughSpan(), 0,
                    9,
                    0
                )
                binding.tvAboutDiscountOwnTariff.text = attrs
            } else {
                val abonementPrice = ownTariffInfo.abon
                val promotion = ownTariffInfo.discount

                val attrs =
                    SpannableString("$abonementPrice $interval  -$promotion%")
                attrs.setSpan(
                    StrikethroughSpan(), 0,
                    9,
                    0
                )
                binding.tvAboutDiscountOwnTariff.text = attrs
            }
        } else {
            binding.promotion.visibility = View.GONE
            binding.tvAboutDiscountOwnTariff.visibility = View.GONE
            binding.tvPriceOwnTariff.text = "${ownTariffInfo.abon} $interval"
        }
    }

    /**
     * Handles an option switch. An open minutes entry is committed first. The option code is then
     * added to or removed from the selection, and the selection is re-sent.
     */
    override fun onClick(isChecked: Boolean, optionsType: String?) {

        val options = constructor.options?.toMutableList()
        if (binding.etMinValue.visibility == View.VISIBLE) {
            minutesInputed()
        }

        if (isChecked) {
            if (optionsType == "DATA_UNLIM") {
                isInfinity = true
                isInfinityChange = true
                isInfinityOptionsChange = true
            }
            // When the selection has no option list, the toggle is not recorded, because options
            // is null.
            options?.add(optionsType!!)
        } else {
            // Switching unlimited data off also removes "ROUTER", which is only offered with
            // unlimited data.
            if (optionsType == "DATA_UNLIM") {
                isInfinity = false
                isInfinityChange = true
                isInfinityOptionsChange = true
                options?.remove("ROUTER")
            }
            options?.remove(optionsType)
        }

        constructor.options = options

        // If the data entry field is open, its text is cleared and the change goes through
        // gbValueInputed. The empty text fails to parse, so data is unchanged, and the update
        // arrives as ManualInputClose instead of ChangeOptions.
        if (binding.etDataValue.visibility == View.VISIBLE) {
            binding.etDataValue.setText("")
            gbValueInputed()
            return
        }

        changeOptionsTrigger.onNext(constructor)

    }

    /**
     * Handles a picker value. A non-null unlim flag means the unlimited entry was involved: false
     * stores the numeric data and drops "DATA_UNLIM" and "ROUTER", true adds "DATA_UNLIM". A null
     * flag stores data as minutes or GB, depending on the interval tag.
     */
    override fun onClick(data: Int, item: String, unlim: Boolean?) {
        if (unlim != null && !unlim) {
            val options = ArrayList<String>()
            options.addAll(constructor.options?.toMutableList() ?: ArrayList<String>())
            options.remove("DATA_UNLIM")
            options.remove("ROUTER")
            constructor.options = options

            constructor.data = data
            isInfinity = false
            isInfinityChange = true
        } else if (unlim != null && unlim) {
            val options = ArrayList<String>()
            options.addAll(constructor.options?.toMutableList() ?: ArrayList<String>())
            options.add("DATA_UNLIM")
            constructor.options = options
            isInfinity = true
            isInfinityChange = true
        } else if (item == "минут") {
            constructor.min = data
        } else if (item == "ГБ") {
            constructor.data = data
        }

        changeOptionsTrigger.onNext(constructor)
    }

    /**
     * A tap on a slider asks the presenter to open manual entry for that interval. The reply is
     * the ManualInputOpen state.
     */
    override fun onSliderClick(interval: String) {
        manualInputTrigger.onNext(interval)
    }

    /**
     * Rebuilds the minutes picker with the given values, the "минут" tag and the current minutes
     * as the selected value. The selection callback writes the centred value into the price text.
     */
    private fun setPickerMinutes(data: List<Int>) {
        binding.rvMinutesPicker.apply {
            layoutManagerMin.setCallback(object : SliderLayoutManager.OnItemSelectedListener {
                override fun onItemSelected(layoutPosition: Int) {
                    binding.tvPriceOwnTariff.text = data[layoutPosition].toString()
                }
            })
            layoutManager = layoutManagerMin

            adapter = PickerConditionsOwnTariffAdapter(
                this@OwnTariffFragment,
                this@OwnTariffFragment
            ).apply {
                setData(data, "минут", constructor.min)
                callback = (object : PickerConditionsOwnTariffAdapter.Callback {
                    override fun onItemClicked(view: View) {
                        // A tapped item is scrolled to the centre. An open data entry field is
                        // hidden in favour of the data picker.
                        binding.rvMinutesPicker.smoothScrollToPosition(
                            binding.rvMinutesPicker.getChildLayoutPosition(
                                view
                            )
                        )
                        if (binding.etDataValue.isFocused) {
                            binding.etDataValue.visibility = View.GONE
                            binding.rvGbPicker.visibility = View.VISIBLE
                        }
                    }
                })
            }

            this@OwnTariffFragment.binding.rvMinutesPicker.setOnTouchListener { v, event ->
                interceptorTouch(v, event)
            }
        }
    }

    /**
     * Rebuilds the data picker with the given values, which include the -1 unlimited entry
     * appended by the callers. The current data is passed as the selected value.
     */
    private fun setPickerData(data: List<Int>) {
        binding.rvGbPicker.apply {
            layoutManager = layoutManagerData

            adapter = PickerConditionsOwnTariffAdapter(
                this@OwnTariffFragment,
                this@OwnTariffFragment
            ).apply {
                setData(data, "ГБ", constructor.data)
                callback = (object : PickerConditionsOwnTariffAdapter.Callback {
                    override fun onItemClicked(view: View) {
                        binding.rvGbPicker.smoothScrollToPosition(
                            binding.rvGbPicker.getChildLayoutPosition(
                                view
                            )
                        )

                        // A tap on the data picker hides an open minutes entry field and shows the
                        // minutes picker again.
                        if (binding.etMinValue.isFocused) {
                            binding.etMinValue.visibility = View.GONE
                            binding.rvMinutesPicker.visibility = View.VISIBLE
                        }
                    }
                })
            }

            this@OwnTariffFragment.binding.rvGbPicker.setOnTouchListener { v, event ->
                interceptorTouch(v, event)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the long-lived layout managers lets them attach to the pickers of the next
        // view.
        binding.rvMinutesPicker.layoutManager = null
        binding.rvGbPicker.layoutManager = null
        isFirst = true
        _binding = null
    }

    companion object {
        /**
         * The flag is stored under "IS_OWN_TARIFF" and read back in onAttach.
         */
        fun newInstance(isOwnTariff: Boolean): OwnTariffFragment {
            val fragment = OwnTariffFragment()
            val args = Bundle()
            args.putBoolean("IS_OWN_TARIFF", isOwnTariff)
            fragment.arguments = args
            return fragment
        }
    }
}
