/*
 * Renders one tappable contact row in Compose: a circular avatar, then the contact's name and
 * phone number stacked in a column. Whether the name is empty decides two things: whether the name
 * line appears, and which style the number uses. A nameless contact therefore shows only its
 * number, drawn at the name's size and color. A tap passes the number to the callback after
 * getOnlyDigitsFromPhoneNumber.
 */
package ru.zalsavan.motiv.app.add_number.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.models.Contact
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.extensions.formatAsPhoneNumber
import ru.zalsavan.motiv.app.extensions.getOnlyDigitsFromPhoneNumber

@Composable
fun ContactItem(
    contact: Contact,
    @ColorRes contactNameColorResId: Int,
    @ColorRes contactPhoneColorResId: Int,
    onContactClicked: (phoneNumber: String) -> Unit
) {
    // Without a name the number takes the name's style, otherwise the phone style
    val contactPhoneStyle = if (contact.name.isEmpty()) {
        TextStyle(
            color = colorResource(id = contactNameColorResId),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.roboto)),
            fontWeight = FontWeight(400),
            letterSpacing = 0.5.sp,
        )
    } else {
        TextStyle(
            color = colorResource(id = contactPhoneColorResId),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.roboto)),
            fontWeight = FontWeight(400),
            letterSpacing = 0.5.sp,
        )
    }

    val contactPhoneStartPadding = if (contact.name.isEmpty()) {
        0.dp
    } else {
        8.dp
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 0.dp)
            .clickable {
                // The callback receives the number run through getOnlyDigitsFromPhoneNumber, not
                // the bracketed text displayed below, so callers get a different form than the
                // user sees.
                onContactClicked.invoke(contact.number.getOnlyDigitsFromPhoneNumber())
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An 8dp leading gap before the avatar, since the row itself has no horizontal padding.
        Spacer(modifier = Modifier.width(8.dp))
        // The avatar Drawable is converted to a bitmap on every recomposition. Clip comes before
        // background, so the background color is confined to the 40dp circle and shows through any
        // transparent avatar pixels. Crop fills the square without distortion.
        Image(
            bitmap = contact.avatar.toBitmap().asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(shape = CircleShape)
                .background(color = colorResource(id = R.color.contact_background_color)),
            contentScale = ContentScale.Crop,
        )
        // A 16dp gap separates the avatar from the text column.
        Spacer(modifier = Modifier.width(16.dp))

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier,
        ) {
            // The name line and its 4dp bottom gap appear only for a non-empty name, so a nameless
            // row holds a single text line.
            if (contact.name.isNotEmpty()) {
                Text(
                    text = contact.name,
                    style = TextStyle(
                        color = colorResource(id = contactNameColorResId),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontWeight = FontWeight(400),
                        letterSpacing = 0.5.sp,
                    ),
                    modifier = Modifier.padding(bottom = 4.dp)
                )
            }

            // The number is always shown, formatted with brackets. Its style depends on the name:
            // with a name it is 14sp in the phone color, without one it is 16sp in the name color.
            Text(
                text = contact.number.formatAsPhoneNumber(withBrackets = true),
                style = contactPhoneStyle,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ContactItemPreview() {
    // The preview wraps an empty AppTheme, so it renders no contact row.
    AppTheme {
    }
}
