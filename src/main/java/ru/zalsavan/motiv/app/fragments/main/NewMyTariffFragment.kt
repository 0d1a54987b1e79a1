/*
 * Drives a screen where the user builds a custom tariff from minutes, gigabytes, a monthly cost,
 * SMS packs and option categories, in two modes. In DYNAMIC mode values are typed or dragged
 * freely; in FIXED mode both seek bars step through scope.allowedValues. Each render of
 * NewMyTariffState.MainData stores the new data and reruns the init methods in a fixed order,
 * which set seek bar ranges, positions, texts, banners and step views from data. User input flows
 * the other way: seek bar listeners and text watchers keep each field in step with its bar, then
 * pass values to changeDataConstructor and the option add and remove methods, often after a 500L
 * debounce keyed on the lastValue fields. Those fields and isProgrammaticChange are the shared
 * state that stops the paired minute controls and the paired gigabyte controls from feeding each
 * other in a loop, and a deeplink path copies values from CommonTransitionVariables into the
 * controls.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.CategoriesTariffAdapter
import ru.zalsavan.motiv.app.adapters.ExpandableOptionsAdapter
import ru.zalsavan.motiv.app.adapters.OptionsTariffAdapter
import ru.zalsavan.motiv.app.adapters.SmsPackTariffAdapter
import ru.zalsavan.motiv.app.dialogs.NewMyTariffBottomSheet
import ru.zalsavan.motiv.app.dialogs.OptionMyTariffBottomSheet
import ru.zalsavan.motiv.app.dialogs.TariffConnectionStatusDialog
import ru.zalsavan.motiv.app.extensions.beginSmoothTransition
import ru.zalsavan.motiv.app.listeners.OnClickCategoryListener
import ru.zalsavan.motiv.app.listeners.OnClickOptionListener
import ru.zalsavan.motiv.app.listeners.OnClickSmsPackListener
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.catalogTariff.CatalogTariffResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CategoriesOptionsEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CostType
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.MyTariffInfoV4Entity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.PromotionEntity
import ru.zalsavan.motiv.app.presenters.main.NewMyTariffPresenter
import ru.zalsavan.motiv.app.states.main.NewMyTariffState
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.MinMaxFilterValue
import ru.zalsavan.motiv.app.utils.SpaceFilterValue
import ru.zalsavan.motiv.app.utils.disableCopyPaste
import ru.zalsavan.motiv.app.utils.hideKeyboard
import ru.zalsavan.motiv.app.utils.postDelayedSafe
import ru.zalsavan.motiv.app.utils.postDelayedSafeRx

/**
 * The fragment itself is the click listener for categories, SMS packs and options, so the adapters
 * built below report clicks straight back to the methods at the end of this class.
 */
class NewMyTariffFragment : BaseMyTariffFragment(), OnClickCategoryListener,
    OnClickSmsPackListener, OnClickOptionListener,
    TariffConnectionStatusDialog.OnTariffConnectionStatusDialogListener {

    /**
     * Replaced on each MainData render, null included, and handed to ConnectNewMyTariffFragment
     * when the total button is pressed.
     */
    private var catalogTariff: CatalogTariffResponse? = null
    /**
     * True only while initDeeplinkStates runs. While it is set, the DYNAMIC branches of both seek
     * bar listeners update the fields but skip their debounced changeDataConstructor call, and the
     * deeplink values are applied through addOptionsInConstructor instead.
     */
    private var fromDeeplink = false
    /**
     * The adapters are created once with this fragment as listener and live as long as it does, so
     * later renders replace their contents through setData or update rather than building new
     * adapters.
     */
    private val categoriesAdapter = CategoriesTariffAdapter(this)
    private val optionsAdapter = OptionsTariffAdapter(this)
    private val smsPackAdapter = SmsPackTariffAdapter(this)
    private val expandableOptionsAdapter = ExpandableOptionsAdapter(this)
    /**
     * The four seek and text fields start at -1, so the first real value is never taken for a
     * repeat. Each records the last value its own control set, and each listener compares against
     * the other control's value to tell its own echo from a new input.
     */
    private var lastValueSeekBarMinute = -1
    private var lastValueEditTextMinute = -1
    private var lastValueSeekBarGb = -1
    private var lastValueEditTextGb = -1
    /**
     * Holds the cost last read from etTotal or set by initCostType. The etTotal watcher uses it to
     * drop repeats and stale debounced values, and initCostType and changeCostType send it back as
     * userCost.
     */
    private var lastValueUserCost: Int = -1
    /**
     * The cost type seen by the previous initConstructor run, written at its end. initConstructor
     * reads it first to tell a fresh switch from DYNAMIC to FIXED apart from a repeated FIXED
     * render.
     */
    private var lastValueUserCostType: CostType = CostType.DYNAMIC
    /**
     * Set to true only around progress assignments made by this code. Both seek bar listeners skip
     * their whole body while it is set, which keeps one bar from re-entering the other bar's
     * handler.
     */
    private var isProgrammaticChange = false // Флаг для программного изменения

    /**
     * In DYNAMIC mode progress is a minute count. In FIXED mode it is an index into
     * scope.allowedValuesMinute, and the gigabyte bar is moved to the entry paired with that
     * minute value.
     */
    private val seekBarMinuteListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser && !isProgrammaticChange) { // Игнорируем программные изменения
                data?.let { uiData ->
                    if (uiData.constructor.costType == CostType.DYNAMIC) {
                        // A progress equal to the last typed minute value is the echo of
                        // editTextMinuteListener moving the bar, so it is not written back into
                        // the field.
                        if (progress != lastValueEditTextMinute) {
                            // The value returned by round is only accepted once it reaches
                            // scope.minutesMin. For example, with minutesMin 100, a result of 40
                            // changes neither the field nor the constructor, but focus is still
                            // cleared below.
                            val currentProgress = round(progress.toString().toInt())
                            if (currentProgress >= uiData.scope.minutesMin) {
                                // Одно изменение: обновляем SeekBar и поле ввода
                                lastValueSeekBarMinute = currentProgress
                                // Setting the text runs editTextMinuteListener, which finds
                                // lastValueSeekBarMinute equal to the parsed text and so does not
                                // move the bar a second time.
                                binding.etTotalMinute.setText(lastValueSeekBarMinute.toString())
                                // Debounce: each drag step posts its own value, and the callback
                                // only sends it while it still equals lastValueSeekBarMinute. A
                                // fast drag from 100 to 300 therefore ends in a single call with
                                // 300 rather than one call per step.
                                if (!fromDeeplink) {
                                    // Отправляем запрос вручную после задержки
                                    postDelayedSafe(lastValueSeekBarMinute, 500L) { minute ->
                                        if (minute == lastValueSeekBarMinute) {
                                            changeDataConstructor(min = minute)
                                        }
                                    }
                                }
                            }
                            // Runs for every DYNAMIC step that differs from the typed value,
                            // accepted or not, so a half-typed value is not left open in the
                            // field.
                            binding.etTotalMinute.clearFocus()
                            hideKeyboard()
                        }
                    } else {
                        // With no allowedValues, FIXED drags change nothing here; initScope
                        // disables both bars in that case.
                        if (uiData.scope.allowedValues.isNotEmpty()) {
                            if (progress != lastValueSeekBarMinute) {
                                if (uiData.constructor.costType == CostType.FIXED) {
                                    // Progress is an index here. For example, progress 2 reads
                                    // allowedValuesMinute[2].min and looks up the gigabyte
                                    // position paired with that minute value.
                                    lastValueSeekBarMinute = progress
                                    // The size check skips the whole update when the index lies
                                    // outside allowedValuesMinute.
                                    if (uiData.scope.allowedValuesMinute.size > lastValueSeekBarMinute) {
                                        val minute = uiData.scope.allowedValuesMinute[lastValueSeekBarMinute].min
                                        binding.etTotalMinute.setText(minute.toString())
                                        val positionGb = uiData.scope.getPositionGbByMinute(minute)
                                        // getPositionGbByMinute gives -1 when no pairing exists.
                                        // In that case only the minute field and the constructor
                                        // change, and the gigabyte bar stays where it was.
                                        if (positionGb != -1) {
                                            isProgrammaticChange = true // Блокируем рекурсию
                                            binding.sbGb.progress = positionGb
                                            isProgrammaticChange = false
                                            val gb = uiData.scope.allowedValuesGb[positionGb].gb
                                            // The code treats 999999999 as the unlimited data
                                            // amount. The field then shows the infinity text with
                                            // no input filters, and DATA_UNLIM is added with false
                                            // as the second argument.
                                            if (gb == 999999999) {
                                                // Filters are cleared before the infinity text is
                                                // set. Everywhere the field switches back, the
                                                // numeric filter pair is restored before a number is
                                                // set.
                                                binding.etTotalGb.filters = arrayOf()
                                                binding.etTotalGb.setText(getText(R.string.infinity_new_my_tariff))
                                                // The font is set after setText because
                                                // editTextGbListener.afterTextChanged switches the
                                                // field to the bold font on every change. The
                                                // regular font for the infinity text must therefore
                                                // be applied afterwards.
                                                binding.etTotalGb.setTypeface(
                                                    ResourcesCompat.getFont(
                                                        requireContext(),
                                                        R.font.roboto
                                                    )
                                                )
                                                addOptionInConstructor("DATA_UNLIM", false)
                                            } else {
                                                binding.etTotalGb.filters = arrayOf(
                                                    SpaceFilterValue(
                                                        binding.etTotalGb
                                                    ), MinMaxFilterValue(
                                                        0, Int.MAX_VALUE
                                                    )
                                                )
                                                binding.etTotalGb.setText(gb.toString())
                                                binding.etTotalGb.setTypeface(
                                                    ResourcesCompat.getFont(
                                                        requireContext(),
                                                        R.font.roboto_bold
                                                    )
                                                )
                                                removeOptionInConstructor("DATA_UNLIM", false)
                                            }
                                        }
                                        // Sent with forceUpdate false, whereas the debounced
                                        // DYNAMIC calls use the default.
                                        changeDataConstructor(min = minute, forceUpdate = false)
                                    }
                                }
                            }
                        }
                    }
                }

                // Скрываем groupOffer при ручном изменении
                if (progress > 0) {
                    // Any non-zero progress hides the offer or restrict banner and re-enables the
                    // adapters that initRestrict disables. The restrict flag is then recomputed
                    // and is only raised when this bar is at 0 and the last typed gigabyte value
                    // is also 0.
                    binding.groupOffer.visibility = View.GONE
                    enableAdapters(true)
                }

                // Обновляем needShowRestrict
                isNeedShowRestrict = progress == 0 && lastValueEditTextGb == 0
            }
        }

        // Nothing happens on touch start or stop for minutes; only the gigabyte bar re-snaps when
        // released.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }
    /**
     * Kept in a field so forceUpdateMinute can detach and reattach this same instance.
     */
    private val editTextMinuteListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Drops one leading zero, so "05" becomes "5", while the length check keeps a lone "0".
        // Replacing the text runs this method again with the cleaned value, and the cursor is
        // placed at the end.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            var result = s.toString()
            if (result.isNotEmpty() && result.length > 1 && result.first().toString() == "0")
                result = result.substring(1, result.length)

            if (result != s.toString()) {
                binding.etTotalMinute.text.clear()
                binding.etTotalMinute.append(result)
                binding.etTotalMinute.setSelection(result.length)
            }
        }

        // In DYNAMIC mode a typed value moves the minute bar unless the bar already holds it. In
        // other modes the field is disabled by initScope and the value is only recorded. Empty
        // text is ignored, so deleting every digit keeps the last value.
        override fun afterTextChanged(s: Editable?) {
            val minutesText = s.toString()
            // toInt throws for digits beyond the Int range. That exception is logged and the typed
            // value is dropped.
            try {
                when (data?.constructor?.costType) {
                    CostType.DYNAMIC -> {
                        if (minutesText.isNotEmpty()) {
                            lastValueEditTextMinute = minutesText.toInt()
                            if (lastValueSeekBarMinute != lastValueEditTextMinute)
                                binding.sbMinute.progress(
                                    seekBarMinuteListener,
                                    lastValueEditTextMinute
                                )
                        }
                    }

                    else -> {
                        if (minutesText.isNotEmpty()) {
                            lastValueEditTextMinute = minutesText.toInt()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("NewMyTariffFragment", "afterTextChanged: ", e)
            }
        }
    }
    /**
     * In DYNAMIC mode progress is a gigabyte amount, and the range above dataMax up to
     * dataMaxWithUnlim stands for unlimited data. In FIXED mode progress is an index into
     * allowedValues, whose last entry can stand for unlimited data.
     */
    private val seekBarGbListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            if (fromUser && !isProgrammaticChange) { // Игнорируем программные изменения
                data?.let { uiData ->
                    if (uiData.constructor.costType == CostType.DYNAMIC) {
                        // Progress strictly between dataMax and dataMaxWithUnlim snaps to
                        // dataMaxWithUnlim; with dataMax 50 and dataMaxWithUnlim 60, progress 55
                        // jumps to 60. When withDataUnlim is false, initScope caps the bar at
                        // dataMax, so this range cannot be reached.
                        if (progress > uiData.scope.dataMax && progress < uiData.scope.dataMaxWithUnlim && uiData.withDataUnlim) {
                            isProgrammaticChange = true
                            binding.sbGb.progress = uiData.scope.dataMaxWithUnlim
                            isProgrammaticChange = false

                            binding.etTotalGb.filters = arrayOf()
                            binding.etTotalGb.setText(getText(R.string.infinity_new_my_tariff))
                            binding.etTotalGb.setTypeface(
                                ResourcesCompat.getFont(
                                    requireContext(),
                                    R.font.roboto
                                )
                            )
                            // The request goes out only when the bar was not already at the
                            // unlimited position, so repeated events inside the snap range do not
                            // add DATA_UNLIM again.
                            if (lastValueSeekBarGb != uiData.scope.dataMaxWithUnlim) {
                                addOptionInConstructor("DATA_UNLIM", false)
                                changeDataConstructor(gb = 999999999)
                            }
                            binding.etTotalGb.clearFocus()
                            hideKeyboard()
                            // Both gigabyte fields are set to dataMaxWithUnlim, so the text
                            // watcher and later drags see the unlimited position as already
                            // applied.
                            lastValueSeekBarGb = uiData.scope.dataMaxWithUnlim
                            lastValueEditTextGb = lastValueSeekBarGb
                        } else {
                            // Skips the echo of a typed value and the exact unlimited position,
                            // which is handled in the else branch. Progress below dataMin is
                            // raised to it, so dataMin 5 with progress 2 gives 5.
                            if (lastValueEditTextGb != progress && progress != uiData.scope.dataMaxWithUnlim) {
                                lastValueSeekBarGb =
                                    if (progress < uiData.scope.dataMin) uiData.scope.dataMin else progress

                                binding.etTotalGb.filters = arrayOf(
                                    SpaceFilterValue(
                                        binding.etTotalGb
                                    ), MinMaxFilterValue(
                                        0, Int.MAX_VALUE
                                    )
                                )

                                binding.etTotalGb.setText(lastValueSeekBarGb.toString())
                                binding.etTotalGb.setTypeface(
                                    ResourcesCompat.getFont(
                                        requireContext(),
                                        R.font.roboto_bold
                                    )
                                )
                                // The Boolean result is kept as isData. Once the debounce fires,
                                // it decides whether the gigabyte change is forced or followed by
                                // updateConstructor instead.
                                val isData = removeOptionInConstructor("DATA_UNLIM", false)
                                // Отправляем запрос вручную после задержки
                                if (!fromDeeplink) {
                                    // Debounce as for minutes. Only the value still held in
                                    // lastValueSeekBarGb is sent with its force flag; an outdated
                                    // value still reaches changeDataConstructor, but with
                                    // forceUpdate false.
                                    postDelayedSafe(lastValueSeekBarGb, 500L) { gb ->
                                        if (gb == lastValueSeekBarGb) {
                                            changeDataConstructor(
                                                gb = gb,
                                                forceUpdate = !isData
                                            )

                                            if (isData) {
                                                updateConstructor()
                                            }
                                        } else {
                                            changeDataConstructor(
                                                gb = gb,
                                                forceUpdate = false
                                            )
                                        }
                                    }
                                }
                                binding.etTotalGb.isEnabled = true
                                binding.etTotalGb.clearFocus()
                                hideKeyboard()
                            } else {
                                // Landing exactly on dataMaxWithUnlim with unlimited data allowed
                                // selects unlimited the same way the snap range above does.
                                if (progress == uiData.scope.dataMaxWithUnlim && uiData.withDataUnlim) {
                                    binding.etTotalGb.filters = arrayOf()
                                    binding.etTotalGb.setText(getText(R.string.infinity_new_my_tariff))
                                    binding.etTotalGb.setTypeface(
                                        ResourcesCompat.getFont(
                                            requireContext(),
                                            R.font.roboto
                                        )
                                    )
                                    if (lastValueSeekBarGb != uiData.scope.dataMaxWithUnlim) {
                                        addOptionInConstructor("DATA_UNLIM", false)
                                        changeDataConstructor(
                                            gb = 999999999
                                        )
                                    }
                                    binding.etTotalGb.clearFocus()
                                    hideKeyboard()
                                    lastValueSeekBarGb = uiData.scope.dataMaxWithUnlim
                                    lastValueEditTextGb = lastValueSeekBarGb
                                }
                            }
                        }
                    } else {
                        if (uiData.scope.allowedValues.isNotEmpty()) {
                            if (progress != lastValueSeekBarGb) {
                                if (uiData.constructor.costType == CostType.FIXED) {
                                    lastValueSeekBarGb = progress
                                    if (uiData.scope.allowedValuesGb.size > lastValueSeekBarGb) {
                                        val hasUnlim = uiData.scope.withDataUnlim()
                                        // lastProgress marks the final allowedValues index; with
                                        // an unlimited scope, that index means 999999999 instead
                                        // of its own gb value. With 4 allowed values, progress 3
                                        // is unlimited while progress 2 reads
                                        // allowedValuesGb[2].gb.
                                        val lastProgress = progress == uiData.scope.allowedValues.size - 1
                                        val gb = if (hasUnlim && lastProgress) 999999999 else uiData.scope.allowedValuesGb[lastValueSeekBarGb].gb
                                        // The minute bar follows the gigabyte choice through
                                        // getPositionMinuteByGb, where -1 means no matching minute
                                        // entry.
                                        val positionMinute = uiData.scope.getPositionMinuteByGb(gb)
                                        if (hasUnlim && lastProgress) {
                                            binding.etTotalGb.filters = arrayOf()
                                            binding.etTotalGb.setText(getText(R.string.infinity_new_my_tariff))
                                            binding.etTotalGb.setTypeface(
                                                ResourcesCompat.getFont(
                                                    requireContext(),
                                                    R.font.roboto
                                                )
                                            )
                                            addOptionInConstructor("DATA_UNLIM", false)
                                        } else {
                                            binding.etTotalGb.filters = arrayOf(
                                                SpaceFilterValue(
                                                    binding.etTotalGb
                                                ), MinMaxFilterValue(
                                                    0, Int.MAX_VALUE
                                                )
                                            )
                                            binding.etTotalGb.setText(gb.toString())
                                            binding.etTotalGb.setTypeface(
                                                ResourcesCompat.getFont(
                                                    requireContext(),
                                                    R.font.roboto_bold
                                                )
                                            )
                                            removeOptionInConstructor("DATA_UNLIM", false)
                                        }

                                        if (positionMinute != -1) {
                                            val minute = uiData.scope.allowedValuesMinute[positionMinute].min
                                            // The flag is held while the minute bar moves, so
                                            // seekBarMinuteListener skips the change and does not
                                            // push the gigabyte bar back.
                                            isProgrammaticChange = true
                                            binding.sbMinute.progress = positionMinute
                                            binding.etTotalMinute.setText(minute.toString())
                                            isProgrammaticChange = false
                                            changeDataConstructor(gb = gb, forceUpdate = false)
                                        } else {
                                            // Without a matching minute entry, the gigabyte value
                                            // is still sent and only the minute controls stay as
                                            // they were.
                                            Log.e(
                                                "NewMyTariffFragment",
                                                "Minute position not found for gb: $gb"
                                            )
                                            changeDataConstructor(gb = gb, forceUpdate = false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Скрываем groupOffer при ручном изменении
                if (progress > 0) {
                    // Same banner handling as the minute listener. The restrict flag is raised
                    // only when this bar and the last typed minute value are both 0.
                    binding.groupOffer.visibility = View.GONE
                    enableAdapters(true)
                }

                // Обновляем needShowRestrict
                isNeedShowRestrict = progress == 0 && lastValueEditTextMinute == 0
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        // On release the bar is re-snapped in case it stopped in a gap. In DYNAMIC mode, values
        // from dataMax + 1 up to just below dataMaxWithUnlim go to dataMaxWithUnlim. In FIXED mode
        // with DATA_UNLIM among the options, the bar is held at the last index, so unlimited is
        // left only by switching the option off in onClickOption.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            data?.let { uiData ->
                when (uiData.constructor.costType) {
                    CostType.DYNAMIC -> {
                        if (uiData.withDataUnlim) {
                            val threshold = uiData.scope.dataMaxWithUnlim
                            // A null seekBar counts as progress 0, which lies below the snap range
                            // for any non-negative dataMax.
                            val currentProgress = seekBar?.progress ?: 0
                            if (uiData.scope.dataMax + 1 <= currentProgress && currentProgress < threshold) {
                                isProgrammaticChange = true
                                binding.sbGb.progress = threshold
                                isProgrammaticChange = false
                            }
                        }
                    }
                    CostType.FIXED -> {
                        if (uiData.constructor.options.contains("DATA_UNLIM")) {
                            if (seekBar?.progress != uiData.scope.allowedValues.size - 1) {
                                isProgrammaticChange = true
                                binding.sbGb.progress = uiData.scope.allowedValues.size - 1
                                isProgrammaticChange = false
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Kept in a field so forceUpdateGb can detach and reattach this same instance.
     */
    private val editTextGbListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // When the field holds the infinity text plus typed characters, the infinity text is
        // stripped and only the typed digits remain; otherwise one leading zero is dropped, as for
        // minutes. After any rewrite, the numeric filters return with a length cap of dataMax's
        // digit count plus one, so dataMax 50 allows 3 characters.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            var result = s.toString()
            if (result.isNotEmpty() && result.length > 1 && result.contains(getText(R.string.infinity_new_my_tariff)))
                result = result.replace(getText(R.string.infinity_new_my_tariff).toString(), "")
            else {
                if (result.isNotEmpty() && result.length > 1 && result.first().toString() == "0")
                    result = result.substring(1, result.length)
            }

            val maxText = (data?.scope?.dataMax ?: 0).toString()
            val maxLength = maxText.length + 1

            if (result != s.toString()) {
                binding.etTotalGb.text.clear()
                binding.etTotalGb.append(result)
                binding.etTotalGb.setSelection(result.length)

                binding.etTotalGb.filters =
                    arrayOf(
                        SpaceFilterValue(binding.etTotalGb),
                        MinMaxFilterValue(0, Int.MAX_VALUE),
                        InputFilter.LengthFilter(maxLength)
                    )
            }

            // Emptying the field while the bar sits at the unlimited position restores the numeric
            // filters that were cleared for the infinity text, so the next typed number is
            // filtered.
            if (s.toString().isEmpty() && lastValueSeekBarGb == (data?.scope?.dataMaxWithUnlim
                    ?: 0)
            ) binding.etTotalGb.filters = arrayOf(
                SpaceFilterValue(
                    binding.etTotalGb
                ),
                MinMaxFilterValue(0, Int.MAX_VALUE),
                InputFilter.LengthFilter(maxLength)
            )
        }

        // Every change switches to the bold font, which is why callers showing the infinity text
        // set the regular font after setText. In DYNAMIC mode a typed number moves the bar unless
        // the bar already holds it, and the infinity text is never parsed.
        override fun afterTextChanged(s: Editable?) {

            binding.etTotalGb.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold))

            when (data?.constructor?.costType) {
                CostType.DYNAMIC -> {
                    if (s.toString().isNotEmpty() && !s.toString().contains(getText(R.string.infinity_new_my_tariff))) {
                        lastValueEditTextGb = s.toString().toInt()
                        if (lastValueSeekBarGb != lastValueEditTextGb)
                            binding.sbGb.progress(seekBarGbListener, lastValueEditTextGb)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * The base class receives a NewMyTariffPresenter built with this fragment's context.
     */
    override fun createPresenter() = NewMyTariffPresenter(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result posted under RESULT_LEY with an ARG_DATA entry replaces data, and the cast
        // requires that entry to be a MyTariffInfoV4Entity. With no entry the current data is
        // kept. In both cases the current data is rendered again as MainData.
        setFragmentResultListener(RESULT_LEY) { _, bundle ->
            val result = bundle.getSerializable(ARG_DATA)
            result?.let { data = it as MyTariffInfoV4Entity }
            data?.let { render(NewMyTariffState.MainData(it)) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //проверка нажатия вне активного поля ввода
        hideKeyboard()
        // Tapping outside the inputs in DYNAMIC mode commits both typed values and fills an empty
        // cost with 0, the same steps the inset handler below runs.
        binding.container.setOnClickListener {
            data?.let {
                if (it.constructor.costType == CostType.DYNAMIC) {
                    binding.etTotal.clearFocus()
                    binding.etTotalGb.clearFocus()
                    binding.etTotalMinute.clearFocus()
                    forceUpdateMinute()
                    forceUpdateGb()
                    checkTotal()
                    hideKeyboard()
                }
            }
        }

        // Runs on every insets change while the keyboard is hidden, so it can repeat;
        // forceUpdateMinute and forceUpdateGb only send a value that differs from the constructor.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            if (!windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
                data?.let {
                    if (it.constructor.costType == CostType.DYNAMIC) {
                        binding.etTotal.clearFocus()
                        binding.etTotalGb.clearFocus()
                        binding.etTotalMinute.clearFocus()
                        forceUpdateMinute()
                        forceUpdateGb()
                        checkTotal()
                    }
                }
            }
            // The insets are returned unchanged, so child views still receive them.
            windowInsets
        }

        // The minute and cost fields get their numeric filters once here. The gigabyte field's
        // filters are set wherever its text switches between a number and the infinity text.
        binding.etTotalMinute.filters = arrayOf(
            SpaceFilterValue(binding.etTotalMinute),
            MinMaxFilterValue(0, Int.MAX_VALUE)
        )
        binding.etTotal.filters = arrayOf(
            SpaceFilterValue(binding.etTotal),
            MinMaxFilterValue(0, Int.MAX_VALUE)
        )

        //установка минут и привязка изменения поля ввода
        binding.sbMinute.setOnSeekBarChangeListener(seekBarMinuteListener)
        // The named watcher instance is what forceUpdateMinute removes and re-adds.
        binding.etTotalMinute.addTextChangedListener(editTextMinuteListener)

        // Done commits the typed minutes. Returning true consumes every editor action, Done or
        // not.
        binding.etTotalMinute.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                forceUpdateMinute()
                binding.etTotalMinute.clearFocus()
                hideKeyboard(binding.etTotalMinute)
            }
            true
        }

        // Focusing the minute field resets the gigabyte field and bar to constructor.data, which
        // discards a gigabyte value typed but not committed. With DATA_UNLIM on, the infinity text
        // and the unlimited position are shown instead.
        binding.etTotalMinute.setOnFocusChangeListener { _, hasFocus ->
            data?.let {
                if (hasFocus && binding.etTotalGb.text.toString() != it.constructor.data.toString()) {
                    binding.etTotalGb.text.clear()
                    if (it.constructor.options.contains("DATA_UNLIM")) {
                        binding.etTotalGb.filters = arrayOf()
                        binding.etTotalGb.setText(getText(R.string.infinity_new_my_tariff))
                        binding.etTotalGb.setTypeface(
                            ResourcesCompat.getFont(
                                requireContext(),
                                R.font.roboto
                            )
                        )
                        binding.sbGb.progress(seekBarGbListener, it.scope.dataMaxWithUnlim, false)
                    } else {
                        binding.etTotalGb.append(it.constructor.data.toString())
                        binding.sbGb.progress(seekBarGbListener, it.constructor.data, false)
                    }
                }
            }
        }

        // Copy and paste are turned off for each of the three number fields in turn.
        disableCopyPaste(binding.etTotalMinute)


        //установка гигобайт и привязка изменения поля ввода
        binding.sbGb.setOnSeekBarChangeListener(seekBarGbListener)
        binding.etTotalGb.addTextChangedListener(editTextGbListener)

        binding.etTotalGb.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                forceUpdateGb()
                binding.etTotalGb.clearFocus()
                hideKeyboard(binding.etTotalGb)
            }
            true
        }

        // Mirror of the minute case: focusing the gigabyte field restores the minute field and bar
        // to constructor.min.
        binding.etTotalGb.setOnFocusChangeListener { _, hasFocus ->
            data?.let {
                if (hasFocus && binding.etTotalMinute.text.toString() != it.constructor.min.toString()) {
                    binding.etTotalMinute.text.clear()
                    binding.etTotalMinute.append(it.constructor.min.toString())
                    binding.sbMinute.progress(seekBarMinuteListener, it.constructor.min, false)
                }
            }
        }

        disableCopyPaste(binding.etTotalGb)

        //установка цены и привязка изменения поля ввода
        binding.etTotal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {}

            // In DYNAMIC mode each new cost is stored in lastValueUserCost and sent after the
            // debounce only if no newer cost arrived. Empty text and a repeated value send
            // nothing.
            override fun afterTextChanged(str: Editable?) {
                data?.let { uiData ->
                    if (str != null && str.isNotEmpty()) {
                        if (uiData.constructor.costType == CostType.DYNAMIC) {
                            if (lastValueUserCost != str.toString().toInt()) {
                                lastValueUserCost = str.toString().toInt()
                                postDelayedSafe(lastValueUserCost, 500L) { userCost ->
                                    if (userCost == lastValueUserCost) {
                                        changeDataConstructor(userCost = userCost)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        // Done fills an empty cost with 0 before closing the keyboard.
        binding.etTotal.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkTotal()
                binding.etTotal.clearFocus()
                hideKeyboard(binding.etTotal)
            }
            true
        }

        // The lock label holds the fix string only in DYNAMIC mode, as set by initCostType. When
        // the cost field loses focus there with 0 or empty text, both bars and fields are zeroed
        // and the constructor is reset to 0 minutes, 0 gigabytes and cost 0.
        binding.etTotal.setOnFocusChangeListener { _, hasFocus ->
            data?.let {

                if (!hasFocus && binding.tvStateLock.text == getString(R.string.fix_new_my_tariff)) {
                    val costText = binding.etTotal.text.toString().ifEmpty { "0" }

                    if (costText.toInt() == 0) {
                        binding.sbGb.progress(seekBarGbListener, 0, false)
                        binding.sbMinute.progress(seekBarMinuteListener, 0, false)
                        binding.etTotalMinute.setText("0")
                        binding.etTotalGb.setText("0")

                        // These calls run on the new "0" texts while data still holds the old
                        // constructor, so they compare against the old minute and gigabyte values.
                        forceUpdateGb()
                        forceUpdateMinute()

                        // The copy is built from it, the data read when the focus change began,
                        // and not from data as left by the calls above.
                        data = it.copy(
                            constructor = it.constructor.copy(
                                min = 0,
                                data = 0,
                                userCost = 0
                            )
                        )
                        updateConstructor()
                    }
                }
                // Gaining focus on the cost field restores both gigabyte and minute controls to
                // the constructor values, as the other two focus listeners do.
                if (hasFocus && binding.etTotalGb.text.toString() != it.constructor.data.toString()) {
                    binding.etTotalGb.text.clear()
                    if (it.constructor.options.contains("DATA_UNLIM")) {
                        binding.etTotalGb.filters = arrayOf()
                        binding.etTotalGb.setText(getText(R.string.infinity_new_my_tariff))
                        binding.etTotalGb.setTypeface(
                            ResourcesCompat.getFont(
                                requireContext(),
                                R.font.roboto
                            )
                        )
                        binding.sbGb.progress(seekBarGbListener, it.scope.dataMaxWithUnlim, false)
                    } else {
                        binding.etTotalGb.append(it.constructor.data.toString())
                        binding.sbGb.progress(seekBarGbListener, it.constructor.data, false)
                    }

                }

                if (hasFocus && binding.etTotalMinute.text.toString() != it.constructor.min.toString()) {
                    binding.etTotalMinute.text.clear()
                    binding.etTotalMinute.append(it.constructor.min.toString())
                    binding.sbMinute.progress(seekBarMinuteListener, it.constructor.min, false)
                }
            }
        }

        disableCopyPaste(binding.etTotal)

        //установка ФИКС или ДИНАМИКА
        binding.tvStateLock.setOnClickListener {
            // The toggle stays disabled until showLoaderButtonTotal(false) re-enables it, which
            // render does first, so a second tap cannot start another switch before the next
            // render.
            binding.tvStateLock.isEnabled = false

            // Resetting both seek values to -1 makes the next bar event in the new mode count as a
            // change, even if its progress matches the old one.
            lastValueSeekBarMinute = -1
            lastValueSeekBarGb = -1

            changeCostType()
        }

        //установка помощи
        binding.ivHelp.setOnClickListener {
            // The host activity must implement NewMyTariffBottomSheet.PlayerCallback, otherwise
            // the cast throws.
            NewMyTariffBottomSheet.newInstance(
                getString(R.string.connect_your_tariff_new_my_tariff),
                getString(R.string.enter_desired_price_new_my_tariff),
                activity as NewMyTariffBottomSheet.PlayerCallback
            ).show(requireActivity().supportFragmentManager, "NewMyTariffBottomSheet")
        }

        binding.rvCategory.adapter = categoriesAdapter

        binding.rvOptions.adapter = optionsAdapter

        binding.rvExpandableOptions.adapter = expandableOptionsAdapter

        binding.rvSmsPack.adapter = smsPackAdapter
        // SMS packs are laid out two per row.
        binding.rvSmsPack.layoutManager =
            GridLayoutManager(requireContext(), 2)

        // Pull-to-refresh pushes fixConstructor's result into updateSubject, and nothing is pushed
        // when that result or the constructor is null. The next render stops the spinner.
        binding.swipeRefresh.setOnRefreshListener {
            data?.constructor?.let { constructor ->
                val updatedConstructor = constructor.fixConstructor()
                updatedConstructor?.let {
                    updateSubject.onNext(it)
                }
            }
        }

        // Swipe refresh is allowed only while isEnableSwipeToRefresh reports true, and this is
        // checked again on every scroll change.
        binding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            binding.swipeRefresh.isEnabled = binding.scroll.isEnableSwipeToRefresh()
        })

        // First commits field values that differ from the constructor: the infinity text counts as
        // 999999999, and unreadable text falls back to the constructor's value. Then
        // ConnectNewMyTariffFragment opens with the data, catalogTariff and isOwnTariff, and this
        // screen stays on the back stack under "connect_tariff".
        binding.buttonTotalDynamic.setOnClickListener {
            Log.d("CHANGE", "bundle " + data?.constructor.toString())

            data?.let {
                val gb = if (binding.etTotalGb.text.toString() == getText(R.string.infinity_new_my_tariff)) 999999999 else binding.etTotalGb.text.toString().toIntOrNull() ?: it.constructor.data
                val min = binding.etTotalMinute.text.toString().toIntOrNull() ?: it.constructor.min

                if (gb != it.constructor.data || min != it.constructor.min) {
                    val updatedData = it.copy(
                        constructor = it.constructor.copy(
                            min = min,
                            data = gb
                        )
                    )
                    data = updatedData
                    changeDataConstructor(min = min, gb = gb, forceUpdate = true)
                }
            }

            // The new fragment receives data as updated just above.
            val fragment = data?.let {
                ConnectNewMyTariffFragment.newInstance(
                    it,
                    catalogTariff,
                    isOwnTariff
                )
            }
            requireActivity().supportFragmentManager.beginTransaction()
                .addToBackStack("connect_tariff")
                .apply {
                    if (fragment != null) {
                        replace(R.id.container, fragment, fragment.javaClass.simpleName)
                    }
                }
                .commit()
        }
    }

    /**
     * The title depends on isOwnTariff, and the bar is configured before super.onResume runs.
     */
    override fun onResume() {
        (requireActivity() as MainPageActivity).setupCustomBar(
            if (isOwnTariff) "Изменить Свой тариф" else "Подключить свой тариф",
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
            true
        )
        super.onResume()
    }

    override fun render(state: NewMyTariffState) {
        // Turning the loader off re-enables the total button and the cost-type toggle.
        showLoaderButtonTotal(false)
        // While sendNewRequest is positive, each render decrements it, stops the timers and allows
        // the offer to show again. initConstructor only repositions the DYNAMIC bars when the
        // count is 0, so only the render that brings it down to 0 moves them.
        if (sendNewRequest > 0) {
            sendNewRequest--

            unsubscribeTimer()
            isNeedShowOffer = true
        }
        when (state) {
            is NewMyTariffState.MainData -> {
                // Order matters. initScope sets the bar maximums before initConstructor sets
                // positions, because a SeekBar clamps progress to its max. initConstructor reads
                // lastValueUserCostType before overwriting it, and initOffer and initRestrict read
                // the cost type that initCostType just displayed.
                lifecycleScope.launch {
                    updateData(state.ownTariffInfo)
                    updateCatalogTariffData(state.catalogTariff)
                    initRecyclers()
                    initCostType()
                    initScope()
                    initConstructor()
                    initOffer()
                    initRestrict()
                    initSteps()

                    // The flag is cleared before the one-second delay, so only this render applies
                    // the deeplink values.
                    if (CommonTransitionVariables.constructor) {
                        CommonTransitionVariables.constructor = false
                        delay(1000)
                        initDeeplinkStates()
                    }
                }
            }

            is NewMyTariffState.ShowErrorMessage -> {
                // isNeedShowErrorDialog chooses between an error-type TariffConnectionStatusDialog
                // and a short toast.
                if (state.isNeedShowErrorDialog)
                    TariffConnectionStatusDialog.newInstance(
                        this,
                        state.message,
                        "",
                        "DIALOG_TYPE_ERROR"
                    ).show(requireActivity().supportFragmentManager, "DescriptionAboutBottomSheet")
                else
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
            }

            else -> {
            }
        }

        // Whatever the state, the total button is shown and both the refresh spinner and the
        // full-screen loader are hidden.
        binding.buttonTotalDynamic.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
        binding.loader.visibility = View.GONE
    }

    /**
     * Stored so the total button can forward it.
     */
    private fun updateCatalogTariffData(catalogTariff: CatalogTariffResponse?) {
        this.catalogTariff = catalogTariff
    }

    private fun initDeeplinkStates() {
        data?.let {
            // fromDeeplink stays true until the options are applied at the end, and it is cleared
            // on both return paths.
            fromDeeplink = true

            //минуты
            if (CommonTransitionVariables.min > -1) {
                // A min of -1 or less means no minute value was given. The bar and field get
                // round's result, while the constructor copy keeps CommonTransitionVariables.min
                // as given.
                lastValueSeekBarMinute = round(CommonTransitionVariables.min)
                binding.sbMinute.progress = lastValueSeekBarMinute
                binding.etTotalMinute.setText(lastValueSeekBarMinute.toString())
                data = it.copy(
                    constructor = it.constructor.copy(
                        min = CommonTransitionVariables.min
                    )
                )
            }

            // This local data, the parsed gigabyte count or null when the string is not a number,
            // shadows the property, so the property is reached as this.data below.
            val data = CommonTransitionVariables.data.toIntOrNull()

            //гигабайты
            if ((CommonTransitionVariables.data.isNotEmpty() && CommonTransitionVariables.data.contains(
                    "u"
                )) || CommonTransitionVariables.data.contains("r")
            ) {
                // A data string containing "u" or "r" selects unlimited data: the bar goes to
                // dataMaxWithUnlim and the constructor data to 999999999.
                lastValueSeekBarGb = it.scope.dataMaxWithUnlim
                binding.etTotalGb.filters = arrayOf()
                binding.sbGb.progress = lastValueSeekBarGb
                binding.etTotalGb.setText(getText(R.string.infinity_new_my_tariff))
                binding.etTotalGb.setTypeface(
                    ResourcesCompat.getFont(
                        requireContext(),
                        R.font.roboto
                    )
                )

                // The copy is made from this.data rather than it, so the minute change applied
                // above is kept.
                this.data = this.data?.let { d ->
                    d.copy(
                        constructor = d.constructor.copy(
                            data = 999999999
                        )
                    )
                }
            } else if (CommonTransitionVariables.data.isNotEmpty() && data != null) {
                // A numeric string sets the bar, the field and the constructor data to that count.
                // Any other non-empty string without "u" or "r" leaves the gigabytes unchanged.
                lastValueSeekBarGb = data
                binding.etTotalGb.filters = arrayOf(
                    SpaceFilterValue(binding.etTotalGb),
                    MinMaxFilterValue(0, Int.MAX_VALUE)
                )
                binding.sbGb.progress = lastValueSeekBarGb
                binding.etTotalGb.setText(lastValueSeekBarGb.toString())
                binding.etTotalGb.setTypeface(
                    ResourcesCompat.getFont(
                        requireContext(),
                        R.font.roboto_bold
                    )
                )

                this.data = this.data?.let { d ->
                    d.copy(
                        constructor = d.constructor.copy(
                            data = data
                        )
                    )
                }
            }

            //пакеты, опции
            val options = arrayListOf<String>()
            // Options are collected as type strings: "u" adds DATA_UNLIM, and "r" adds DATA_UNLIM
            // and ROUTER, so a string with both letters lists DATA_UNLIM twice. Each positive
            // counter below adds its own type.
            if (CommonTransitionVariables.data.isNotEmpty() && CommonTransitionVariables.data.contains(
                    "u"
                )
            ) {
                options.add("DATA_UNLIM")
            }
            if (CommonTransitionVariables.data.isNotEmpty() && CommonTransitionVariables.data.contains(
                    "r"
                )
            ) {
                options.add("DATA_UNLIM")
                options.add("ROUTER")
            }
            if (CommonTransitionVariables.ivi > 0) {
                options.add("IVI")
            }
            if (CommonTransitionVariables.social > 0) {
                options.add("SOCIAL_UNLIM")
            }
            if (CommonTransitionVariables.yt > 0) {
                options.add("YOUTUBE_UNLIM")
            }
            if (CommonTransitionVariables.voice > 0) {
                options.add("MVOICE_UNLIM")
            }
            if (CommonTransitionVariables.hr > 0) {
                options.add("HOME_REGION_CHECKED")
            }
            if (CommonTransitionVariables.tv > 0) {
                options.add("MOTIV_TV")
            }
            if (CommonTransitionVariables.hr > 0) {
                options.add("START")
            }

            // Options are applied together with the SMS pack that matches the deeplink, or on
            // their own when none matches. fromDeeplink is cleared in both cases.
            it.smsPacked.forEach { option ->
                val i = getSmsPackIndex(option)

                // Because let and forEach are inline, this return leaves initDeeplinkStates
                // itself, so the fallback call after the loop does not run a second time.
                if (i != -1) {
                    setSmsPackByIndex(i)
                    options.add(option.type)
                    addOptionsInConstructor(options)
                    fromDeeplink = false
                    return
                }
            }
            addOptionsInConstructor(options)
            fromDeeplink = false
        }
    }

    /**
     * Marks only the pack at index as checked in data, removes the option of a previously checked
     * different pack with false as second argument, and refreshes the adapter. For example, with
     * pack 0 checked, index 2 removes pack 0's type. An index outside smsPacked leaves every pack
     * unchecked and skips both the removal and the adapter update.
     */
    private fun setSmsPackByIndex(index: Int) {
        var curIndex: Int? = null
        // Read before data is replaced, so it names the pack checked before this call.
        val prevIndex = data?.smsPacked?.indexOfFirst { it.isChecked } ?: -1

        val smsPacked = data?.smsPacked?.mapIndexed { i, item ->
            item.copy(isChecked = i == index)
        }

        curIndex = smsPacked?.indexOfFirst { it.isChecked }
        data = data?.copy(smsPacked = smsPacked ?: emptyList())

        if (curIndex != -1) {
            removeOptionInConstructor(
                if (prevIndex != -1 && prevIndex != curIndex)
                    data?.smsPacked?.get(prevIndex)?.type ?: ""
                else
                    "", false
            )
            curIndex?.let {
                smsPackAdapter.update(smsPacked ?: emptyList(), it)
            }
        }
    }

    /**
     * Returns the smsPacked position of the pack matching CommonTransitionVariables.sms; for
     * example, sms 100 with type SMS_PACK_100 gives 2. Every other combination gives -1. The
     * positions are fixed, so they point at the matching pack only when smsPacked lists these four
     * packs in this order.
     */
    private fun getSmsPackIndex(option: OptionsEntity): Int {
        if (CommonTransitionVariables.sms == 0 && option.type == "SMS_PACK_0")
            return 0
        if (CommonTransitionVariables.sms == 50 && option.type == "SMS_PACK_50")
            return 1
        if (CommonTransitionVariables.sms == 100 && option.type == "SMS_PACK_100")
            return 2
        if (CommonTransitionVariables.sms == 200 && option.type == "SMS_PACK_200")
            return 3

        return -1
    }

    /**
     * DYNAMIC step views get getListStepsMinute and getListStepsGb with the bar maximums, and the
     * gigabyte maximum and type switch to dataMaxWithUnlim when unlimited data is allowed. FIXED
     * step views get the minute and gigabyte values of allowedValues, each sorted in ascending
     * order.
     */
    private fun initSteps() {
        data?.let {
            if (it.constructor.costType == CostType.DYNAMIC) {
                var max = it.scope.dataMax.toDouble()
                var type = "TYPE_GB"
                if (it.withDataUnlim) {
                    max = it.scope.dataMaxWithUnlim.toDouble()
                    type = "TYPE_GB_WITH_UNLIM"
                }
                binding.minStepsView.update(
                    getListStepsMinute(),
                    it.scope.minutesMax.toDouble(),
                    "TYPE_MIN"
                )
                binding.gbStepsView.update(getListStepsGb(), max, type)
            } else {
                val minutes =
                    it.scope.allowedValues.map { scope -> scope.min.toDouble() }.sorted()
                val gb = it.scope.allowedValues.map { scope -> scope.gb.toDouble() }.sorted()
                val type =
                    if (it.scope.withDataUnlim()) "TYPE_FIXED_GB_WITH_UNLIM" else "TYPE_FIXED"
                binding.minStepsView.update(minutes, "TYPE_FIXED")
                binding.gbStepsView.update(gb, type)
            }
        }
    }

    /**
     * Set up only in FIXED mode, with t1 and t2 both different from -1 and isNeedShowOffer set.
     * The banner appears after t1 and hides after a further t2, and both timers go into
     * disposables. isNeedShowOffer is cleared when the banner appears, so it shows once until
     * changeCostType or a counted render sets the flag again.
     */
    private fun initOffer() {
        data?.let {
            val offerOptions = it.offerOptions
            if (offerOptions != null && offerOptions.t1 != -1 && offerOptions.t2 != -1 && it.constructor.costType == CostType.FIXED && isNeedShowOffer) {
                binding.tvOfferName.text = offerOptions.text

                binding.llOfferButtonsSeparator.visibility = View.VISIBLE
                binding.llOfferButtons.visibility = View.VISIBLE

                disposables.add(
                    postDelayedSafeRx(offerOptions.t1) {
                        isNeedShowOffer = false
                        binding.groupOffer.visibility =
                            if (it.constructor.costType == CostType.FIXED) View.VISIBLE else View.GONE

                        disposables.add(
                            postDelayedSafeRx(offerOptions.t2) {
                                binding.groupOffer.visibility = View.GONE
                            }
                        )
                    }
                )

                // Accepting adds the offer's option and raises the cost by surchargePrice, so a
                // userCost of 500 and a surcharge of 50 send 550. Both values come from it, the
                // data captured when initOffer ran.
                binding.offerAccept.setOnClickListener { _ ->
                    it.offerOptions?.options?.let { option ->
                        addOptionInConstructor(option, false)
                        changeDataConstructor(
                            userCost = it.constructor.userCost + it.offerOptions!!.surchargePrice
                        )
                    }
                    binding.groupOffer.visibility = View.GONE
                }
                binding.offerReject.setOnClickListener {
                    binding.groupOffer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shown at most once per isNeedShowRestrict, which the seek bar listeners raise only when
     * minutes and gigabytes both reach 0. It reuses tvOfferName with the offer buttons hidden,
     * selects SMS pack 0 and disables the adapters until a bar moves above 0. The banner opens
     * after openingTimeoutSeconds and closes closingTimeoutSeconds later.
     */
    private fun initRestrict() {
        data?.let {
            val restrict = it.restrict
            if (restrict != null && restrict.openingTimeoutSeconds != -1 && restrict.closingTimeoutSeconds != -1 && isNeedShowRestrict) {
                // The delayed callbacks use this binding as read when the restrict was set up.
                val viewBinding = binding
                isNeedShowRestrict = false
                viewBinding.tvOfferName.text = restrict.restrictMessage

                viewBinding.llOfferButtonsSeparator.visibility = View.GONE
                viewBinding.llOfferButtons.visibility = View.GONE

                setSmsPackByIndex(0)
                enableAdapters(false)

                disposables.add(
                    postDelayedSafeRx(restrict.openingTimeoutSeconds) {
                        viewBinding.groupOffer.visibility = View.VISIBLE
                        disposables.add(
                            postDelayedSafeRx(restrict.closingTimeoutSeconds) {
                                viewBinding.groupOffer.visibility = View.GONE
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Only the category list is dimmed, to half opacity; the SMS pack and option lists are
     * switched through their adapters.
     */
    private fun enableAdapters(isEnable: Boolean) {
        binding.rvSmsPack.isEnabled = isEnable
        smsPackAdapter.setEnabled(isEnable)
        binding.rvCategory.alpha = if (isEnable) 1.0f else 0.5f
        categoriesAdapter.setEnabled(isEnable)
        optionsAdapter.setEnabled(isEnable)
    }

    /**
     * Sets the lock label, lock icon and editability of the cost field for the current mode. With
     * withChangeText true, DYNAMIC takes the cost from abon and FIXED from constructor.userCost,
     * and the button text prefers abonDiscount over abon in both modes. With false, as
     * changeCostType passes, the typed cost and button text stay and only lastValueUserCost is
     * sent again.
     */
    private fun initCostType(withChangeText: Boolean = true) {
        data?.let {
            when (it.constructor.costType) {
                CostType.DYNAMIC -> {
                    binding.tvStateLock.text = getString(R.string.fix_new_my_tariff)
                    binding.ivIconLock.setImageResource(R.drawable.ic_open_lock)
                    val discount =
                        if (it.abonDiscount != null) getString(
                            R.string.cost_discount_new_my_tariff,
                            it.abonDiscount.toString()
                        ) else getString(
                            R.string.cost_new_my_tariff,
                            it.abon.toString()
                        )
                    binding.etTotal.isEnabled = true
                    if (withChangeText) {
                        lastValueUserCost = it.abon.toInt()
                        binding.etTotal.setText(it.abon)
                        binding.etTotal.setSelection(it.abon.length)
                        binding.buttonTotalDynamic.text = discount
                    }
                }

                CostType.FIXED -> {
                    binding.tvStateLock.text = getString(R.string.unlock_new_my_tariff)
                    binding.ivIconLock.setImageResource(R.drawable.ic_closed_lock)
                    if (withChangeText) {
                        lastValueUserCost = it.constructor.userCost
                        binding.etTotal.setText(it.constructor.userCost.toString())
                        binding.etTotal.setSelection(it.constructor.userCost.toString().length)
                        binding.buttonTotalDynamic.text = if (it.abonDiscount != null)
                            getString(
                                R.string.cost_discount_new_my_tariff,
                                it.abonDiscount.toString()
                            )
                        else
                            getString(
                                R.string.cost_new_my_tariff,
                                it.abon.toString()
                            )
                    }
                    binding.etTotal.isEnabled = false
                }
            }
            // Runs in both modes and for both withChangeText values, always with forceUpdate
            // false.
            changeDataConstructor(userCost = lastValueUserCost, forceUpdate = false)
        }
    }

    /**
     * Positions the bars from the constructor. DYNAMIC does so only when sendNewRequest is 0,
     * taking minutes from constructor.min and gigabytes from constructor.data, or from
     * dataMaxWithUnlim when DATA_UNLIM is on. In FIXED mode, the first render after a switch from
     * DYNAMIC moves the minute bar to the entry for constructor.data, while later renders correct
     * a mismatch between DATA_UNLIM and the gigabyte field. It then shows any cost error and
     * records the cost type.
     */
    private fun initConstructor() {

        data?.let {

            if (it.constructor.costType == CostType.DYNAMIC) {
                if (sendNewRequest == 0) {
                    binding.sbMinute.progress(seekBarMinuteListener, it.constructor.min)
                    Log.d("CONSTRUCTOR", "initConstructor DYNAMIC MIN: " + it.constructor.min)
                }

                if (it.constructor.options.contains("DATA_UNLIM")) {
                    if (sendNewRequest == 0) {
                        // Set before the bar moves, so the gigabyte listener sees the unlimited
                        // position as already applied.
                        lastValueSeekBarGb = it.scope.dataMaxWithUnlim
                        binding.sbGb.progress(seekBarGbListener, it.scope.dataMaxWithUnlim)
                        Log.d("CONSTRUCTOR", "initConstructor DYNAMIC DATA UNLIM: " + lastValueSeekBarGb)
                    }
                } else {
                    if (sendNewRequest == 0) {
                        binding.sbGb.progress(seekBarGbListener, it.constructor.data)
                        Log.d("CONSTRUCTOR", "initConstructor DYNAMIC DATA: " + it.constructor.data)
                    }
                }
            } else {
                if (it.scope.allowedValues.isNotEmpty()) {
                    // Both seek values are reset, so the next FIXED bar event always counts as
                    // new.
                    lastValueSeekBarGb = -1
                    lastValueSeekBarMinute = -1
                    if (lastValueUserCostType == CostType.DYNAMIC) {
                        val gb = it.constructor.data
                        binding.sbMinute.progress(
                            seekBarMinuteListener,
                            it.scope.getPositionMinuteByGb(gb)
                        )
                        Log.d("CONSTRUCTOR", "initConstructor MIN allowedValues IS NOT EMPTY: " + it.scope.getPositionMinuteByGb(gb))
                    } else {
                        // The option is on but the field does not show infinity, so the bar moves
                        // to the last index, which seekBarGbListener treats as unlimited when the
                        // scope has it.
                        if (it.constructor.options.contains("DATA_UNLIM") && binding.etTotalGb.text.toString() != getText(R.string.infinity_new_my_tariff)) {
                            isProgrammaticChange = true
                            binding.sbGb.progress(
                                seekBarGbListener,
                                it.scope.allowedValues.size - 1
                            )
                            isProgrammaticChange = false
                        } else {
                            if (!it.constructor.options.contains("DATA_UNLIM") && binding.etTotalGb.text.toString() == getText(R.string.infinity_new_my_tariff)) {
                                // The option is off while the field still shows infinity, so the
                                // bar steps back to the second-to-last index (4 allowed values
                                // give index 2). With a single value, index 0 is the only choice.
                                val position =
                                    if (it.scope.allowedValues.size == 1)
                                        (it.scope.allowedValues.size - 1)
                                    else
                                        (it.scope.allowedValues.size - 2)
                                binding.sbGb.progress(seekBarGbListener, position)
                            } else {
                                // Otherwise the minute bar moves to the index paired with the
                                // constructor's gigabytes, under isProgrammaticChange.
                                val gb = it.constructor.data
                                isProgrammaticChange = true
                                binding.sbMinute.progress(
                                    seekBarMinuteListener,
                                    it.scope.getPositionMinuteByGb(gb)
                                )
                                isProgrammaticChange = false
                            }
                        }
                    }
                }
            }


            // A non-empty userCostAvailable is shown as an error under the cost with a red border,
            // and an empty one restores the gray border.
            if (it.constructor.userCostAvailable.isNotEmpty()) {
                binding.tvErrorCost.text = it.constructor.userCostAvailable
                binding.tvErrorCost.visibility = View.VISIBLE
                binding.clTotalCost.setBackgroundResource(R.drawable.border_red)
            } else {
                binding.tvErrorCost.visibility = View.GONE
                binding.clTotalCost.setBackgroundResource(R.drawable.border_gray)
            }

            // Written last, so the next run compares against this render's type.
            lastValueUserCostType = it.constructor.costType
        }
    }

    /**
     * Starts a 500L transition on the container, then sets the inscriptions parsed as HTML, hiding
     * each one when it is null. DYNAMIC bars range over real amounts and the text fields are
     * editable. FIXED bars both run from 0 to allowedValues.size - 1, so 4 values give max 3, and
     * the text fields are disabled; with no allowed values both bars are disabled and keep their
     * previous max.
     */
    private fun initScope() {
        data?.let {
            binding.container.beginSmoothTransition(500L)

            binding.tvMinutesInscription.visibility =
                if (it.scope.minutesInscription != null) View.VISIBLE else View.GONE
            binding.tvMinutesInscription.text =
                it.scope.minutesInscription?.let { html -> HtmlCompat.fromHtml(html, 0) }
            binding.tvDataInscription.visibility = if (it.scope.dataInscription != null) View.VISIBLE else View.GONE
            binding.tvDataInscription.text =
                it.scope.dataInscription?.let { html -> HtmlCompat.fromHtml(html, 0) }

            if (it.constructor.costType == CostType.DYNAMIC) {
                binding.sbMinute.max = it.scope.minutesMax
                // The gigabyte bar extends to dataMaxWithUnlim only when withDataUnlim is true,
                // leaving room above dataMax for the snap-to-unlimited range.
                binding.sbGb.max = if (it.withDataUnlim) it.scope.dataMaxWithUnlim else it.scope.dataMax
                binding.etTotalMinute.isEnabled = true
                binding.etTotalGb.isEnabled = true
                binding.sbMinute.isEnabled = true
                binding.sbGb.isEnabled = true
            } else {
                if (it.scope.allowedValues.isEmpty()) {
                    binding.sbMinute.isEnabled = false
                    binding.sbGb.isEnabled = false
                } else {
                    binding.sbMinute.isEnabled = true
                    binding.sbGb.isEnabled = true
                    binding.sbMinute.max = it.scope.allowedValues.size - 1
                    binding.sbGb.max = it.scope.allowedValues.size - 1

                }
                binding.etTotalMinute.isEnabled = false
                binding.etTotalGb.isEnabled = false
            }
        }
    }

    /**
     * Flips between FIXED and DYNAMIC. Going to DYNAMIC hides the offer, stops the timers and
     * copies the field values into the constructor, using 999999999 while DATA_UNLIM is on. Going
     * to FIXED removes all options with false, then either re-adds DATA_UNLIM for unlimited data
     * or applies fixConstructor. Finally the lock UI is updated without touching the texts, the
     * cost type and lastValueUserCost are sent, and updateConstructor runs last.
     */
    private fun changeCostType() {
        data?.let {
            // Switching in either direction allows the offer to show again on a later FIXED
            // render.
            isNeedShowOffer = true
            val costType: CostType
            if (it.constructor.costType == CostType.FIXED) {
                binding.groupOffer.visibility = View.GONE
                unsubscribeTimer()
                val gb =
                    if (it.constructor.options.contains("DATA_UNLIM")) 999999999 else binding.etTotalGb.text.toString().toIntOrNull() ?: it.constructor.data
                val min =
                    binding.etTotalMinute.text.toString().toIntOrNull() ?: it.constructor.min

                data = it.copy(constructor = it.constructor.copy(min = min, data = gb))
                costType = CostType.DYNAMIC
            } else {
                if (it.constructor.data == 999999999) {
                    removeAllOptionInConstructor(false)
                    addOptionInConstructor("DATA_UNLIM", false)
                    // Each copy is built from it, the data at entry, and not from data as changed
                    // by the option calls just before.
                    data = it.copy(
                        constructor = it.constructor.copy(
                            data = 999999999
                        )
                    )
                } else {
                    removeAllOptionInConstructor(false)
                    data = it.copy(
                        constructor = it.constructor.fixConstructor()
                    )
                }
                costType = CostType.FIXED
            }

            initCostType(false)
            changeDataConstructor(costType = costType, forceUpdate = false)
            changeDataConstructor(userCost = lastValueUserCost, forceUpdate = false)
            updateConstructor()
        }
    }

    /**
     * empty is true when every option is an SMS pack or there are no options; the services heading
     * and the option lists are then hidden, while SMS packs are always set. Otherwise the selected
     * category, or the first one, picks the options shown, in that category's order. For example,
     * a category ordered C then A, over options A, B and C, shows C then A.
     */
    private fun initRecyclers() {
        data?.let {
            // The flag lives in the companion object, so every instance of this fragment shares
            // it.
            isRecyclersInitialized = true

            val empty = it.options.filter { option -> !option.type.contains("SMS_PACK") }.isEmpty()
            binding.tvConnectAdditionalServices.visibility = if (!empty) View.VISIBLE else View.GONE
            binding.rvCategory.visibility = if (!empty) View.VISIBLE else View.GONE
            binding.rvOptions.visibility = if (!empty) View.VISIBLE else View.GONE
            binding.rvExpandableOptions.visibility = if (!empty) View.VISIBLE else View.GONE

            smsPackAdapter.setData(it.smsPacked)

            if (!empty) {
                val curCategory = it.categories.firstOrNull { categoryRoom -> categoryRoom.isSelected } ?: it.categories.first()

                // Опции выводятся в порядке, заданном выбранной категорией
                val options = it.options.filter { option ->
                    curCategory.options.any { curOption -> curOption.type == option.type }
                }.sortedWith(compareBy<OptionsEntity> { option ->
                    curCategory.options.indexOfFirst { curOption -> curOption.type == option.type }
                })

                // Categories go to the adapter only while it is empty, so later renders keep the
                // adapter's list, which onClickCategory changes through update.
                if (categoriesAdapter.itemCount == 0) categoriesAdapter.setData(it.categories)

                optionsAdapter.setData(options)

                // The expandable adapter receives the categories whose isExpand is false, together
                // with all options.
                expandableOptionsAdapter.setData(it.categories.filter { category -> !category.isExpand }, it.options)

                // A selected expandable category shows the expandable list in place of the plain
                // options list.
                val isExpanded = it.categories.firstOrNull { category -> category.isExpand && category.isSelected }

                binding.rvOptions.visibility = if (isExpanded == null) View.VISIBLE else View.GONE
                binding.rvExpandableOptions.visibility =
                    if (isExpanded == null) View.GONE else View.VISIBLE

            }
        }
    }

    /**
     * Commits the typed minutes. The watcher is detached so moving the bar does not feed back
     * through afterTextChanged. Empty text becomes -1 before fixMinute, and nothing is sent when
     * data is null or the result equals constructor.min.
     */
    private fun forceUpdateMinute() {
        binding.etTotalMinute.removeTextChangedListener(editTextMinuteListener)

        val newMin = (if (binding.etTotalMinute.text.toString().isNotEmpty()) binding.etTotalMinute.text.toString().toInt() else -1).fixMinute()

        if (data != null && newMin != data?.constructor?.min) {
            lastValueEditTextMinute = newMin
            binding.sbMinute.progress(seekBarMinuteListener, lastValueEditTextMinute)
            changeDataConstructor(min = lastValueEditTextMinute)
        }

        binding.etTotalMinute.addTextChangedListener(editTextMinuteListener)
    }

    /**
     * Commits the typed gigabytes and is skipped entirely while the infinity text is shown. A
     * fixGb result equal to dataMaxWithUnlim adds DATA_UNLIM and forces the change only when the
     * add returns true. Any other result removes DATA_UNLIM and sends the change with the default
     * force flag.
     */
    private fun forceUpdateGb() {
        if (binding.etTotalGb.text.toString() != getText(R.string.infinity_new_my_tariff)) {
            binding.etTotalGb.removeTextChangedListener(editTextGbListener)
            val gbText = if (binding.etTotalGb.text.toString().isNotEmpty()) binding.etTotalGb.text.toString().toInt() else -1
            data?.let {
                val newGb = gbText.fixGb(it.withDataUnlim)

                if (newGb != it.constructor.data) {
                    lastValueEditTextGb = newGb
                    binding.sbGb.progress(seekBarGbListener, lastValueEditTextGb)
                    if (newGb == it.scope.dataMaxWithUnlim) {
                        val isData = addOptionInConstructor("DATA_UNLIM", false)
                        changeDataConstructor(gb = lastValueEditTextGb, forceUpdate = isData)
                    } else {
                        removeOptionInConstructor("DATA_UNLIM", false)
                        changeDataConstructor(gb = lastValueEditTextGb)
                    }
                }
            }
            binding.etTotalGb.addTextChangedListener(editTextGbListener)
        }
    }

    /**
     * Setting "0" goes through the cost watcher, which in DYNAMIC mode sends a cost of 0 after the
     * debounce unless 0 is already the last cost.
     */
    private fun checkTotal() {
        if (binding.etTotal.text.toString().isEmpty()) {
            binding.etTotal.setText("0")
        }
    }

    /**
     * While loading, the small loader is shown and both the total button and the cost-type toggle
     * are disabled.
     */
    override fun showLoaderButtonTotal(isShow: Boolean) {
        binding.buttonLoader.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.buttonTotalDynamic.isEnabled = !isShow
        binding.tvStateLock.isEnabled = !isShow
    }

    /**
     * The detail sheet gets the discounted price when there is one, else the regular price.
     */
    override fun onClickMore(option: OptionsEntity) {
        OptionMyTariffBottomSheet.newInstance(
            option.name, option.description, option.unit, option.priceDiscount ?: option.price
        ).show(requireActivity().supportFragmentManager, "OptionMyTariffBottomSheet")
    }

    /**
     * DATA_UNLIM in FIXED mode without an unlimited scope asks for confirmation, and the add or
     * remove at the end waits for that answer. With an unlimited scope, FIXED moves the gigabyte
     * bar to the last index when checked and the second-to-last when unchecked. Unchecking in
     * DYNAMIC mode resets to the scope minimums. On every other path the option is then added or
     * removed.
     */
    override fun onClickOption(isChecked: Boolean, option: OptionsEntity) {
        data?.let {
            // Если опция содержит "DATA_UNLIM" и тип стоимости FIXED, и у тарифа нет "безлимитных" скоупов
            if (option.type.contains("DATA_UNLIM") &&
                it.constructor.costType == CostType.FIXED &&
                !it.scope.withDataUnlim()
            ) {
                // Создаем AlertDialog для подтверждения пользователем
                val builder = AlertDialog.Builder(requireContext())
                val view = layoutInflater.inflate(R.layout.dialog_change_cost, null)
                builder.setView(view)

                val dialog = builder.create() // Создание диалогового окна

                // Устанавливаем текст уведомления и обработчики для кнопок
                val text = view.findViewById<TextView>(R.id.text)
                text.text = option.notification

                // При нажатии "Да", добавляем опцию в конструктор и меняем тип стоимости
                val yes = view.findViewById<View>(R.id.yes)
                yes.setOnClickListener {
                    addOptionInConstructor(option.type, false)
                    // The dialog only appears in FIXED mode, so this switch always leads to
                    // DYNAMIC.
                    changeCostType()
                    dialog.dismiss() // Закрываем диалог
                }

                // При нажатии "Нет", обновляем адаптер опций
                val no = view.findViewById<View>(R.id.no)
                no.setOnClickListener {
                    dialog.dismiss()
                    optionsAdapter.notifyDataSetChanged()
                }

                // Если диалог закрывается без выбора, обновляем адаптер опций
                dialog.setOnCancelListener {
                    optionsAdapter.notifyDataSetChanged()
                }

                dialog.show() // Показываем диалог
                // Leaves the let block, which skips the final add or remove below.
                return@let

            } else if (option.type.contains("DATA_UNLIM")) {

                // Если у тарифа есть "безлимитные" скоупы, выбираем последнюю подходящую опцию
                if (it.constructor.costType == CostType.FIXED) {
                    if (isChecked) {
                        binding.sbGb.progress(
                            seekBarGbListener,
                            it.scope.allowedValues.size - 1
                        )
                    } else {
                        // With one allowed value there is no lower position, so only the list is
                        // refreshed; the option is still removed below.
                        if (it.scope.allowedValues.size == 1) {
                            optionsAdapter.notifyDataSetChanged()
                        } else {
                            binding.sbGb.progress(
                                seekBarGbListener,
                                it.scope.allowedValues.size - 2
                            )
                        }
                    }
                } else {
                    // Если опция отключена, обновляем SeekBar гигабайт и текстовые поля
                    if (!isChecked) {
                        // Gigabytes drop to dataMin on both bar and field. Minutes drop to
                        // minutesMin in the field, whose watcher moves the minute bar in DYNAMIC
                        // mode.
                        binding.sbGb.progress(seekBarGbListener, it.scope.dataMin)
                        binding.etTotalGb.setText(it.scope.dataMin.toString())
                        binding.etTotalMinute.setText(it.scope.minutesMin.toString())
                    }
                }
            }

            // Если опция выбрана, добавляем ее в конструктор, иначе удаляем
            if (isChecked) addOptionInConstructor(option.type) else removeOptionInConstructor(option.type)
        }
    }

    private fun setOptionsByDeeplink(options: List<OptionsEntity>) {
        data?.let {
            if (options.any { option -> option.type.contains("DATA_UNLIM") } &&
                it.constructor.costType == CostType.FIXED &&
                !it.scope.withDataUnlim()
            ) {
                val builder = AlertDialog.Builder(requireContext())
                val view = layoutInflater.inflate(R.layout.dialog_change_cost, null)
                builder.setView(view)

                val dialog = builder.create()

                options.firstOrNull { option -> option.type.contains("DATA_UNLIM") }?.let { option ->
                    val text = view.findViewById<TextView>(R.id.text)
                    text.text = option.notification

                    val yes = view.findViewById<View>(R.id.yes)
                    yes.setOnClickListener {
                        addOptionInConstructor(option.type, false)
                        changeCostType()
                        dialog.dismiss()
                    }

                    val no = view.findViewById<View>(R.id.no)
                    no.setOnClickListener {
                        dialog.dismiss()
                        optionsAdapter.notifyDataSetChanged()
                    }

                    dialog.setOnCancelListener {
                        optionsAdapter.notifyDataSetChanged()
                    }

                    dialog.show()
                }
                return
            }

            if (options.any { option -> option.type.contains("DATA_UNLIM") } &&
                it.constructor.costType == CostType.FIXED
            ) {
                binding.sbGb.progress(
                    seekBarGbListener,
                    it.scope.allowedValues.size - 1
                )
                return
            }

            addOptionsInConstructor(options.map { option -> option.type })
        }
    }

    /**
     * The promo sheet shows only the name and description.
     */
    override fun onClickPromo(promo: PromotionEntity) {
        OptionMyTariffBottomSheet.newInstance(
            promo.name, promo.description
        ).show(requireActivity().supportFragmentManager, "OptionMyTariffBottomSheet")
    }

    /**
     * Checking a pack adds its option and unchecks the others, while unchecking removes its option
     * and leaves none checked. For example, if pack 1 is checked and the user checks pack 3, pack
     * 3's option is added with the default flag and pack 1's option is then removed with false.
     */
    override fun onClickSmsPack(position: Int, type: String, checked: Boolean) {
        data?.let {
            // The add and remove calls run inside mapIndexed, once for the clicked position only.
            val updatedSmsPacked = it.smsPacked.mapIndexed { index, item ->
                when {
                    index == position && checked -> {
                        addOptionInConstructor(item.type)
                        item.copy(isChecked = true)
                    }
                    index == position && !checked -> {
                        removeOptionInConstructor(item.type)
                        item.copy(isChecked = false)
                    }
                    else -> item.copy(isChecked = false)
                }
            }

            smsPackAdapter.update(updatedSmsPacked, position)
            data = data?.copy(smsPacked = updatedSmsPacked)

            // Before the update at most one pack was checked. This removes that pack's option
            // without a request when another pack was clicked.
            val oldCheckedPack = it.smsPacked.firstOrNull { it.isChecked }
            val oldPosition = it.smsPacked.indexOf(oldCheckedPack)
            if (oldPosition != -1 && oldPosition != position) removeOptionInConstructor(it.smsPacked[oldPosition].type, false)
        }
    }

    /**
     * Same detail sheet as onClickMore, opened from the SMS pack list.
     */
    override fun onClickSmsPackMore(option: OptionsEntity) {
        OptionMyTariffBottomSheet.newInstance(
            option.name, option.description, option.unit, option.priceDiscount ?: option.price
        ).show(requireActivity().supportFragmentManager, "OptionMyTariffBottomSheet")
    }

    /**
     * Moves the selection to position and passes the adapter the previously selected index to
     * refresh. An expandable category shows the expandable list. Any other category filters the
     * options to categoryOptions and orders them as listed there.
     */
    override fun onClickCategory(
        categoryOptions: List<CategoriesOptionsEntity>, position: Int
    ) {
        data?.let { uiData ->
            var prevPosition = uiData.categories.indexOf(uiData.categories.firstOrNull { it.isSelected })

            val updatedCategories = uiData.categories.mapIndexed { index, item ->
                when {
                    index == position -> item.copy(isSelected = true)
                    else -> item.copy(isSelected = false)
                }
            }

            data = uiData.copy(categories = updatedCategories)
            // prevPosition is -1 when no category was selected before.
            categoriesAdapter.update(updatedCategories, prevPosition)

            val pos = updatedCategories[position]

            if (pos.isExpand) {
                binding.rvOptions.visibility = View.GONE
                binding.rvExpandableOptions.visibility = View.VISIBLE

                return
            } else {
                // Опции выводятся в порядке, заданном выбранной категорией
                val options = uiData.options.filter { option ->
                    categoryOptions.any { curOption -> curOption.type == option.type }
                }.sortedWith(compareBy<OptionsEntity> { option ->
                    categoryOptions.indexOfFirst { curOption -> curOption.type == option.type }
                })

                optionsAdapter.setData(options)

                binding.rvExpandableOptions.visibility = View.GONE
                binding.rvOptions.visibility = View.VISIBLE
            }
        }
    }

    override fun exit() {
        // Navigates back only while the fragment still has a view.
        if(view != null) requireActivity().onBackPressed()
    }

    companion object {
        /**
         * RESULT_LEY and ARG_DATA are the result key and bundle entry read by the listener in
         * onCreate.
         */
        const val RESULT_LEY = "NewMyTariffFragmentKey"
        const val ARG_DATA = "DATA"

        private var isRecyclersInitialized = false

        /**
         * Stores isOwnTariff in the arguments under IS_OWN_TARIFF.
         */
        fun newInstance(isOwnTariff: Boolean): NewMyTariffFragment {
            
            return NewMyTariffFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_OWN_TARIFF", isOwnTariff)
                }
            }
        }
    }
}
