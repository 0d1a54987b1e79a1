package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An attachment as the server sends and receives it. The id is null for an attachment the client
 * sends; link is the path under the storage host that upload_attach returned.
 */
@Serializable
data class AttachmentDto(
    val id: Long? = null,
    @SerialName("file_size")
    val fileSize: Int? = null,
    @SerialName("content_type")
    val contentType: String,
    val link: String,
    @SerialName("original_file_name")
    val originalFileName: String? = null,
)
