/*
 * Shows ContactItem in Compose Preview in light and night mode, building a sample Contact from a
 * drawable loaded through the preview's Context.
 */
package ru.zalsavan.motiv.app.add_number.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.models.Contact

/**
 * Набросок использования [ContactItem] для Preview.
 */
@Preview(name = "ContactItem – Light")
@Preview(name = "ContactItem – Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ContactItemSample() {
    val context = LocalContext.current
    // !! turns a null result from getDrawable into a NullPointerException, so Contact always
    // receives a non-null drawable.
    val icon = ContextCompat.getDrawable(context, R.drawable.ic_contact)!!
    val isNightMode = isSystemInDarkTheme()
    // In the night preview this picks text_color_grey_light, and in the light one text_dark_color.
    val textColorLight = if(isNightMode) R.color.text_color_grey_light else R.color.text_dark_color

    // The number is ten digits with no country prefix.
    val sampleContact = Contact(
        name = "Ivan Petrov",
        number = "9001112233",
        iconDrawable = icon
    )

    // Only the name colour depends on the theme. The phone line keeps text_secondary_color in both
    // modes, and clicks do nothing.
    ContactItem(
        contact = sampleContact,
        contactNameColorResId = textColorLight,
        contactPhoneColorResId = R.color.text_secondary_color,
        onContactClicked = {},
    )
}
