package com.pririnor.pririnor_sdk.domain.entities

/**
 * @property id the id of attachment
 * @property contentType the type of content
 * @property fileSize the size of attachment
 * @property link the link of attachment
 * @property originalFileName the original file name of attached file
 * @property status the status for creating attachment
 * @constructor Create attachment
 */
data class Attachment(
    var id: Long,
    var fileSize: Int,
    var contentType: String,
    var link: String,
    var originalFileName: String? = null,
    val status: DeliveryStatus,
)
