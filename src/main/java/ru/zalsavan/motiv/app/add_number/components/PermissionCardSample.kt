/*
 * Shows PermissionCard in Compose Preview in light and night mode. The title colour comes from the
 * theme, and every other argument is a resource id.
 */
package ru.zalsavan.motiv.app.add_number.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.zalsavan.motiv.app.R

/**
 * Набросок использования [PermissionCard] для Preview.
 *
 * Используется вместе с Compose preview и AndroidStudio Preview panel.
 */
@Preview(name = "Permission Card – Light")
@Preview(name = "Permission Card – Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PermissionCardSample() {
    // In the night-mode preview, uiMode makes this true.
    val isNightMode = isSystemInDarkTheme()
    // So the night preview uses text_color_grey_light for the title, and the light preview uses
    // text_dark_color.
    val textColorLight = if(isNightMode) R.color.text_color_grey_light else R.color.text_dark_color

    // The icon, title, description and button texts come from resources. onPermissionRequested is
    // empty, so pressing allow requests nothing.
    PermissionCard(
        contactsIconResId = R.drawable.ic_contacts,
        permissionTitleTextResId = R.string.contacts_access_text,
        permissionTitleColorResId = textColorLight,
        permissionDescriptionTextResId = R.string.contacts_permission_description_text,
        allowButtonTextResId = R.string.allow_text,
        onPermissionRequested = {}
    )
}
