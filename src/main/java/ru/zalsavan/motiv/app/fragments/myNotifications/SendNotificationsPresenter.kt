/*
 * Turns the view's check, off, on and save intents into one stream of SendNotificationsState
 * values for the view to render. Each emitted value goes to SubscriberInteractor on the io
 * scheduler. Loading is shown first, and any error becomes ShowErrorMessage through
 * HttpErrorHandler. The four result streams are merged and handed to Mosby, which calls render on
 * the main thread.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

import android.content.Context
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.utils.HttpErrorHandler

/**
 * SendNotifications Presenter
 */

class SendNotificationsPresenter(
        val ctx: Context
): MviBasePresenter<SendNotificationsView, SendNotificationsState>() {
    private val subService = SubscriberInteractor(ctx)
    private val httpErrorHandler = HttpErrorHandler(ctx)

    /**
     * Mosby calls this when the view first attaches. The intent() relays and the
     * subscribeViewState subscription then outlive detach and reattach, so a recreated view is
     * given the last state.
     */
    override fun bindIntents() {
        // flatMap starts one request per emitted value and never cancels earlier ones. Two quick
        // taps give two Loading states and two results, which may arrive out of order.
        val checkDataIntent = intent(SendNotificationsView::checkDataIntent)
                .flatMap { it ->
                    subService.checkNumber(it)
                            .startWith(SendNotificationsState.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn { error ->
                                val msg = httpErrorHandler.getErrorMessage(error)
                                // onErrorReturn ends only this inner stream, with an error state.
                                // The outer intent stream stays subscribed, so the next tap still
                                // sends a request.
                                SendNotificationsState.ShowErrorMessage(msg.errorMessage)
                            }
                }

        val offNotification = intent(SendNotificationsView::offIntent)
                .flatMap {
                    // The emitted Int is ignored, since this call takes no argument.
                    subService.offNotification()
                            .startWith(SendNotificationsState.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn { error ->
                                val msg = httpErrorHandler.getErrorMessage(error)
                                SendNotificationsState.ShowErrorMessage(msg.errorMessage)
                            }
                }

        val onNotification = intent(SendNotificationsView::onIntent)
                .flatMap {
                    subService.onNotification(it)
                            .startWith(SendNotificationsState.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn { error ->
                                val msg = httpErrorHandler.getErrorMessage(error)
                                SendNotificationsState.ShowErrorMessage(msg.errorMessage)
                            }
                }

        val saveNotification = intent(SendNotificationsView::saveIntent)
                .flatMap {
                    subService.saveNotification(it)
                            .startWith(SendNotificationsState.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn { error ->
                                val msg = httpErrorHandler.getErrorMessage(error)
                                SendNotificationsState.ShowErrorMessage(msg.errorMessage)
                            }
                }


        // Merged states reach render in the order results arrive, not the order intents were sent.
        val allIntents = Observable.merge(
                checkDataIntent,
                offNotification,
                onNotification,
                saveNotification
                )
                .observeOn(AndroidSchedulers.mainThread())

        subscribeViewState(allIntents, SendNotificationsView::render)
    }
}
