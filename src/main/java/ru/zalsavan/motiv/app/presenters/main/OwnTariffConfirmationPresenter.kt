/*
 * Handles the confirmation step for creating an own tariff. Each operation intent first checks the
 * request's e-mail. If the device is connected, it then sends createOwnTariff on the io scheduler.
 * The outcome becomes an OwnTariffConfirmationState that is rendered directly on the main thread,
 * with no reducer. A success stores a DISABLE_TIME timestamp in the AUTH_PREFS preferences. A
 * failure becomes ErrorShown, so the intent stream keeps running.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.google.gson.Gson
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import retrofit2.HttpException

import ru.zalsavan.motiv.app.models.ErrorJson
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.OwnTariffConfirmationState
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.views.main.CreateOwnTariffDialogConfirmationView

class OwnTariffConfirmationPresenter(val   context: Context) : MviBasePresenter<CreateOwnTariffDialogConfirmationView, OwnTariffConfirmationState>() {
    /**
     * Parses error bodies for HTTP errors other than 409.
     */
    private  val gson: Gson

    init {
        this.gson = Gson()
    }
    override fun bindIntents() {

        // flatMap keeps every submitted operation: several confirmations can be in flight at once,
        // and all their states are rendered.
        val stateObservable = intent { it.operationIntent() }
            .flatMap { model ->
                var emailValidity: Boolean = StringUtils.isEmailValid(model.createOwnTariffRequest?.email?:"")
                // an empty e-mail is allowed and sent as null
                if (model.createOwnTariffRequest?.email?.length == 0){
                    model.createOwnTariffRequest?.email = null
                    emailValidity = true
                }

                // An invalid e-mail yields EmailNotCorrect without touching the network.
                if(!emailValidity){
                    Observable.just(OwnTariffConfirmationState.EmailNotCorrect)
                }else {
                    // Connectivity is checked once, when the intent arrives; without a connection,
                    // only InternetState(false) is emitted.
                    if (context.isConnect())
                        // A new interactor is created for each operation.
                        SubscriberInteractor(context).getSubService().createOwnTariff(model.createOwnTariffRequest)
                            .flatMap {
                                val sp = PreferenceHelper.customPrefs(context, "AUTH_PREFS")
                                val currentTime = Calendar.getInstance().time.time

                                // Stores the current epoch milliseconds plus model.sec seconds;
                                // for example, sec = 60 at time T stores T + 60000.
                                sp["DISABLE_TIME"] = currentTime + model.sec * 1000
                                Observable.just<OwnTariffConfirmationState>(
                                    OwnTariffConfirmationState.TariffProcessed("Тариф успешно подключен")
                                )
                            }
                            .subscribeOn(Schedulers.io())

                            .onErrorReturn {
                                // Starts from the exception's localized message, which non-HTTP
                                // errors keep.
                                var errMessage: String? = it.localizedMessage
                                if (it is HttpException) {
                                    // HTTP 409 maps to a fixed message. Other HTTP codes take
                                    // error_description from the body, or null if reading or
                                    // parsing throws.
                                    if (it.code() == 409) {
                                        errMessage = "Вы не являетесь пользователем мобильной связи"
                                    } else {
                                        errMessage = runCatching {
                                            (gson.getAdapter(ErrorJson::class.java)
                                                ?.fromJson(it.response()?.errorBody()?.string()))?.error_description
                                        }.getOrNull()
                                    }
                                }
                                // errMessage can be null here if the error has no localized
                                // message or the body lacks error_description. The exception's own
                                // message, or an empty string, is used instead.
                                OwnTariffConfirmationState.ErrorShown(errMessage ?: it.localizedMessage ?: "")
                            }
                            .startWith(OwnTariffConfirmationState.Loading)


                    else
                        Observable.just(OwnTariffConfirmationState.InternetState(false))
                }
            }
        subscribeViewState(
            stateObservable.observeOn(AndroidSchedulers.mainThread()),
            CreateOwnTariffDialogConfirmationView::render
        )
    }

}
