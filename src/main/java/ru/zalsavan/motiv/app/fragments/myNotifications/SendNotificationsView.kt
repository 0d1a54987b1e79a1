/*
 * Contract between the view and its presenter: the check, on, off and save intent streams send
 * requests in, and render receives each resulting state.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface SendNotificationsView: MvpView {
    fun render(state: SendNotificationsState)

    fun preLoadIntent(): Observable<Int>

    fun offIntent(): Observable<Int>

    fun onIntent(): Observable<DataPhoneEmail>

    fun saveIntent(): Observable<DataPhoneEmail>

    fun checkDataIntent(): Observable<DataPhoneEmail>

}
