/*
 * Renders one MessageItem for a message whose text is a link and which carries one PDF attachment.
 * It then checks that the attachment name is shown and that a tap on the link reaches onClickLink
 * with the link text. The callback appends to a list, so a missing or repeated call shows up as a
 * mismatch.
 */
package ru.zalsavan.motiv.app.chat

import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import com.pririnor.pririnor_sdk.domain.entities.Attachment
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.MessageType
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.chat.components.MessageItem

/** An operator's message in the chat: its document is listed by name and a tap on its link opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageItemTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun operatorMessageShowsDocumentAndHandsOverTappedLink() {
        val link = "https://motiv.ru/help"
        val message = Message(
            id = "7",
            read = ReadStatus.UNREAD,
            status = DeliveryStatus.DELIVERED,
            text = link,
            type = MessageType.OUT,
            date = Clock.System.now(),
            attachments = listOf(
                Attachment(1, 2048, "application/pdf", "http://127.0.0.1/files/a1b2", "Детализация.pdf", DeliveryStatus.DELIVERED)
            )
        )
        // Collects every link passed to onClickLink; the test expects exactly one entry.
        val opened = mutableListOf<String>()
        compose.setContent {
            // The resend and button callbacks are empty because only the link handler is under
            // test.
            MessageItem(message = message, onResend = {}, onClickLink = { opened += it }, onButtonClick = {})
        }

        compose.onNodeWithText("Детализация.pdf").assertExists()
        // A tap on the link's first characters (under Robolectric the text is laid out very narrow).
        compose.onNodeWithText(link).performTouchInput { click(Offset(3f, 3f)) }
        // Lets the tap's handling finish before the list is read.
        compose.waitForIdle()
        assertEquals(listOf(link), opened)
    }
}
