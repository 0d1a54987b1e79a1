/*
 * Contract for connecting a constructed tariff: it emits a TariffChangeRequest, a create request
 * pairing a String with a MyTariffInfoV4Entity, ConstructorEntity updates, timer pairs, balance
 * checks and tariff name checks, and renders NewMyTariffState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.check_balance.CheckBalanceRequest
import ru.zalsavan.motiv.app.models.main.TariffChangeRequest
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.ConstructorEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.MyTariffInfoV4Entity
import ru.zalsavan.motiv.app.states.main.NewMyTariffState

interface ConnectNewMyTariffView: MvpView {
    fun changeTariff(): Observable<TariffChangeRequest>

    fun create(): Observable<Pair<String, MyTariffInfoV4Entity>>

    fun update(): Observable<ConstructorEntity>

    fun render(state: NewMyTariffState)

    /**
     * Each timer event pairs a Boolean flag with a Long value.
     */
    fun timer(): Observable<Pair<Boolean, Long>>

    fun checkBalanceIntent(): Observable<CheckBalanceRequest>

    fun checkTariffNameIntent(): Observable<String>
}
