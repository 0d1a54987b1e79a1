/*
 * Stores a chat message as a Realm object and refreshes it from either a network message DTO or a
 * message event. Both update paths mark the message delivered, copy the server id, date and text,
 * then rebuild the attachment and button lists by mapping each incoming item with toRealm. A null
 * incoming list clears any stored items.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.models.AttachmentDto
import com.pririnor.pririnor_sdk.datasource.network.models.ButtonDto
import com.pririnor.pririnor_sdk.datasource.network.models.MessageDto
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus
import com.pririnor.pririnor_sdk.domain.mappers.toRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmUUID
import io.realm.kotlin.types.annotations.FullText
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey

class MessageDb : RealmObject {
    /**
     * The key is a locally generated random UUID, so the server id lives separately in realId and
     * stays null until an update sets it.
     */
    @PrimaryKey
    var id: RealmUUID = RealmUUID.random()
    @Index
    var realId: Long? = null
    var clientID: Int? = 0
    var read: Int = 0
    var status: Int = 0
    @FullText
    var text: String? = ""
    var type: Int = 0
    var date: Int = 0



    var attachments: RealmList<AttachmentDb> = realmListOf()
    var buttons: RealmList<ButtonDb> = realmListOf()


    fun updateFromDto(messageDto: MessageDto) {
        realId = messageDto.id
        clientID = messageDto.clientID
        read = messageDto.read
        status = DeliveryStatus.DELIVERED.status
        date = messageDto.date
        text = messageDto.text
        updateAttachments(messageDto.attachments)
        updateButtons(messageDto.extraData?.keyboard?.buttons)
    }

    /**
     * Unlike updateFromDto, this leaves clientID unchanged and always sets read to unread. The
     * date uses created and falls back to sentAt only when created is null.
     */
    fun updateFromEvent(messageEvent: MessageEvent) {
        realId = messageEvent.id
        read = ReadStatus.UNREAD.status
        status = DeliveryStatus.DELIVERED.status
        date = messageEvent.created ?: messageEvent.sentAt
        text = messageEvent.text
        updateAttachments(messageEvent.attachments)
        updateButtons(messageEvent.extraData?.keyboard?.buttons)
    }

    private fun updateAttachments(incomingAttachments: List<AttachmentDto>?) {
        if (incomingAttachments != null) {
            // Builds a new list and assigns it, so old attachments are replaced rather than
            // merged. An empty incoming list also leaves the message with no attachments.
            val updatedAttachments = realmListOf<AttachmentDb>()
            updatedAttachments.addAll(
                incomingAttachments.map { incomingAttachment ->
                    incomingAttachment.toRealm()
                }
            )
            attachments = updatedAttachments
        } else {
            // Reassigns only when something is stored, so an already empty list is left in place.
            if (attachments.isNotEmpty()) {
                attachments = realmListOf()
            }
        }
    }

    private fun updateButtons(incomingButtons: List<ButtonDto>?) {
        if (incomingButtons != null) {
            // Buttons follow the same rule as attachments: a non-null keyboard button list
            // replaces the stored one, and a null one clears it.
            val updateButtons = realmListOf<ButtonDb>()
            updateButtons.addAll(
                incomingButtons.map { button ->
                    button.toRealm()
                }
            )
            buttons = updateButtons
        } else {
            if (buttons.isNotEmpty()) {
                buttons = realmListOf()
            }
        }
    }

}
