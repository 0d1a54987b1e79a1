package com.pririnor.pririnor_sdk.domain.mappers

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.database.models.ButtonDb
import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.models.MessageDto
import com.pririnor.pririnor_sdk.domain.entities.Attachment
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.MessageType
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmUUID
import kotlinx.datetime.Instant

/**
 * Event messages are always stored unread, whatever their real state on the server.
 */
fun MessageEvent.toRealm(): MessageDb {
    return MessageDb().apply {
        // RealmUUID.from throws on a malformed string; a null remoteId gets a random UUID, so two
        // conversions of the same event without an id end up with different ids.
        id = remoteId?.let { RealmUUID.from(it) } ?: RealmUUID.random()
        realId = this@toRealm.id
        read = ReadStatus.UNREAD.status
        status = DeliveryStatus.DELIVERED.status
        text = this@toRealm.text
        // A missing type defaults to OUT.
        type = this@toRealm.type ?: MessageType.OUT.type
        // Uses the creation time, and falls back to sentAt when created is null.
        date = this@toRealm.created ?: this@toRealm.sentAt
        attachments = realmListOf<AttachmentDb>().apply {
            addAll(this@toRealm.attachments?.map { it.toRealm() } ?: emptyList())
        }
        buttons = realmListOf<ButtonDb>().apply {
            // Buttons come only from extraData.keyboard; a null anywhere along that chain gives an
            // empty list.
            addAll(this@toRealm.extraData?.keyboard?.buttons?.map { it.toRealm() } ?: emptyList())
        }
    }
}


fun MessageDto.toRealm(): MessageDb {
    return MessageDb().apply {
        id = remoteId?.let { RealmUUID.from(it) } ?: RealmUUID.random()
        realId = this@toRealm.id
        clientID = this@toRealm.clientID
        // Unlike the event path, the read state and client id come from the server.
        read = this@toRealm.read
        status = DeliveryStatus.DELIVERED.status
        text = this@toRealm.text
        type = this@toRealm.type
        date = this@toRealm.date
        attachments = realmListOf<AttachmentDb>().apply {
            addAll(this@toRealm.attachments?.map { it.toRealm() } ?: emptyList())
        }
        buttons = realmListOf<ButtonDb>().apply {
            addAll(this@toRealm.extraData?.keyboard?.buttons?.map { it.toRealm() } ?: emptyList())
        }
    }
}

/**
 * Enum codes go through fromInt, which throws on unknown values. The date is read as epoch
 * seconds, so a stored 60 becomes one minute past the epoch.
 */
fun MessageDb.toDomain(settings: Settings): Message {
    return Message(
        id = id.toString(),
        realId = realId ?: 0,
        read = ReadStatus.fromInt(read),
        status = DeliveryStatus.fromInt(status),
        text = text?.replace(Regex("[\\u200B-\\u200D\\uFEFF]"), ""),
        type = MessageType.fromInt(type),
        date = Instant.fromEpochSeconds(date.toLong()),
        attachments = attachments.map { it.toDomain(settings) },
        buttons = buttons.map { it.toDomain() }
    )
}

/**
 * Maps without settings, so attachment links stay as stored; toDomain(settings) resolves sent
 * ones against the storage host.
 */
fun MessageDb.toMessage(): Message = Message(
    id = id.toString(),
    realId = realId ?: 0,
    read = ReadStatus.fromInt(read),
    status = DeliveryStatus.fromInt(status),
    text = text,
    type = MessageType.fromInt(type),
    date = Instant.fromEpochSeconds(date.toLong()),
    attachments = attachments.map {
        Attachment(it.realId, it.fileSize, it.contentType, it.link, it.originalFileName, DeliveryStatus.fromInt(it.status))
    },
    buttons = buttons.map { it.toDomain() }
)
