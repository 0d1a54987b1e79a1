package ru.zalsavan.motiv.app.support

import ru.zalsavan.motiv.app.api.OperatorStandIn.awaitOnMain
import android.app.Application
import android.content.pm.PackageInfo
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.di.RepositoryModule
import ru.zalsavan.motiv.app.polls.usecases.GetPollsUseCase
import ru.zalsavan.motiv.app.support.screens.SupportViewModel
import ru.zalsavan.motiv.app.utils.PreferenceHelper

/** The support tab's entries: surveys while a poll is listed, installed messengers, the chat note once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = OperatorStandIn.fresh()
    private val prefs = PreferenceHelper.customPrefs(context, "AUTH_PREFS")

    /**
     * A new view model on each call, so its state reflects the prefs, installed packages and
     * account at that moment.
     */
    private fun viewModel() = SupportViewModel(
        prefs,
        GetPollsUseCase(
            RepositoryModule.providePollRepository(
                OperatorStandIn.authServices(context), OperatorStandIn.subscriberServices(context), NetworkModule.provideCheckBadWordApiService()
            )
        ),
        context
    )

    /**
     * getPolls returns a Job, and this waits on the main looper for it, so uiState holds the
     * result before it is read.
     */
    private fun Job.await() = awaitOnMain { isCompleted }

    @Test
    fun surveysAreOfferedOnlyWhileTheOperatorListsAPoll() {
        OperatorStandIn.signIn(context)
        val withPoll = viewModel().apply { getPolls().await() }
        assertTrue(withPoll.uiState.value.hasPolls)

        // Replaces the surveys section with an empty array; the next view model then reports no
        // polls.
        server.account.set("surveys", JsonObject(mapOf("surveys" to JsonArray(emptyList()))))
        val withoutPoll = viewModel().apply { getPolls().await() }
        assertFalse(withoutPoll.uiState.value.hasPolls)
    }

    @Test
    fun onlyInstalledMessengersAreOfferedAndTheChatNoteIsShownOnce() {
        // Only Viber is installed, so WhatsApp reads false, while Telegram is given as a t.me link
        // either way.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = SupportViewModel.VIBER_PACKAGE })
        val first = viewModel()
        assertTrue(first.uiState.value.messengers.isViber)
        assertFalse(first.uiState.value.messengers.isWhatsapp)
        assertTrue(first.uiState.value.messengers.telegram.startsWith("https://t.me/"))

        assertFalse(first.uiState.value.isChatInfoShown)
        // Records that the note was shown; the next view model's state starts with the flag set.
        first.chatInfoShown()
        assertTrue(viewModel().uiState.value.isChatInfoShown)
    }
}
