/*
 * Draws a card that asks the user for a permission: a tinted icon next to a column with a title, a
 * gray description and a tappable "allow" text. The icon, all strings and the title colour are
 * passed in as resource ids, so one layout can serve different permissions. The card requests
 * nothing by itself; it only calls onPermissionRequested when the allow text is tapped.
 */
package ru.zalsavan.motiv.app.add_number.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

/**
 * Each id is resolved while composing, so each must name an existing resource of the annotated
 * kind.
 */
@Composable
fun PermissionCard(
    @DrawableRes contactsIconResId: Int,
    @StringRes permissionTitleTextResId: Int,
    @ColorRes permissionTitleColorResId: Int,
    @StringRes permissionDescriptionTextResId: Int,
    @StringRes allowButtonTextResId: Int,
    onPermissionRequested: () -> Unit
) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        elevation = 4.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding is start 16, top 16, end 0, bottom 0, so the icon's top lines up with the
            // column content, which also sits 16dp down. The column's own 16dp start padding gives
            // the gap between icon and text.
            Icon(
                painter = painterResource(id = contactsIconResId),
                contentDescription = "Permission icon",
                modifier = Modifier.padding(16.dp, 16.dp, 0.dp, 0.dp),
                tint = colorResource(id = R.color.brightOrange)
            )
            // spacedBy puts 16dp between title, description and allow text, with no gap before the
            // first or after the last.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Only the colour comes from the caller; the font, the weight of 600 and the size
                // are fixed.
                val permissionTitleTextStyle = TextStyle(
                    color = colorResource(id = permissionTitleColorResId),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(600),
                    fontSize = 14.sp,
                )
                Text(
                    text = stringResource(id = permissionTitleTextResId),
                    style = permissionTitleTextStyle
                )

                // The description is always gray at weight 400, whatever title colour the caller
                // picks.
                val contactBackupDescriptionTextStyle = TextStyle(
                    color = Color.Gray,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(400),
                    fontSize = 14.sp,
                )
                Text(
                    text = stringResource(id = permissionDescriptionTextResId),
                    style = contactBackupDescriptionTextStyle
                )

                val allowButtonTextStyle = TextStyle(
                    color = colorResource(id = R.color.brightOrange),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(600),
                    fontSize = 14.sp,
                )

                // ClickableText needs an AnnotatedString, so the plain resource string is wrapped
                // without any spans.
                val annotatedTextString = AnnotatedString(text = stringResource(id = allowButtonTextResId))
                // onClick gets the tapped character offset, which is ignored, so a tap anywhere on
                // the text calls onPermissionRequested.
                ClickableText(
                    text = annotatedTextString,
                    onClick = { onPermissionRequested() },
                    style = allowButtonTextStyle
                )
            }
        }
    }
}

/**
 * The preview uses contact-book resources inside AppTheme and an empty callback, so a tap in the
 * preview does nothing.
 */
@Preview
@Composable
fun PermissionCardPreview() {
    AppTheme {
        PermissionCard(
            contactsIconResId = R.drawable.ic_contacts,
            permissionTitleTextResId = R.string.contactbook_permission_title_text,
            permissionTitleColorResId = R.color.blue,
            permissionDescriptionTextResId = R.string.contactbook_permission_description_text,
            allowButtonTextResId = R.string.allow,
            onPermissionRequested = {}
        )
    }
}
