/*
 * Renders one chat message as a bubble, placed at the end of the row when inMessage() is true and
 * at the start otherwise. The bubble is a card holding images first, then other attachments, then
 * linkified text and a footer with the date. For inMessage messages, the footer also shows a
 * delivery status icon. Under the card, a wrapping row of reply buttons shares one showLoading
 * flag. A tap on any button disables all of this item's buttons until the launched onButtonClick
 * call finishes. The file-level opt-in is there because FlowRow is an experimental layout API.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package ru.zalsavan.motiv.app.chat.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.Message

import kotlinx.coroutines.launch

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.utils.messageDate
import ru.zalsavan.motiv.app.chat.utils.statusIcon

/**
 * Конфигурация по умолчанию для инициализации каждого сообщения в списке сообщений
 * на экране чата.
 * [message] обрабатываемое сообщение.
 */
@Composable
fun MessageItem(
    message: Message,
    onResend: () -> Unit,
    onClickLink: ((String) -> Unit)? = null,
    onButtonClick: (String) -> Unit
) {
    // Блокирует кнопки сообщения, пока обрабатывается нажатие
    var showLoading by remember { mutableStateOf(false) }
    // This scope belongs to this item's composition and runs the button handlers. The handlers run
    // in launched jobs, so the flag reset can hang off each job's completion.
    val coroutineScope = rememberCoroutineScope()

    // The same arrangement is reused for the footer row, so the date and status line up on the
    // same side as the bubble.
    val align = if (message.inMessage()) Arrangement.End else Arrangement.Start
    // Picks one of four colors from two choices: message direction, and whether the system is in
    // dark theme.
    val messageBackgroundColor = if (message.inMessage()) {
        if (isSystemInDarkTheme()) inMessageBackgroundDark else inMessageBackgroundLight
    } else {
        if (isSystemInDarkTheme()) outMessageBackgroundDark else outMessageBackgroundLight
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = align,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is a sibling placed before the bubble column in the row. For an undelivered
        // inMessage message, with End arrangement, it therefore appears just before the bubble.
        if (message.inMessage() && message.status == DeliveryStatus.NOT_DELIVERED) {
            // The resend control: a tap sends the message again.
            IconButton(onClick = onResend) {
                Icon(painterResource(R.drawable.ic_resend), contentDescription = stringResource(R.string.chat_resend_message))
            }
        }
        // Caps the bubble column at three quarters of the width it is measured with. Its
        // horizontal alignment matches the message direction.
        Column(
            modifier = Modifier.fillMaxWidth(0.75f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = if (message.inMessage()) Alignment.End else Alignment.Start,
        ) {
            Card(
                backgroundColor = messageBackgroundColor,
                elevation = 4.dp,
                content = {

                    Column(
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                        content = {
                            if (!message.attachments.isNullOrEmpty()) {
                                // Attachments are split into two passes, so images always come
                                // before other files whatever their original order. For example,
                                // [report.pdf, photo.png] renders the photo first, then the PDF.
                                // The test is a substring check, so any contentType containing
                                // "image/" counts as an image.
                                message.attachments?.filter {
                                    it.contentType.contains("image/")
                                }?.forEach {
                                    ImageAttachment(attachment = it)
                                    Spacer(modifier = Modifier.height(2.dp))
                                }
                                message.attachments?.filter {
                                    !it.contentType.contains("image/")
                                }?.forEach {
                                    DocumentAttachment(attachment = it)
                                    Spacer(Modifier.height(2.dp))
                                }
                            }
                            if (!message.text.isNullOrEmpty()) {
                                // The non-null assertion depends on the isNullOrEmpty check just
                                // above. A tapped link is passed to onClickLink only if that
                                // callback was supplied; otherwise the tap does nothing.
                                LinkifyText(
                                    text = message.text!!,
                                    color = colorResource(id = R.color.brightOrange),
                                    style = MaterialTheme.typography.body1,
                                    onClick = { onClickLink?.invoke(it) }
                                )
                                Spacer(Modifier.height(2.dp))
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = align,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The date text comes from messageDate, using the current
                                // composition context.
                                Text(
                                    text = messageDate(LocalContext.current, date = message.date),
                                    style = MaterialTheme.typography.caption
                                )
                                Spacer(Modifier.width(4.dp))
                                // Only inMessage messages get a status icon, so the footer of
                                // other messages holds just the date and the 4dp spacer.
                                if (message.inMessage()) {
                                    Icon(
                                        imageVector = message.status.statusIcon(),
                                        contentDescription = null,
                                        tint = MaterialTheme.colors.primary
                                    )
                                }
                            }
                        }
                    )
                }
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Buttons wrap onto further lines with 8dp gaps both ways. If message.buttons is null,
            // this renders nothing but still follows the 4dp spacer.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = {
                    message.buttons?.forEach { button ->
                        Button(onClick = {
                            showLoading = true
                            coroutineScope.launch {
                                // Sends the button's payload when it has one, otherwise its
                                // visible text. A button with payload null and text "Yes" sends
                                // "Yes".
                                onButtonClick(button.payload ?: button.text)
                            }.invokeOnCompletion {
                                // invokeOnCompletion fires when the job completes normally, fails
                                // or is cancelled, so the buttons are re-enabled in each of those
                                // cases.
                                showLoading = false
                            }
                        }, enabled = !showLoading,
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = R.color.accent_element_color)
                            ),
                            content = {
                                Text(
                                    text = button.text,
                                    style = AppTheme.typography.titleSmall,
                                    color = Color.White
                                )
                            }
                        )
                    }
                }
            )
        }
    }
}

/**
 * Renders MessageItem once per message from MessagePreviewParameterProvider, with every callback a
 * no-op.
 */
@Preview
@Composable
fun MessageItemPreview(
    @PreviewParameter(MessagePreviewParameterProvider::class)
    message: Message
) {
    MessageItem(
        message = message,
        onResend = {},
        onClickLink = {},
        onButtonClick = {}
    )
}
