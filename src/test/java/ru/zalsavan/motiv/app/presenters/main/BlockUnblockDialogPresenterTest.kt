package ru.zalsavan.motiv.app.presenters.main

import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.models.main.BlockUnblockDataModel
import ru.zalsavan.motiv.app.models.main.SettingsDataModel
import ru.zalsavan.motiv.app.states.main.BlockUnblockDialogState
import ru.zalsavan.motiv.app.states.main.BlockUnblockDialogState.RequestProcessed
import ru.zalsavan.motiv.app.views.main.BlockUnblockDialogView

/** Blocking and unblocking the number against the operator stand-in: the code word, its attempts, the passport data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockUnblockDialogPresenterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records every rendered state in order. Requests come only from the process subject.
     */
    private class View : BlockUnblockDialogView {
        val process = PublishSubject.create<BlockUnblockDataModel>()
        val states = mutableListOf<BlockUnblockDialogState>()
        override fun render(state: BlockUnblockDialogState) { states += state }
        override fun checkInternetConnectivityIntent(): Observable<Boolean> = Observable.never()
        override fun processIntent(): Observable<BlockUnblockDataModel> = process
    }

    private fun View.send(model: BlockUnblockDataModel): RequestProcessed {
        // Clearing first keeps a RequestProcessed left over from an earlier send from ending the
        // wait at once.
        states.clear()
        process.onNext(model)
        // Waits up to 10_000 for the answer; the second lambda builds the failure message from
        // what was rendered.
        awaitOnMain(10_000, { "No answer in $states" }) { states.lastOrNull() is RequestProcessed }
        return states.last() as RequestProcessed
    }

    private fun online(online: Boolean = true) {
        OperatorStandIn.network(context, online)
    }

    private fun status() = OperatorStandIn.subscriberServices(context).subscriberStatus().blockingFirst().status

    @Test
    fun blocksWithoutTheCodeWordAndUnblocksWithTheRightOneOnlyAndNotOffline() {
        // The code word is stored on the account before sign-in, so unblocking will demand it.
        OperatorStandIn.fresh().account.set("code_word", JsonPrimitive("ромашка"))
        OperatorStandIn.signIn(context)
        val view = View()
        BlockUnblockDialogPresenter(context).attachView(view)

        online(false)
        view.process.onNext(BlockUnblockDataModel(true, null, true, null))
        awaitOnMain(10_000) { view.states.isNotEmpty() }
        assertEquals(listOf(BlockUnblockDialogState.InternetState(false)), view.states)

        online()
        assertTrue(view.send(BlockUnblockDataModel(true, null, true, null)).isProcessed)
        assertEquals(BlockUnblockDialogState.Loading, view.states.first())
        assertEquals(4, status().id)
        assertEquals("Номер заблокирован в связи с утерей или кражей", status().info_text)

        val wrong = view.send(BlockUnblockDataModel(false, "лютик", false, null))
        assertFalse(wrong.isProcessed)
        assertEquals("Неверное кодовое слово", wrong.message)
        assertEquals(2, wrong.incorrectCounter)
        // A refused unblock leaves the number blocked.
        assertEquals(4, status().id)

        assertTrue(view.send(BlockUnblockDataModel(false, "ромашка", false, null)).isProcessed)
        assertEquals(1, status().id)
    }

    @Test
    fun unblocksWithThePassportDataAndNamesTheFieldsThatDoNotMatch() {
        OperatorStandIn.fresh()
        OperatorStandIn.signIn(context)
        online()
        val view = View()
        BlockUnblockDialogPresenter(context).attachView(view)
        assertTrue(view.send(BlockUnblockDataModel(true, null, false, null)).isProcessed)
        assertEquals(4, status().id)

        fun passport(series: String, birth: String) = SettingsDataModel(statusId = 4, codeword = false).apply {
            this.series = series; number = "345678"; date_of = "2015-03-20"; date_of_birth = birth
        }
        val wrong = view.send(BlockUnblockDataModel(false, null, false, passport("6513", "1985-06-15")))
        assertFalse(wrong.isProcessed)
        // The flags follow series, number, date_of and date_of_birth. True marks the series "6513"
        // and the birth date "1985-06-15", which differ from the accepted "6512" and "1985-06-14".
        assertEquals(listOf(true, false, false, true), listOf(wrong.series, wrong.number, wrong.date_of, wrong.date_of_birth))
        assertEquals(4, status().id)

        assertTrue(view.send(BlockUnblockDataModel(false, null, false, passport("6512", "1985-06-14"))).isProcessed)
        assertEquals(1, status().id)
    }
}
