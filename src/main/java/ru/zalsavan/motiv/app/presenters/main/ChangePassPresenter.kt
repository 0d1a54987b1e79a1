/*
 * Checks the current and new password on the device and sends the change request only when both
 * are filled. The server's answer becomes a success message, an error at the current-password
 * field or a lost-connection state. The change stream and the connectivity stream are merged and
 * rendered on the main thread.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.models.main.ChangePassModel
import ru.zalsavan.motiv.app.models.main.ChangePassRequest
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.ChangePassState
import ru.zalsavan.motiv.app.utils.HttpErrorHandler
import ru.zalsavan.motiv.app.views.main.ChangePassView

/**
 * Презентер экрана смены пароля
 */
class ChangePassPresenter(val ctx: Context) : MviBasePresenter<ChangePassView, ChangePassState>() {

    /**
     * The interactor is kept and asked for the API on each change request.
     */
    private val subService = SubscriberInteractor(ctx)

    override fun bindIntents() {

        // Смена пароля
        val processIntent = intent(ChangePassView::processIntent)
                .flatMap { data: ChangePassModel ->
                    // Empty fields are refused here, before anything is sent.
                    val errCurrPass = if (data.currentPass.isBlank()) ctx.getString(R.string.enter_current_password_text) else null
                    // Both fields are checked before returning, so two blank fields give one
                    // ValidationError with both messages. A blank current password with new "abc"
                    // gives only the current-password message.
                    val errNewPass = if (data.newPass.isBlank()) ctx.getString(R.string.enter_new_password_text) else null
                    if (errCurrPass != null || errNewPass != null) {
                        return@flatMap Observable.just(ChangePassState.ValidationError(errNewPass, errCurrPass) as ChangePassState)
                    }
                    // The request sends the view's token, then the new password, then the current
                    // one. Loading is emitted first, and subscribeOn puts both the request and
                    // that Loading on the io scheduler.
                    return@flatMap subService.getSubService()
                            .changePassword(ChangePassRequest(data.token, data.newPass, data.currentPass))
                            .map { ChangePassState.Processed(ctx.getString(R.string.password_changed_text)) as ChangePassState }
                            .onErrorReturn {
                                // Any non-HTTP failure is treated as a lost connection, not as a
                                // field error.
                                when (it) {
                                    // The server's refusal (a wrong current password) is shown at
                                    // the current password field.
                                    is HttpException -> ChangePassState.ValidationError(
                                            errCurrPass = HttpErrorHandler(ctx).getErrorMessage(it).errorMessage)
                                    // выброс уведомления по ошибке соединения
                                    else -> ChangePassState.InternetState(false)
                                }
                            }
                            .startWith(ChangePassState.Loading)
                            .subscribeOn(Schedulers.io())
                }

        // Проверка соединения
        val checkConnectionIntent = intent(ChangePassView::checkInternetConnectivityIntent)
                .map { ChangePassState.InternetState(it) as ChangePassState }

        // observeOn after the merge makes render receive every state on the main thread, whichever
        // stream it came from.
        subscribeViewState(
                Observable.merge(processIntent, checkConnectionIntent).observeOn(AndroidSchedulers.mainThread()),
                ChangePassView::render)
    }
}
