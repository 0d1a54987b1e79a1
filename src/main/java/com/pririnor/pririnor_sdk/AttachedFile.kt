/*
 * Wraps a local file as an attachment and exposes its path, bytes, name, type and size through
 * IAttachment. Instances come either from a content uri, whose data is copied into a new temp
 * file, or from a stored attachment record whose link is used directly as the file path. clearFile
 * deletes the backing file.
 */
package com.pririnor.pririnor_sdk

import android.content.Context
import android.net.Uri
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import java.io.File
import java.io.FileOutputStream

class AttachedFile(
    private val cachedFile: File,
    override val originalName: String = "",
    override val mimeType: String = "",
    override val fileSize: Int
) : IAttachment {
    companion object {
        // Copies the content behind the uri into a temporary file.
        fun fromUri(
            context: Context,
            uri: Uri,
            originalName: String = "",
            mimeType: String = "",
            fileSize: Int
        ): AttachedFile {
            // createTempFile needs a prefix of at least three characters, so the name is padded;
            // an empty name becomes "___".
            val tempFile = File.createTempFile((originalName + "_").padEnd(3, '_'), null)
            context.contentResolver.openInputStream(uri).use { inputStream ->
                FileOutputStream(tempFile).use { outputStream ->
                    inputStream?.copyTo(outputStream)
                }
            }
            return AttachedFile(
                tempFile,
                originalName,
                mimeType,
                fileSize
            )
        }

        internal fun fromDb(
            attachmentDb: AttachmentDb
        ): AttachedFile {
            val cachedFile = File(attachmentDb.link)
            return AttachedFile(
                cachedFile,
                attachmentDb.originalFileName ?: "",
                attachmentDb.contentType,
                attachmentDb.fileSize
            )
        }
    }

    override val filePath: String
        get() = cachedFile.absolutePath

    override val byteArray: ByteArray
        get() = cachedFile.readBytes()

    internal fun clearFile() {
        cachedFile.delete()
    }
}
