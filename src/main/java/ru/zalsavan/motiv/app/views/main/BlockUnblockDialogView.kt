/*
 * Contract for the block or unblock dialog: it emits connectivity as Booleans and processing
 * requests as BlockUnblockDataModel values, and renders BlockUnblockDialogState.
 */
package ru.zalsavan.motiv.app.views.main

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.models.main.BlockUnblockDataModel
import ru.zalsavan.motiv.app.states.main.BlockUnblockDialogState

interface BlockUnblockDialogView : MvpView {

    fun render(state: BlockUnblockDialogState)

    fun checkInternetConnectivityIntent(): Observable<Boolean>

    fun processIntent(): Observable<BlockUnblockDataModel>

}
