/*
 * Collects what is needed to send a picked file. getFileMetaData turns a content Uri into an
 * AttachmentMeta by asking the content resolver, and toC2DAttachment later turns that value into
 * the SDK's attached file. The same value feeds the pending attachment preview.
 */
package ru.zalsavan.motiv.app.chat.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

import com.pririnor.pririnor_sdk.AttachedFile

/**
 * A file picked for sending, read from its content Uri before it is copied for the SDK.
 */
data class AttachmentMeta(
    val uri: Uri,
    val name: String,
    val size: Int,
    val mimeType: String
)

/**
 * Name and size come from the provider's openable columns, the MIME type from the resolver; a
 * missing column leaves an empty name or a zero size.
 */
fun getFileMetaData(context: Context, uri: Uri): AttachmentMeta {
    var name = ""
    var size = 0
    /**
     * If query returns null, name and size keep their defaults. use closes the cursor in every
     * case, and only the first row is read.
     */
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            // A column that exists but holds null also ends as an empty name.
            if (nameIndex >= 0) name = cursor.getString(nameIndex).orEmpty()
            if (sizeIndex >= 0) size = cursor.getLong(sizeIndex).toInt()
        }
    }
    /**
     * A Uri whose type the resolver does not know gives an empty MIME type.
     */
    val mimeType = context.contentResolver.getType(uri).orEmpty()
    return AttachmentMeta(uri, name, size, mimeType)
}

/**
 * Copies the picked file into the SDK's attachment, which the SDK then uploads.
 */
fun AttachmentMeta.toC2DAttachment(context: Context): AttachedFile =
    AttachedFile.fromUri(context, uri, name, mimeType, size)
