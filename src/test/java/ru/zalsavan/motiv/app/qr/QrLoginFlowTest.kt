/*
 * Shows the QR login screens in a Robolectric activity and drives them through Compose test calls,
 * with OperatorStandIn answering the requests. show signs in, builds the navigator and repository
 * from the app's DI modules, and registers view model factories on QrHostActivity. It then sets
 * the browser code and composes QrMainScreen, which leads to the login or error screen. The tests
 * wait for texts, click, and read the recorded answer from the OperatorStandIn account.
 */
package ru.zalsavan.motiv.app.qr

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.api.OperatorStandIn
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.di.NetworkModule
import ru.zalsavan.motiv.app.di.RepositoryModule
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigatorImpl
import ru.zalsavan.motiv.app.qr.screens.error.QrLoginErrorViewModel
import ru.zalsavan.motiv.app.qr.screens.login.QrLoginViewModel
import ru.zalsavan.motiv.app.qr.screens.main.QrMainScreen
import ru.zalsavan.motiv.app.qr.screens.main.QrMainViewModel
import ru.zalsavan.motiv.app.qr.screens.scan.QrScannerViewModel
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables

/** The QR flow as LoginByQrCodeFragment shows it, started from the code of a browser's link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrLoginFlowTest {

    /**
     * An empty rule launches no activity of its own; it works on whatever the host composes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built per test instance, so each test gets a freshly reset OperatorStandIn whose account is
     * read back after confirming.
     */
    private val server = OperatorStandIn.fresh()
    /**
     * Only a controller at this point; setup() in show moves the activity to resumed.
     */
    private val host = Robolectric.buildActivity(QrHostActivity::class.java)

    /**
     * Robolectric's destroy leaves the window's views attached: the screens are taken off first so
     * that their composition ends and does not run on under later tests.
     */
    @After
    fun closeHost() {
        host.get().findViewById<ViewGroup>(android.R.id.content).removeAllViews()
        host.pause().stop().destroy()
    }

    @Test
    fun aLoginFromTheBrowserLinkIsShownAndConfirmed() {
        var closed = false
        show("qr-code-1") { closed = true }

        // The details appear once the login request is answered, so the first wait is for one of
        // them.
        waitForText("Firefox 128")
        listOf("Desktop", "127.0.0.1", "Linux", "Войти на сайт Личный кабинет?").forEach { compose.onNodeWithText(it).assertIsDisplayed() }
        compose.onNodeWithText("Подтвердить").performClick()
        waitForText("Вы вошли на сайт Личный кабинет")
        // The account records the answer under qr_logins, keyed by the browser code.
        assertEquals("confirmed", server.account.section("qr_logins").jsonObject.getValue("qr-code-1").jsonObject.getValue("answer").jsonPrimitive.content)

        compose.onNodeWithText("Закрыть").performClick()
        // Closing calls onReplaceFragment, which here sets closed.
        compose.waitUntil(5_000) { closed }
        // Closing also clears the browser code.
        assertNull(CommonTransitionVariables.loginByBrowserCode)
    }

    @Test
    fun backFromTheErrorOfAnUnknownCodeLeavesTheErrorScreen() {
        // The code is unknown, so the flow lands on the error screen and the close action is never
        // used.
        show("unknown-code") {}
        waitForText("Не удалось войти")
        host.get().onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        // The error text must be gone from every node, not just one.
        assertTrue(compose.onAllNodesWithText("Не удалось войти").fetchSemanticsNodes().isEmpty())
    }

    private fun show(browserCode: String, onClose: () -> Unit) {
        val prefs = OperatorStandIn.signIn(context)
        val navigator = AppNavigatorImpl()
        // Built from the app's DI provider functions called directly.
        val repository = RepositoryModule.provideQrAuthRepository(NetworkModule.provideBlitzService(NetworkModule.provideJsonContentTypeInterceptor()))
        // Must be set before setContent, because the screens look up their view models in this map
        // when composed.
        QrHostActivity.viewModels = mapOf(
            QrScannerViewModel::class.java to { handle -> QrScannerViewModel(navigator, repository, context, prefs, handle) },
            QrLoginViewModel::class.java to { handle -> QrLoginViewModel(navigator, repository, handle) },
            QrLoginErrorViewModel::class.java to { _ -> QrLoginErrorViewModel(navigator) }
        )
        // QrMainScreen starts from this code; the first test checks that closing clears it.
        CommonTransitionVariables.loginByBrowserCode = browserCode
        val mainViewModel = QrMainViewModel(navigator)
        host.setup().get().setContent {
            AppTheme { QrMainScreen(onReplaceFragment = onClose, qrMainViewModel = mainViewModel) }
        }
    }

    /**
     * Waits up to 20 seconds, matching any node with the text, including nodes that are not
     * displayed.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}

/**
 * Hosts the QR screens and answers their hiltViewModel() calls from [viewModels], in place of the
 * activity component that Hilt generates for the app.
 */
class QrHostActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    /**
     * Every call builds a new component object, and only the view model entry points are
     * implemented.
     */
    override fun generatedComponent(): Any = object : GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
        // Marks each registered class true, so the factory treats all of them as Hilt view models.
        override fun getViewModelKeys(): Map<Class<*>, Boolean> = viewModels.mapValues { true }
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            // Set by savedStateHandle before build's providers run. The providers read it only
            // when called, so calling one before the handle is set throws.
            lateinit var handle: SavedStateHandle
            override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
            // The lifecycle is ignored.
            override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                // Each Provider call runs the registered factory again with the captured handle,
                // creating a new view model.
                override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModels.mapValues { (_, create) -> Provider { create(handle) } }
                // No assisted view models are registered.
                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
            }
        }
    }

    companion object {
        /**
         * Shared by every instance. show replaces it before the screens compose, and it keeps the
         * last test's factories afterwards.
         */
        var viewModels: Map<Class<*>, (SavedStateHandle) -> ViewModel> = emptyMap()
    }
}
