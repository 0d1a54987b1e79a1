/*
 * Balance replenishment screen contract: Int streams for preload and tempIntent,
 * ReplenishFilledData both for checking entered data and for Google Pay card replenishment, and
 * render for ReplenishPageState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.main.replenish.ReplenishFilledData
import ru.zalsavan.motiv.app.states.main.ReplenishPageState

interface ReplenishPageView : MvpView {

    fun render(state: ReplenishPageState)

    fun tempIntent(): Observable<Int>

    fun preLoadIntent(): Observable<Int>

    fun checkDataIntent(): Observable<ReplenishFilledData>

    fun replenishCardGPayIntent(): Observable<ReplenishFilledData>
}
