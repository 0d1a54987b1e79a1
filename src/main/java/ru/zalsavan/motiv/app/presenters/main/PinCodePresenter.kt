/*
 * Collects a four-digit PIN one numeral at a time and tells the view how many digits are entered.
 * The digits live in the shared pinCode list, which the enter stream fills and the delete stream
 * shortens, so both streams choose their state from the same list size. On the fourth digit the
 * PIN is compared with the value stored in the ALTERNATIVE_AUTHORIZATION preferences, and the list
 * is emptied. A separate logout stream calls the subscriber service and turns failures into error
 * messages. All states are rendered on the main thread.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import ru.zalsavan.motiv.app.models.logout.toNetwork
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.PinCodeState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.views.main.PinCodeView

class PinCodePresenter(val ctx: Context): MviBasePresenter<PinCodeView, PinCodeState>() {

    /**
     * Digits entered so far, never more than four. It is emptied after every fourth-digit check,
     * whatever the outcome.
     */
    private val pinCode: MutableList<Int> = mutableListOf()
    /**
     * Failed checks since the last correct PIN. It resets only on success and is passed to the
     * view with each failure, e.g. the third wrong PIN in a row yields EnteredPinCode(false, 3).
     */
    private var countAttempt = 0
    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {
        // The state for each numeral is chosen by the list size before the digit is added. Size 0
        // gives FirstElementEntered, 1 gives SecondElementEntered, 2 gives ThirdElementEntered,
        // and 3 adds the last digit and runs the check.
        val enterNumeral = intent(PinCodeView::enterNewNumeralIntent)
                .flatMap { numeral ->
                    when(pinCode.size) {
                        0 -> {
                            pinCode.add(numeral)
                            Observable.just(PinCodeState.FirstElementEntered)
                        }
                        1 -> {
                            pinCode.add(numeral)
                            Observable.just(PinCodeState.SecondElementEntered)
                        }
                        2 -> {
                            pinCode.add(numeral)
                            Observable.just(PinCodeState.ThirdElementEntered)
                        }
                        // The stored PIN is compared with the list's toString form, which for
                        // digits 1, 2, 3, 4 is the string "[1, 2, 3, 4]". A missing preference
                        // becomes "WRONG", which never equals that form, so the check fails.
                        3 -> {
                            pinCode.add(numeral)
                            countAttempt ++
                            val getCorrectPinCode = PreferenceHelper.customPrefs(ctx, "ALTERNATIVE_AUTHORIZATION").getString("PIN_CODE", null) ?: "WRONG"
                            if(pinCode.toString() == getCorrectPinCode) {
                                countAttempt = 0
                                pinCode.clear()
                                return@flatMap Observable.just(PinCodeState.EnteredPinCode(true))
                            } else if(countAttempt >= 3) {
                                // Both failure branches clear the list, so the next numeral starts
                                // a new PIN, and both report the running attempt count.
                                pinCode.clear()
                                Observable.just(PinCodeState.EnteredPinCode(false, countAttempt))
                            } else {
                                pinCode.clear()
                                Observable.just(PinCodeState.EnteredPinCode(false, countAttempt))
                            }
                        }
                        else -> {
                            Observable.just(PinCodeState.Nothing)
                        }
                    }
                }.filter { pinCode.size <= 4}

        // Delete removes the last digit and reports the state for the shorter PIN, e.g. with two
        // digits it removes index 1 and emits FirstElementEntered. With no digits, or with four,
        // it emits Nothing.
        val deleteNumeral = intent(PinCodeView::deleteElement)
                .flatMap {
                    when(pinCode.size) {
                        1 -> {
                            pinCode.removeAt(0)
                            Observable.just(PinCodeState.NoElement)
                        }
                        2 -> {
                            pinCode.removeAt(1)
                            Observable.just(PinCodeState.FirstElementEntered)
                        }
                        3 -> {
                            pinCode.removeAt(2)
                            Observable.just(PinCodeState.SecondElementEntered)
                        }
                        else -> {
                            Observable.just(PinCodeState.Nothing)
                        }
                    }
                }

        // A successful logout maps to LogOut. An HttpException is turned into text by
        // HttpErrorHandler and any other error into a fixed message, so the intent stream keeps
        // running after a failed call.
        val logout = intent(PinCodeView::logoutIntent)
                .flatMap { msisdn ->
                    subService.getSubService()
                            .logout(msisdn.toNetwork())
                            .flatMap { Observable.just(PinCodeState.LogOut) as Observable<PinCodeState> }
                            .onErrorReturn {
                                if(it is HttpException) {
                                    PinCodeState.ShowErrorMessage(HttpErrorHandler(ctx).getErrorMessage(it).errorMessage)
                                } else {
                                    PinCodeState.ShowErrorMessage("Что то пошло не так")
                                }
                            }
                            .subscribeOn(Schedulers.io())
                }


        // merge interleaves the three streams. observeOn brings logout results from the io thread
        // back to the main thread for render.
        val allMerge = Observable.merge(
                enterNumeral,
                deleteNumeral,
                logout)

        subscribeViewState(
                allMerge.observeOn(AndroidSchedulers.mainThread()),
                PinCodeView::render)
    }
}
