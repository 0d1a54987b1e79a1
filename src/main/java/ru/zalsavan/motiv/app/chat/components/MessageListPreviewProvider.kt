/*
 * Feeds Compose previews two message lists: all samples from MessagePreviewParameterProvider, then
 * an empty list.
 */
package ru.zalsavan.motiv.app.chat.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.pririnor.pririnor_sdk.domain.entities.Message

internal class MessageListPreviewProvider : PreviewParameterProvider<List<Message>> {
    override val values = sequenceOf(
        MessagePreviewParameterProvider().values.toList(),
        emptyList(),
    )
}
