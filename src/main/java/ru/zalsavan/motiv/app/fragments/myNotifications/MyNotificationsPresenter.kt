/*
 * Turns each preLoadIntent emission into one getMyNotifications call run on the io scheduler and
 * observed on the main thread. It then sends the resulting states to render through Mosby's
 * view-state subscription.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

import android.content.Context
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.utils.HttpErrorHandler

class MyNotificationsPresenter(
    val ctx: Context
) : MviBasePresenter<MyNotificationsView, MyNotificationsState>() {

    private val subService = SubscriberInteractor(ctx)
    private val httpErrorHandler = HttpErrorHandler(ctx)


    override fun bindIntents() {
        val preLoadData = intent(MyNotificationsView::preLoadIntent)
            .flatMap {
                subService.getMyNotifications()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn {
                        // Catching the error inside the flatMap keeps the outer intent stream
                        // alive, so later triggers can still load.
                        MyNotificationsState.ShowErrorMessage(httpErrorHandler.getErrorMessage(it).errorMessage)
                    }
            }
        subscribeViewState(preLoadData, MyNotificationsView::render)
    }
}
