/*
 * Shows an image attachment inside a message. Coil loads the picture asynchronously from the
 * attachment link, and a tap passes the same link to the platform URI handler. A preview renders
 * it once for each attachment from ImagePreviewParameterProvider.
 */
package ru.zalsavan.motiv.app.chat.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.pririnor.pririnor_sdk.domain.entities.Attachment

/**
 * An image attachment loaded from its link (the storage URL once delivered, the local copy while
 * sending); a tap opens it.
 */
@Composable
fun ImageAttachment(attachment: Attachment) {
    // Read during composition, because the click lambda cannot read a CompositionLocal.
    val uriHandler = LocalUriHandler.current
    // Crop fills the full width and is capped at 240dp tall, so tall images are cut rather than
    // shrunk. Clip comes before clickable so the press ripple is rounded too. The original file
    // name doubles as the accessibility description.
    AsyncImage(
        model = attachment.link,
        contentDescription = attachment.originalFileName,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 240.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { uriHandler.openUri(attachment.link) }
    )
}

@Preview
@Composable
fun ImageAttachmentPreview(
    @PreviewParameter(ImagePreviewParameterProvider::class) attachment: Attachment
) {
    ImageAttachment(attachment = attachment)
}
