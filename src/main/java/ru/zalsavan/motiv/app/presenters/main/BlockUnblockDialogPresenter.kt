/*
 * Turns two view intents into one stream of dialog states. The connectivity intent maps straight
 * to InternetState. Each process intent, when the device is online, sends one block or unblock
 * request, emitting Loading first and then either a success RequestProcessed or the refusal parsed
 * from the error body. flatMap lets requests overlap, and all states are merged and rendered on
 * the main thread.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import ru.zalsavan.motiv.app.models.main.BlockUnblockDataModel
import ru.zalsavan.motiv.app.models.main.BlockUnblockRequest
import ru.zalsavan.motiv.app.presenters.interactors.SubscriberInteractor
import ru.zalsavan.motiv.app.states.main.BlockUnblockDialogState
import ru.zalsavan.motiv.app.utils.isConnect
import ru.zalsavan.motiv.app.views.main.BlockUnblockDialogView

/**
 * Presenter of the block/unblock confirmation: blocks the number (temporarily or for loss or
 * theft) or unblocks it, with the code word or the passport data.
 */
class BlockUnblockDialogPresenter(val ctx: Context) :
    MviBasePresenter<BlockUnblockDialogView, BlockUnblockDialogState>() {

    /**
     * Only the raw API is kept, so none of the interactor's error mapping applies here.
     */
    private val api = SubscriberInteractor(ctx).getSubService()

    override fun bindIntents() {
        val checkConnection = intent(BlockUnblockDialogView::checkInternetConnectivityIntent)
                .map<BlockUnblockDialogState> { BlockUnblockDialogState.InternetState(it) }

        val process = intent(BlockUnblockDialogView::processIntent)
                .flatMap { model ->
                    // Without a connection no request is made.
                    if (!isConnect(ctx)) {
                        Observable.just(BlockUnblockDialogState.InternetState(false))
                    } else {
                        // Loading is emitted before the request's result, and the request is
                        // subscribed on the io scheduler.
                        api.blockUnblock(model.toRequest())
                                .map<BlockUnblockDialogState> {
                                    // On success only the message is set, chosen by isBlock, and
                                    // all four passport mismatch flags are null.
                                    BlockUnblockDialogState.RequestProcessed(
                                        message = if (model.isBlock) "Номер заблокирован" else "Номер разблокирован",
                                        series = null,
                                        number = null,
                                        date_of = null,
                                        date_of_birth = null
                                    )
                                }
                                .onErrorReturn { refused(it) }
                                .subscribeOn(Schedulers.io())
                                .startWith(BlockUnblockDialogState.Loading)
                    }
                }

        val allStates = Observable.merge(checkConnection, process)
                .observeOn(AndroidSchedulers.mainThread())

        subscribeViewState(allStates, BlockUnblockDialogView::render)
    }

    /**
     * Blocking sends the code word and whether it is for loss; unblocking sends the code word or
     * the passport data the screen collected.
     */
    private fun BlockUnblockDataModel.toRequest(): BlockUnblockRequest =
        if (isBlock) {
            // A null isLoss sends false.
            BlockUnblockRequest(block = "block", codeword = codeword, loss = isLoss ?: false)
        } else {
            BlockUnblockRequest(
                block = "unblock",
                codeword = codeword,
                series = settingsDataModel?.series,
                number = settingsDataModel?.number,
                date_of = settingsDataModel?.date_of,
                date_of_birth = settingsDataModel?.date_of_birth
            )
        }

    /**
     * A refusal carries the server's error_description, the attempts left for the code word
     * (incorrect_counter) and, for the passport data, which fields did not match; any other failure
     * is a lost connection.
     */
    private fun refused(throwable: Throwable): BlockUnblockDialogState {
        // Only an HTTP refusal has a body to read; any other throwable is reported as a lost
        // connection.
        if (throwable !is HttpException) return BlockUnblockDialogState.InternetState(false)
        // A body that is empty, not JSON or not a JSON object gives null, and every field below
        // then falls back to its default.
        val body = try {
            JsonParser.parseString(throwable.response()?.errorBody()?.string().orEmpty()) as? JsonObject
        } catch (e: Exception) {
            null
        }
        // A field is read only when it is present as a primitive; a missing key or a nested object
        // yields null.
        fun flag(name: String): Boolean? = body?.get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean
        // Example: {"error_description":"Wrong code word","incorrect_counter":2} gives that
        // message, incorrectCounter 2, isProcessed false and all four flags null. When there is no
        // body, the fixed fallback message is used.
        return BlockUnblockDialogState.RequestProcessed(
            message = body?.get("error_description")?.takeIf { it.isJsonPrimitive }?.asString ?: "Что-то пошло не так",
            incorrectCounter = body?.get("incorrect_counter")?.takeIf { it.isJsonPrimitive }?.asInt,
            isProcessed = false,
            series = flag("series"),
            number = flag("number"),
            date_of = flag("date_of"),
            date_of_birth = flag("date_of_birth")
        )
    }
}
