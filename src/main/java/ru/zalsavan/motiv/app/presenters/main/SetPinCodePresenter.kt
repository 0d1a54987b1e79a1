/*
 * Drives a four-digit PIN entry screen: each digit tap appends to a shared list and emits a state
 * for the new count, and a delete tap removes the last digit. When a PIN is already enabled in the
 * preferences, the first complete entry must match the stored PIN. After that, one four-digit
 * entry is kept in secondPinCode, and a second matching entry is saved as the new PIN. Both tap
 * streams read and change pinCode, and they are merged with a preload check into the view's
 * render.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.main.SetPinCodeState
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.get
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import ru.zalsavan.motiv.app.views.main.SetPinCodeView

/**
 * Презентер получения и сохранения пин-кода пользователя
 * @property pinCode Обрабатываемый пин-код
 * @property secondPinCode Последовательность вводимых знаков при повторном вводе пин-кода,
 * в целях проверки корректности
 * @property currentPinCodeNotConfirmed Признак того, что текущий пин-код ещё не подтверждён.
 */
class SetPinCodePresenter(val ctx: Context) : MviBasePresenter<SetPinCodeView, SetPinCodeState>() {

    /**
     * Digits of the entry in progress. A digit is added only while the list holds zero to three,
     * so it never exceeds four; it is cleared at every four-digit outcome except a successful
     * save.
     */
    private val pinCode = mutableListOf<Int>()
    /**
     * Stays empty until the first four-digit entry of a new PIN, then holds it so the repeat entry
     * can be compared with it by list equality.
     */
    private var secondPinCode = mutableListOf<Int>()
    private val prefs = PreferenceHelper.customPrefs(ctx, "ALTERNATIVE_AUTHORIZATION")
    /**
     * Read once when the presenter is built, so a PIN saved during this presenter's life does not
     * change it; "wrong" marks that no PIN is stored, and the preload intent tests for it.
     */
    private val currentPinCode = prefs.get<String>("PIN_CODE") ?: "wrong"
    /**
     * When true, the first complete entry goes to confirming the stored PIN; when false, entry
     * goes straight to choosing a new one.
     */
    private var currentPinCodeNotConfirmed = prefs.get<Boolean>("PIN_CODE_ENABLED") ?: false

    override fun bindIntents() {

        val enterPinCodeIntent = intent(SetPinCodeView::enterNewNumeralIntent)
        val setFirstPinCodeElement = enterPinCodeIntent
                .switchMap {
                    when (pinCode.size) {
                        0 -> {
                            pinCode.add(it)
                            return@switchMap Observable.just(SetPinCodeState.FirstElementEntered)
                        }

                        1 -> {
                            pinCode.add(it)
                            return@switchMap Observable.just(SetPinCodeState.SecondElementEntered)
                        }

                        2 -> {
                            pinCode.add(it)
                            return@switchMap Observable.just(SetPinCodeState.ThirdElementEntered)
                        }

                        3 -> {
                            pinCode.add(it)

                            when {

                                // если подтверждается текущий пин-код -
                                // при совпадении - запускаем ввод нового пин-кода
                                currentPinCodeNotConfirmed -> {
                                    // Both the stored and the entered PIN use List.toString form,
                                    // e.g. digits 1,2,3,4 give "[1, 2, 3, 4]". A match sets the
                                    // flag to false so the next entry starts a new PIN. A mismatch
                                    // leaves it true, so the user confirms again.
                                    currentPinCodeNotConfirmed = currentPinCode != pinCode.toString()

                                    pinCode.clear()
                                    return@switchMap Observable.just(
                                            SetPinCodeState
                                                    .CurrentPinCodeConfirmed(!currentPinCodeNotConfirmed)
                                    )
                                }

                                // если повторный ввод пин-кода совпал - сохраняем пин-код
                                !currentPinCodeNotConfirmed
                                        && secondPinCode.isNotEmpty()
                                        && secondPinCode == pinCode -> {
                                    // pinCode is not cleared here, so later digit taps reach the
                                    // count-4 branch and emit Nothing.
                                    prefs["PIN_CODE"] = pinCode.toString()
                                    prefs["PIN_CODE_ENABLED"] = true
                                    return@switchMap Observable.just(SetPinCodeState.SecondPinCodeEnter(true))
                                }

                                // при несоответствии вводимого пин-кода ошибку,
                                // обнуляем списки для введения нового пин-кода и его повтора
                                !currentPinCodeNotConfirmed
                                        && secondPinCode.isNotEmpty()
                                        && secondPinCode != pinCode -> {
                                    // Clearing both lists sends the next complete entry to the
                                    // else branch, which restarts the new PIN from its first
                                    // entry.
                                    pinCode.clear()
                                    secondPinCode.clear()
                                    return@switchMap Observable.just(SetPinCodeState.SecondPinCodeEnter(false))
                                }

                                else -> {
                                    // The digits are copied before clearing because secondPinCode
                                    // must keep them while pinCode takes the repeat entry.
                                    secondPinCode.addAll(pinCode)
                                    pinCode.clear()
                                    return@switchMap Observable.just(SetPinCodeState.FirstPinCodeEnter)
                                }

                            }

                        }

                        else -> {
                            return@switchMap Observable.just(SetPinCodeState.Nothing)
                        }

                    }
                }
                .filter { pinCode.size <= 4 }

        val deleteElementAction = intent(SetPinCodeView::deleteElement)
                .flatMap {
                    // Deleting removes the last digit and reports the state for the count after
                    // removal, e.g. three digits held gives SecondElementEntered with two left.
                    when (pinCode.size) {
                        0 -> {
                            pinCode.clear()
                            return@flatMap Observable.just(SetPinCodeState.NoElement)
                        }

                        1 -> {
                            pinCode.removeAt(0)
                            return@flatMap Observable.just(SetPinCodeState.NoElement)
                        }

                        2 -> {
                            pinCode.removeAt(1)
                            return@flatMap Observable.just(SetPinCodeState.FirstElementEntered)
                        }

                        3 -> {
                            pinCode.removeAt(2)
                            return@flatMap Observable.just(SetPinCodeState.SecondElementEntered)
                        }

                        else -> {
                            // Four held digits happen only after a successful save, since every
                            // other four-digit path clears the list; none is removed and Nothing
                            // is emitted.
                            return@flatMap Observable.just(SetPinCodeState.Nothing)
                        }
                    }
                }

        // попадание на экран ввода пин-кода из настроек
        val setPinCodeFromSettings = intent(SetPinCodeView::preLoadIntent).flatMap {
            // PinCodeEnabled means a PIN string was found in the preferences when the presenter
            // was created.
            when (currentPinCode) {
                "wrong" -> Observable.just(SetPinCodeState.Nothing)
                else -> Observable.just(SetPinCodeState.PinCodeEnabled)
            }

        }

        val mergeObservables = Observable.merge(
                setFirstPinCodeElement,
                deleteElementAction,
                setPinCodeFromSettings
        )
        // Mosby keeps the latest state from the merged stream and renders it again when a view
        // reattaches.
        return subscribeViewState(
                mergeObservables,
                SetPinCodeView::render
        )
    }
}
