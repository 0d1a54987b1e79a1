/*
 * Holds an attachment's file name and content path, encoded by the given custom serializer rather
 * than a generated one.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import com.pririnor.pririnor_sdk.datasource.serializers.UploadAttachDtoSerializer
import kotlinx.serialization.Serializable

@Serializable(with = UploadAttachDtoSerializer::class)
class UploadAttachDto(
    val fileName: String,
    val contentPath: String,
)
