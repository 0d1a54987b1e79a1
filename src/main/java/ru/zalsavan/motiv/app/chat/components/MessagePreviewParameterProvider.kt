/*
 * Supplies fixed Message values to Compose preview functions, and the tooling renders each element
 * of values as a separate preview. The samples cover both message types, read and unread messages,
 * every delivery status except sending, reply buttons, and a link inside text. The third message
 * has mixed attachments built from the two sequences below.
 */
package ru.zalsavan.motiv.app.chat.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.pririnor.pririnor_sdk.domain.entities.Attachment
import com.pririnor.pririnor_sdk.domain.entities.Button
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.MessageType
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus

import kotlinx.datetime.Clock

/**
 * Sample messages for previews: an operator's answer with reply buttons, an own message with
 * a link, one with attachments and one that failed to send.
 */
class MessagePreviewParameterProvider : PreviewParameterProvider<Message> {
    /**
     * Every date is Clock.System.now(), taken when the provider is built, so every sample counts
     * as today and messageDate shows only its time.
     */
    override val values: Sequence<Message> = sequenceOf(
        Message(
            id = "1",
            read = ReadStatus.READ,
            status = DeliveryStatus.DELIVERED,
            text = "Здравствуйте! Чем можем помочь?",
            type = MessageType.OUT,
            date = Clock.System.now(),
            buttons = listOf(Button(type = "text", text = "Баланс"), Button(type = "text", text = "Сменить тариф"))
        ),
        Message(
            id = "2",
            read = ReadStatus.READ,
            status = DeliveryStatus.DELIVERED,
            text = "Подскажите, где посмотреть тарифы? https://motiv.ru",
            type = MessageType.IN,
            date = Clock.System.now()
        ),
        Message(
            id = "3",
            read = ReadStatus.UNREAD,
            status = DeliveryStatus.SENT,
            text = "Прикладываю файлы",
            type = MessageType.IN,
            date = Clock.System.now(),
            attachments = getImageAttachments().toList() + getDocumentAttachments().toList()
        ),
        Message(
            id = "4",
            read = ReadStatus.UNREAD,
            status = DeliveryStatus.NOT_DELIVERED,
            text = "Не отправлено",
            type = MessageType.IN,
            date = Clock.System.now()
        ),
    )
}

/**
 * One JPEG sample. The third message lists it with toList, ahead of the document samples.
 */
fun getImageAttachments(): Sequence<Attachment> = sequenceOf(
    Attachment(1, 204800, "image/jpeg", "https://example.com/files/photo.jpg", "photo.jpg", DeliveryStatus.DELIVERED),
)

/**
 * One PDF sample of 51200 bytes, which follows the image in the third message's attachment list.
 */
fun getDocumentAttachments(): Sequence<Attachment> = sequenceOf(
    Attachment(2, 51200, "application/pdf", "https://example.com/files/contract.pdf", "contract.pdf", DeliveryStatus.DELIVERED),
)
