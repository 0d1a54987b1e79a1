/*
 * Holds the tariff builder's working state and turns user edits into recalculation requests for
 * its presenter. The current MyTariffInfoV4Entity lives in data. Option, cost and volume edits
 * replace it with copies whose constructor has changed. updateConstructor then pushes the adjusted
 * constructor through updateSubject, which the presenter reaches via update(). Fresh server
 * results come back through updateData. The slider helpers build step lists from data.scope, and
 * the fix helpers clamp typed values and write the corrected value back into the input fields, so
 * data must be set before any of them does work.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.widget.NestedScrollView

import com.hannesdorfmann.mosby3.mvi.MviFragment

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import kotlin.math.ceil
import kotlin.math.roundToInt

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentNewMyTariffBinding
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.ConstructorEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CostType
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.MyTariffInfoV4Entity
import ru.zalsavan.motiv.app.presenters.main.NewMyTariffPresenter
import ru.zalsavan.motiv.app.views.main.NewMyTariffView

abstract class BaseMyTariffFragment : MviFragment<NewMyTariffView, NewMyTariffPresenter>(), NewMyTariffView {

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!
    var data: MyTariffInfoV4Entity? = null

    var changeDataUnlim = false
    protected abstract fun showLoaderButtonTotal(show: Boolean)
    private var _binding: FragmentNewMyTariffBinding? = null
    /**
     * Created in onCreate, so calling update() before onCreate throws for an uninitialized
     * lateinit.
     */
    lateinit var updateSubject: PublishSubject<ConstructorEntity>
    /**
     * Starts at 1 and goes up by one on every request sent by updateConstructor.
     */
    var sendNewRequest = 1
    var disposables = mutableListOf<Disposable>()
    var isNeedShowOffer = true
    var isNeedShowRestrict = true


    /**
     * The presenter gets the stream of constructor changes from here.
     */
    override fun update(): PublishSubject<ConstructorEntity> {
        return updateSubject
    }

    var isOwnTariff = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Decides which of the two bar titles onResume shows.
            isOwnTariff = it.getBoolean("IS_OWN_TARIFF")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateSubject = PublishSubject.create()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewMyTariffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Disposes every subscription in disposables whenever the fragment leaves the foreground.
        unsubscribeTimer()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainPageActivity).setupCustomBar(
            if (isOwnTariff) "Изменить Свой тариф"
            else "Подключить свой тариф",
            R.color.basic_background_color,
            R.color.primary_text_color, true, R.drawable.ic_arrow_back, false
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun updateData(value: MyTariffInfoV4Entity) {
        val oldData = data
        // Once earlier data has non-empty categories, those categories are kept over the ones in
        // value.
        data = if (oldData?.categories != null && !oldData.categories.isNullOrEmpty()) {
            value.copy(
                categories = oldData.categories,
                constructor = if (value.constructor.costType == CostType.FIXED && changeDataUnlim) {
                    value.constructor.copy(
                        min = oldData.constructor.min,
                        data = oldData.constructor.data
                    )
                } else {
                    value.constructor
                }
            )
        } else {
            value
        }
        // The flag applies to one response only and is cleared whatever branch ran.
        changeDataUnlim = false
    }


    fun NestedScrollView.isEnableSwipeToRefresh(): Boolean {
        val rect = Rect()
        getDrawingRect(rect)
        // The drawing rect's top follows the vertical scroll, so this is true only while scrolled
        // less than 200 px from the top.
        return rect.top < 200
    }


    /**
     * Returns true only when the option was new and got stored; returns false if it was already
     * present or data is null.
     */
    fun addOptionInConstructor(option: String, isNeedUpdate: Boolean = true): Boolean {
        data?.let { data ->
            return if (!data.constructor.options.contains(option)){
                val newOptions = data.constructor.options.toMutableSet()
                // only one SMS pack can be selected at a time
                if (option.contains("SMS_PACK_")){
                    val optionsSms = data.constructor.options.find { it.contains("SMS_PACK_") }
                    // For example, options {SMS_PACK_A, X} plus SMS_PACK_B gives {X, SMS_PACK_B}.
                    newOptions.remove(optionsSms)
                }

                newOptions.add(option)
                this.data = data.copy(constructor = data.constructor.copy(options = newOptions))
                if (isNeedUpdate) {
                    updateConstructor()
                }
                true
            }
            else{
                false
            }
        }
        return false
    }

    fun addOptionsInConstructor(newOptions: List<String>, isNeedUpdate: Boolean = true){
        data?.let { data ->

            val options = data.constructor.options.toMutableSet()
            // Drops every current option missing from newOptions and then adds the rest, so the
            // set ends up equal to newOptions without duplicates, and one update covers it all.
            options.removeAll { !newOptions.contains(it) }

            val notIntersection = newOptions.filter { !options.contains(it) }
            options.addAll(notIntersection)
            this.data = data.copy(constructor = data.constructor.copy(options = options))
            if (isNeedUpdate) {
                updateConstructor()
            }
        }
    }

    fun addOptionInConstructor(option: List<String>, isNeedUpdate: Boolean = true) {
        // Each option is added without its own request, so one update follows at the end, and only
        // the last SMS pack in the list survives.
        option.map { addOptionInConstructor(it, false) }
        if (isNeedUpdate) {
            updateConstructor()
        }
    }

    fun removeOptionInConstructor(option: String, isNeedUpdate: Boolean = true): Boolean {
        data?.let { data ->
            return if (data.constructor.options.contains(option)) {
                val newOptions = data.constructor.options.toMutableSet()
                newOptions.remove(option)
                // Removing any option whose name contains DATA_UNLIM also removes ROUTER in the
                // same step.
                if (option.contains("DATA_UNLIM")){
                    newOptions.remove("ROUTER")
                }
                this.data = data.copy(constructor = data.constructor.copy(options = newOptions))
                if (isNeedUpdate) {
                    updateConstructor()
                }
                true
            } else {
                false
            }
        }
        return false
    }

    fun removeAllOptionInConstructor(isNeedUpdate: Boolean = true) {
        data?.let { data ->
            this.data = data.copy(constructor = data.constructor.copy(options = emptySet()))
            if (isNeedUpdate) {
                updateConstructor()
            }
        }
    }

    /**
     * Only the first non-null argument is applied, checked in the order options, costType,
     * userCost, min, gb, and the rest are ignored.
     */
    fun changeDataConstructor(
        options: Set<String>? = null,
        costType: CostType? = null,
        userCost: Int? = null,
        min: Int? = null,
        gb: Int? = null,
        forceUpdate: Boolean = true
    ) {
        data?.let { data ->
            var isChanged = false
            if (options != null) {
                if (data.constructor.options != options) {
                    isChanged = true
                }
                Log.d("CHANGE", "options ${data.constructor.options} --> $options")

                // The copy is stored even when the value is unchanged; only isChanged decides
                // whether a request goes out.
                this.data = data.copy(
                    constructor = data.constructor.copy(options = options)
                )
            } else if (costType != null) {

                if (data.constructor.costType != costType) {
                    isChanged = true
                }
                this.data = data.copy(
                    constructor = data.constructor.copy(costType = costType)
                )
            } else if (userCost != null) {
                if (data.constructor.userCost != userCost) {
                    isChanged = true
                }
                this.data = data.copy(
                    constructor = data.constructor.copy(userCost = userCost)
                )

            } else if (min != null) {
                Log.d("CHANGE", "min ${data.constructor.min} --> $min")
                if (data.constructor.min != min) {
                    isChanged = true
                }
                this.data = data.copy(
                    constructor = data.constructor.copy(min = min)
                )
            } else if (gb != null) {
                if (data.constructor.data != gb) {
                    isChanged = true
                }
                // A gb equal to dataMaxWithUnlim is not written into data, yet it still counts as
                // a change, so the request carries the previous volume.
                if (!(gb == data.scope.dataMaxWithUnlim)) {
                    Log.d("CHANGE", "gb ${data.constructor.data} --> $gb")

                    this.data = data.copy(
                        constructor = data.constructor.copy(data = gb)
                    )
                }
            }
            if (isChanged && forceUpdate) {
                updateConstructor()
            }
        }

    }

    // seven slider steps, each rounded to the nearest hundred minutes
    fun getListStepsMinute(): List<Double> {
        val listPercent = mutableListOf<Int>()
        data?.let { data ->

            for (i in 0..6) {
                val percentValue = when (i) {
                    0 -> {
                        data.scope.minutesMin
                    }
                    6 -> {
                        data.scope.minutesMax
                    }
                    else -> {
                        val step =
                            ((data.scope.minutesMax - data.scope.minutesMin) / 100) * (i * 13)
                        step
                    }
                }

                // Adding 50 before integer division rounds to the nearest hundred, as in 1170 to
                // 1200 and 234 to 200.
                listPercent.add(((percentValue + 50) / 100) * 100)
            }
        }
        Log.d("MyTariffFragment", "getListStepsMinute $listPercent")
        return listPercent.map { it.toDouble() }
    }

    fun getListStepsGb(): List<Double> {
        val listPercent = mutableListOf<Int>()
        data?.let { data ->
            if (data.scope.dataMax == 70) {
                listPercent.addAll(
                    addGbMinValue(
                        mutableListOf(
                            10,
                            20,
                            30,
                            40,
                            50,
                            60,
                            70
                        )
                    )
                )
            } else if (
                data.scope.dataMax >
                70
            ) {
                listPercent.addAll(
                    addGbMinValue(
                        listOf(
                            10,
                            20,
                            30,
                            40,
                            50,
                            60,
                            70,
                            data.scope.dataMax
                        )
                    )
                )
            } else if (data.scope.dataMax < 70) {
                val listTemp = mutableListOf<Int>()

                // For dataMax 45 the loop runs i=0..4: 45/4=11, so 0, 11, 22 and 33 round to 0,
                // 10, 20 and 30, and the last step is 45. Below 10 only dataMax is produced, so
                // the division by dataMax/10 never runs with zero.
                for (i in 0..(data.scope.dataMax / 10)) {
                    val percentValue =
                        if (i == (data.scope.dataMax / 10)) {
                            data.scope.dataMax
                        } else {
                            (((data.scope.dataMax / (data.scope.dataMax / 10)) * i)
                                .toDouble() / 10).roundToInt() * 10
                        }
                    listTemp.add(percentValue)
                }
                listPercent.addAll(
                    addGbMinValue(
                        listTemp
                    )
                )

            }
        }
        Log.d("MyTariffFragment", "getListStepsGb $listPercent")

        return listPercent.map { it.toDouble() }
    }

    // keeps only the values above the minimum and puts the minimum in front of them
    private fun addGbMinValue(values: List<Int>): List<Int> {
        val list = mutableListOf<Int>()
        data?.let { data ->
            var isFirst = false
            values.forEach {
                // Values not above dataMin are skipped; if none is above it the result is empty,
                // and dataMin is added only once, before the first kept value.
                if (data.scope.dataMin < it) {
                    if (!isFirst) {
                        list.add(data.scope.dataMin)
                        isFirst = true
                    }
                    list.add(it)
                }
            }
        }

        return list
    }


    fun updateConstructor() {
        data?.let {
            Log.d("MyTariffFragment", "update")
            // The subclass shows a loader on the total button until the presenter answers.
            showLoaderButtonTotal(true)
            sendNewRequest++

            Log.d("CHANGE", "request ${it.constructor}")
            // Sends a copy corrected by fixConstructor, leaving the stored constructor as it was.
            updateSubject.onNext(it.constructor.fixConstructor())
        }
    }

    // for dynamic cost, raises minutes and data to the scope minimums
    fun ConstructorEntity.fixConstructor(): ConstructorEntity {
        val tariffData = this@BaseMyTariffFragment.data
        // The cost type checked is the stored data's, not the receiver's; for example, with
        // minutesMin 100 a min of 50 becomes 100.
        return if (tariffData != null && tariffData.constructor.costType == CostType.DYNAMIC) {
            copy(
                min = if (min < tariffData.scope.minutesMin) tariffData.scope.minutesMin else min,
                data = if (data < tariffData.scope.dataMin) tariffData.scope.dataMin else data
            )
        } else {
            this
        }
    }

    fun round(value: Int): Int {
        // Rounds up to a multiple of ten: 123 gives 130 and 120 stays 120.
        return (ceil(value / 10.0) * 10).toInt()
    }

    /**
     * Clamps to the minutes range and then rounds up to tens, writing the corrected value into
     * etTotalMinute only when it differs; with data null the value comes back unchanged.
     */
    fun Int.fixMinute(): Int {
        data?.let { data ->
            if (this < data.scope.minutesMin) {
                binding.etTotalMinute.setText(data.scope.minutesMin.toString())
                return data.scope.minutesMin
            }
            if (this > data.scope.minutesMax) {
                binding.etTotalMinute.setText(data.scope.minutesMax.toString())
                return data.scope.minutesMax
            }

            if (round(this) != this) {
                binding.etTotalMinute.setText(round(this).toString())
                return round(this)
            }
        }

        return this
    }

    /**
     * Clamps to the data range without rounding; above the maximum with withUnlim set, the field
     * shows the infinity text and dataMaxWithUnlim is returned.
     */
    fun Int.fixGb(withUnlim: Boolean): Int {
        data?.let { data ->
            if (this < data.scope.dataMin) {
                binding.etTotalGb.setText(data.scope.dataMin.toString())
                return data.scope.dataMin
            }
            if (this > data.scope.dataMax) {
                if (withUnlim) {
                    // Input filters are cleared before the infinity text is set, so those filters
                    // cannot reject it.
                    binding.etTotalGb.filters = emptyArray()
                    binding.etTotalGb.setText(getText(R.string.infinity_new_my_tariff))
                    return data.scope.dataMaxWithUnlim
                } else {
                    binding.etTotalGb.setText(data.scope.dataMax.toString())
                    return data.scope.dataMax
                }
            }
        }
        return this
    }


    fun SeekBar.progress(
        listener: SeekBar.OnSeekBarChangeListener,
        progress: Int,
        fromUser: Boolean = true
    ) {
        this.progress = progress
        // Calls the listener by hand, so a value set in code runs the same handler as a user drag;
        // fromUser is true by default.
        listener.onProgressChanged(this, progress, fromUser)
    }

    fun unsubscribeTimer() {
        disposables.forEach {
            it.dispose()
        }
        // Emptying the list after disposing stops later calls from disposing the same
        // subscriptions again.
        disposables.clear()
    }
}
