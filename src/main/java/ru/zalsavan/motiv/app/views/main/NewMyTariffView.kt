/*
 * Tariff constructor contract that renders NewMyTariffState and emits ConstructorEntity updates,
 * the same two members ConnectNewMyTariffView also declares.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.ConstructorEntity
import ru.zalsavan.motiv.app.states.main.NewMyTariffState

interface NewMyTariffView: MvpView {
    fun render(state: NewMyTariffState)

    fun update(): Observable<ConstructorEntity>
}
