/*
 * Draws a non-image attachment inside a message as a tappable row, and renders it in previews for
 * each value a parameter provider supplies. The row reads the Attachment's link, original name and
 * size. The link does two jobs: it is the fallback display name, and it is the target handed to
 * the platform URI handler on a tap.
 */
package ru.zalsavan.motiv.app.chat.components

import android.text.format.Formatter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.InsertDriveFile
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.pririnor.pririnor_sdk.domain.entities.Attachment

/**
 * A non-image attachment: file icon, name (the link's last part when the name is unknown) and
 * size; a tap opens the link.
 */
@Composable
fun DocumentAttachment(attachment: Attachment) {
    // The handler is read here during composition, because the click lambda runs outside
    // composition and cannot read a CompositionLocal itself.
    val uriHandler = LocalUriHandler.current
    Row(
        modifier = Modifier.clickable { uriHandler.openUri(attachment.link) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same icon and tint as the pending attachment row, so a sent document looks like it did
        // before sending.
        Icon(Icons.Outlined.InsertDriveFile, null, tint = MaterialTheme.colors.primary)
        Spacer(Modifier.width(8.dp))
        Column {
            // Example: with no original name, a link ending in /files/contract.pdf shows
            // contract.pdf. A link with no slash shows whole, and one ending in a slash shows an
            // empty name.
            Text(
                text = attachment.originalFileName ?: attachment.link.substringAfterLast('/'),
                style = MaterialTheme.typography.body1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // fileSize is widened to Long for the formatter. This line has no line limit, since
            // the short size text stays brief.
            Text(
                text = Formatter.formatShortFileSize(LocalContext.current, attachment.fileSize.toLong()),
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * The preview tooling renders this once for each Attachment that DocumentPreviewParameterProvider
 * yields.
 */
@Preview
@Composable
fun DocumentAttachmentPreview(
    @PreviewParameter(DocumentPreviewParameterProvider::class) attachment: Attachment
) {
    DocumentAttachment(attachment = attachment)
}
