/*
 * Converts attachments between the network, database and domain models. Network data becomes a
 * database record marked delivered. A database record can go back to the network shape, or to the
 * domain model, where the storage host is prefixed to the links of sent and delivered files.
 */
package com.pririnor.pririnor_sdk.domain.mappers

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.network.models.AttachmentDto
import com.pririnor.pririnor_sdk.domain.entities.Attachment
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.utils.toUrl

fun AttachmentDto.toRealm(): AttachmentDb {
    return AttachmentDb().apply {
        // Throws if the network id is null; that id becomes the database realId.
        realId = id!!
        fileSize = this@toRealm.fileSize ?: 0
        contentType = this@toRealm.contentType
        link = this@toRealm.link
        originalFileName = this@toRealm.originalFileName
        status = DeliveryStatus.DELIVERED.status
    }
}

/**
 * Carries no id or status, so both are lost on this path.
 */
fun AttachmentDb.toDto(): AttachmentDto {
    return AttachmentDto(
        fileSize = fileSize,
        link = link,
        contentType = contentType,
        originalFileName = originalFileName,
    )
}

fun AttachmentDb.toDomain(settings: Settings): Attachment {
    val localStatus = DeliveryStatus.fromInt(status)
    return Attachment(
        id = realId,
        fileSize = fileSize,
        contentType = contentType,
        link = when (localStatus) {
            // Only sent or delivered files get the host prefix; other statuses keep the stored
            // link as it is.
            DeliveryStatus.SENT,
            DeliveryStatus.DELIVERED -> listOf(settings.storageHost, link).toUrl()

            else -> link
        },
        originalFileName = originalFileName,
        status = localStatus
    )
}
