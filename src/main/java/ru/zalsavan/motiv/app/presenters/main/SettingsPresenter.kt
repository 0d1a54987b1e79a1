/*
 * Turns settings-screen intents into SettingsState values: loading the main data, logging out on
 * this device or on all devices, deleting the account, and passing on connectivity checks. Each
 * network request runs on the io scheduler inside its own inner stream. That stream turns success
 * into one state and failure into an error state, so a failed call does not end the intent stream.
 * The five streams are merged, moved to the main thread and passed to the view's render.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import ru.zalsavan.motiv.app.models.DeleteAccountRequest
import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.models.logout.toNetwork
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.SettingsState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.SettingsView

/**
 * Презентер экрана настроек
 */
class SettingsPresenter(val ctx: Context) : MviBasePresenter<SettingsView, SettingsState>() {

    /**
     * One interactor serves every request: getSettingsMainData directly, and logout and
     * deleteAccount through getSubService.
     */
    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {

        // Запрос основных данных на экране настроек
        val loadSettingsDataIntent = intent(SettingsView::mainDataLoadingIntent)
                .flatMap {
                    // Connectivity is checked on each load intent, so when offline the result is
                    // InternetState(false) and no request is made. Because of startWith, Loading
                    // is emitted on subscription before any intent arrives.
                    if (!isConnect(ctx)) {
                        return@flatMap Observable.just(SettingsState.InternetState(false))
                    } else {
                        // subscribeOn moves only this request to the io scheduler; its result
                        // reaches render on the main thread through the merge below.
                        return@flatMap subService.getSettingsMainData().subscribeOn(Schedulers.io())
                    }
                }
                .startWith(SettingsState.Loading)

        // выход из приложения на текущем устройстве
        val logoutIntent = intent(SettingsView::logoutIntent)
                .flatMap { logoutInfo: Logout ->
                    return@flatMap subService.getSubService()
                            .logout(logoutInfo.toNetwork())
                            .flatMap { Observable.just(SettingsState.LogOut as SettingsState) }
                            .onErrorReturn {
                                // HTTP failures go through HttpErrorHandler to get a message, and
                                // any other failure is reported as lost internet. onErrorReturn
                                // ends only the inner stream with a state, so flatMap never sees
                                // the error and later logout taps still work. The cast to
                                // SettingsState on success lets this lambda return the other state
                                // types.
                                when (it) {
                                    is HttpException -> {
                                        val message = HttpErrorHandler(ctx).getErrorMessage(it)
                                        return@onErrorReturn SettingsState.ShowErrorMessage(message.errorMessage)
                                    }
                                    // выброс уведомления по ошибке соединения
                                    else -> SettingsState.InternetState(false)
                                }
                            }
                            .subscribeOn(Schedulers.io())
                }

        // выход из приложения на всех устройствах
        val allLogoutIntent = intent(SettingsView::allLogoutIntent)
                .flatMap { logoutAllInfo: Logout ->
                    return@flatMap subService.getSubService()
                            .logout(logoutAllInfo.toNetwork())
                            .flatMap { Observable.just(SettingsState.LogOut as SettingsState) }
                            .onErrorReturn {
                                // This uses the same request and error mapping as the
                                // single-device logout; only the view intent that supplies the
                                // Logout is different.
                                when (it) {
                                    is HttpException -> {
                                        val message = HttpErrorHandler(ctx).getErrorMessage(it)
                                        return@onErrorReturn SettingsState.ShowErrorMessage(message.errorMessage)
                                    }
                                    // выброс уведомления по ошибке соединения
                                    else -> SettingsState.InternetState(false)
                                }
                            }
                            .subscribeOn(Schedulers.io())
                }

        // удаление аккаунта
        val deleteAccountIntent = intent(SettingsView::deleteAccountIntent)
                .flatMap { deleteAccountRequest: DeleteAccountRequest ->
                    return@flatMap subService.getSubService()
                            .deleteAccount(deleteAccountRequest)
                            .flatMap { Observable.just(SettingsState.DeleteAccount as SettingsState) }
                            .onErrorReturn {
                                // Success maps to DeleteAccount, and failures are mapped the same
                                // way as in the logout streams.
                                when (it) {
                                    is HttpException -> {
                                        val message = HttpErrorHandler(ctx).getErrorMessage(it)
                                        return@onErrorReturn SettingsState.ShowErrorMessage(message.errorMessage)
                                    }
                                    // выброс уведомления по ошибке соединения
                                    else -> SettingsState.InternetState(false)
                                }
                            }
                            .subscribeOn(Schedulers.io())
                }

        // Проверка соединения
        val checkConnectionIntent = intent(SettingsView::checkInternetConnectivityIntent)
                .flatMap { connectionState ->
                    return@flatMap Observable.just(SettingsState.InternetState(connectionState))
                }

        // Слияние потоков
        val mergeObservables = Observable.merge(
                listOf(
                        loadSettingsDataIntent,
                        logoutIntent,
                        checkConnectionIntent,
                        allLogoutIntent,
                        deleteAccountIntent
                )
        ).observeOn(AndroidSchedulers.mainThread())

        // observeOn above puts every state on the main thread before render, including results
        // from io threads; Mosby also keeps the latest state for a reattached view.
        return subscribeViewState(
                mergeObservables,
                SettingsView::render)

    }
}
