/*
 * Company offices screen contract: streams emit an Int to show offices, connectivity Booleans, the
 * selected CompanyOffices, a String when the office dialog closes, query Strings and a Boolean to
 * cancel a query; render takes OfficesState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.main.offices.CompanyOffices
import ru.zalsavan.motiv.app.states.main.OfficesState

interface OfficesView : MvpView {

    fun render(state: OfficesState)

    fun showOfficesIntent(): Observable<Int>

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun officeSelectedIntent(): Observable<CompanyOffices>

    fun closeOfficeDialogIntent(): Observable<String>

    fun queryOfficesIntent(): Observable<String>

    fun cancelQueryOfficesIntent(): Observable<Boolean>

}
