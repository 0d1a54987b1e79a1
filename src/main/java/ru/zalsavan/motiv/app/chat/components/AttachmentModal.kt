/*
 * Shows a padded column with two clickable rows that let the user attach either a photo or video
 * from the system media picker or any file from the document picker. Both pickers send their
 * result to the same onSelect callback, which gets the chosen Uri, or null if the user closes the
 * picker without choosing.
 */
package ru.zalsavan.motiv.app.chat.components

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.zalsavan.motiv.app.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AttachmentModal(
    onSelect: (Uri?) -> Unit
) {
    // Launchers are registered during composition and remembered, so they must be created here
    // rather than inside the click handlers.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        onSelect
    )

    val filePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        onSelect
    )

    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(
            modifier = Modifier.clickable {
                // ImageAndVideo limits the picker to images and videos, and this contract returns
                // a single Uri.
                galleryLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                )
            },
            icon = { Icon(painterResource(R.drawable.ic_attach_photo), contentDescription = null) },
            text = { Text(stringResource(R.string.chat_attach_photo_or_video)) }
        )
        Divider()
        ListItem(
            modifier = Modifier.clickable {
                filePickerLauncher.launch(arrayOf("*/*"))

            },
            icon = { Icon(painterResource(R.drawable.ic_attach_file), contentDescription = null) },
            text = { Text(stringResource(R.string.chat_attach_file)) }
        )
    }
}
