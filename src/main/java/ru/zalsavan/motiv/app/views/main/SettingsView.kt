/*
 * The settings screen is a Mosby MvpView: its presenter subscribes to the intent streams for
 * loading, the two logout kinds, account deletion and connectivity checks, and answers each by
 * passing a SettingsState to render.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.DeleteAccountRequest
import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.states.main.SettingsState

/**
 * The settings screen as its presenter sees it: what it asks for and how it shows the result.
 */
interface SettingsView : MvpView {
    fun render(state: SettingsState)
    fun mainDataLoadingIntent(): Observable<Int>
    fun logoutIntent(): Observable<Logout>
    fun allLogoutIntent(): Observable<Logout>
    fun deleteAccountIntent(): Observable<DeleteAccountRequest>
    fun checkInternetConnectivityIntent(): Observable<Boolean>
}
