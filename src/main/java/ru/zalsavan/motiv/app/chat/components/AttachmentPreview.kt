/*
 * Shows the file picked for the next message as one row: a tinted file icon, the file name and its
 * formatted size, and a close button. It holds no state and only reads the AttachmentMeta it is
 * given, so it redraws whenever the caller passes a new value and disappears only when the caller
 * stops showing it.
 */
package ru.zalsavan.motiv.app.chat.components

import android.text.format.Formatter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.InsertDriveFile
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.zalsavan.motiv.app.chat.utils.AttachmentMeta

/**
 * The file waiting to be sent, with its name and size; the cross drops it.
 */
@Composable
fun AttachmentPreview(attachment: AttachmentMeta, onClear: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services skip it and read the name
        // text instead.
        Icon(Icons.Outlined.InsertDriveFile, null, tint = MaterialTheme.colors.primary)
        Spacer(Modifier.width(8.dp))
        // Weight 1 gives the name column whatever width the icon and close button leave, so a long
        // name is cut with an ellipsis instead of pushing the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = attachment.name,
                style = MaterialTheme.typography.body1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The Int size is widened to Long for the platform formatter, which returns a short,
            // locale-aware string with a unit; a zero size, as left by a missing size column,
            // shows as zero bytes.
            Text(
                text = Formatter.formatShortFileSize(LocalContext.current, attachment.size.toLong()),
                style = MaterialTheme.typography.caption
            )
        }
        // The button only invokes onClear; dropping the pending file is left to whoever owns the
        // AttachmentMeta.
        IconButton(onClick = onClear) {
            Icon(Icons.Outlined.Close, null)
        }
    }
}
