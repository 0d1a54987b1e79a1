/*
 * Renders a chat compose bar: an optional preview of the pending attachment above a row with a
 * text field, an attach button on its left and a send button on its right. The typed text and a
 * sending flag live in remembered state inside this composable, while the attachment and its
 * clearing belong to the caller. Pressing send starts a coroutine that hands the text, plus the
 * attachment converted with the current context, to `pririnor.sendMessage`. When that job ends,
 * the text is emptied, the attachment cleared and the button enabled again.
 */
package ru.zalsavan.motiv.app.chat.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.pririnor.pririnor_sdk.IPririNor
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.utils.AttachmentMeta
import ru.zalsavan.motiv.app.chat.utils.toC2DAttachment

@Composable
fun MessageInput(
    pririnor: IPririNor,
    onOpenAttachment: () -> Unit,
    attachment: AttachmentMeta?,
    clearAttachment: () -> Unit,
) {
    val context = LocalContext.current
    // The scope is bound to this composition, so leaving it cancels a send still in flight.
    val scope = rememberCoroutineScope()
    // `remember` keeps these values across recompositions but not across a configuration change.
    var text by remember { mutableStateOf("") }
    // Folded into the send button's enabled flag so a second tap cannot start another send while
    // one is running.
    var isSending by remember { mutableStateOf(false) }

    // The preview gets the same `clearAttachment` callback used after sending, so removing the
    // file there and sending it both empty the caller's state.
    if (attachment != null) {
        AttachmentPreview(attachment, clearAttachment)
    }
    Row(
        modifier = Modifier.padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // `weight(1f)` gives the field whatever width the row has left. The attach button is
        // enabled only while no attachment is held, so at most one file is pending.
        TextField(
            modifier = Modifier.weight(1f),
            value = text,
            onValueChange = { text = it },
            placeholder = { Text("Сообщение") },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Default,
            ),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                leadingIconColor = MaterialTheme.colors.primary,
                trailingIconColor = MaterialTheme.colors.primary,
            ),
            leadingIcon = {
                IconButton(
                    enabled = (attachment == null),
                    onClick = onOpenAttachment,
                ) {
                    Icon(
                        Icons.Outlined.AttachFile,
                        stringResource(R.string.open_attachment_dialog),
                    )
                }
            },
            trailingIcon = {
                val enabled = (text.isNotEmpty() || attachment != null) && !isSending
                IconButton(
                    onClick = {
                        isSending = true
                        scope.launch {
                            if (attachment != null) {
                                // Conversion runs inside the coroutine, just before the send. For
                                // example, empty text with a file attached calls `sendMessage("",
                                // file)`.
                                val file = attachment.toC2DAttachment(context)
                                pririnor.sendMessage(text, file)
                            } else {
                                // Reached only with non-empty text, because the button is disabled
                                // when the text is empty and no attachment is present.
                                pririnor.sendMessage(text)
                            }
                        }.invokeOnCompletion {
                            // `invokeOnCompletion` fires whether the job finishes normally, throws
                            // or is cancelled, so the field and the flag are reset in every case.
                            text = ""
                            clearAttachment()
                            isSending = false
                        }
                    },
                    enabled = enabled,
                ) {
                    // A filled icon shows that text has been typed; the outlined one is shown when
                    // only an attachment, or nothing, is present.
                    Icon(
                        if (text.isNotEmpty()) Icons.Filled.Send else Icons.Outlined.Send,
                        stringResource(R.string.send_message),
                        tint = if (isSystemInDarkTheme()) {
                            // The tint follows the system dark setting rather than the
                            // `MaterialTheme` colors.
                            MessageInputIconTintDark
                        } else {
                            MessageInputIconTintLight
                        },
                    )
                }
            },
        )
    }
}
