package ru.zalsavan.motiv.app.fragments.myNotifications

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

/**
 * The presenter subscribes to the trigger stream and pushes each state back through render.
 */
interface MyNotificationsView : MvpView {
    fun preLoadIntent(): Observable<Int>
    fun render(state: MyNotificationsState)
}
