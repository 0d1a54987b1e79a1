/*
 * Feeds a content Uri through getFileMetaData and then toC2DAttachment. It checks that the name,
 * size and MIME type from a registered provider, and the bytes from the resolver, come out
 * unchanged. The provider answers the metadata query and the type lookup, while the content is
 * registered as an input stream on the shadow resolver. Both must be set up before either call
 * runs.
 */
package ru.zalsavan.motiv.app.chat

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.chat.utils.getFileMetaData
import ru.zalsavan.motiv.app.chat.utils.toC2DAttachment

/** A file picked in the chat becomes the SDK's attachment with the provider's name, size and type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatAttachmentTest {

    /** A document provider serving one PDF, as the system file picker hands it over. */
    class DocumentProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the Uri, projection and selection and always returns one row with the display
         * name and the size of CONTENT, so any Uri under this authority reads as the same PDF.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                addRow(arrayOf<Any>("договор.pdf", CONTENT.size.toLong()))
            }
        /**
         * Source of the MIME type that both the metadata and the attachment are expected to carry.
         */
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Writes are not supported: insert returns no Uri, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun pickedFileKeepsItsNameSizeTypeAndContent() {
        // Registers the provider under the authority docs.test, which the Uri below has to use so
        // the resolver reaches it.
        Robolectric.setupContentProvider(DocumentProvider::class.java, "docs.test")
        val context = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://docs.test/document/42")
        // The picked file's bytes; Robolectric cannot pass a provider's file descriptor on this JDK.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(CONTENT))

        val meta = getFileMetaData(context, uri)
        assertEquals("договор.pdf", meta.name)
        assertEquals(CONTENT.size, meta.size)
        assertEquals("application/pdf", meta.mimeType)

        // Builds the attachment from the metadata; its bytes can only come from the stream
        // registered above.
        val file = meta.toC2DAttachment(context)
        assertEquals("договор.pdf", file.originalName)
        assertEquals("application/pdf", file.mimeType)
        assertEquals(CONTENT.size, file.fileSize)
        // The attachment's bytes are compared element by element with CONTENT.
        assertArrayEquals(CONTENT, file.byteArray)
    }

    companion object {
        /**
         * A short byte array serves as the file content, and its length also gives the expected
         * size.
         */
        val CONTENT = "%PDF-1.4 chat attachment".toByteArray()
    }
}
