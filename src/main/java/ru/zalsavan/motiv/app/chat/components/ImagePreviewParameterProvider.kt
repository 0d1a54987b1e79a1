/*
 * Feeds the attachments from getImageAttachments to Compose previews that take an Attachment
 * parameter.
 */
package ru.zalsavan.motiv.app.chat.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.pririnor.pririnor_sdk.domain.entities.Attachment
import kotlin.sequences.Sequence

class ImagePreviewParameterProvider: PreviewParameterProvider<Attachment> {
    override val values: Sequence<Attachment> = getImageAttachments()

}
