/*
 * Shows a full-width row with an info icon followed by the tariff's service description. The class
 * is itself a composable function, so callers create it with a tariff and invoke the instance
 * inside a composition. Both the icon tint and the text color are chosen from the system
 * dark-theme setting each time the row composes.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff

/**
 * Information about prices description
 *
 * @param tariff is an entity that has all the necessary data
 */
class ServiceInfoRow(private val tariff: RebootTariff) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Top vertical alignment keeps the icon level with the first line when the service text
        // wraps onto several lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Recomputed on every recomposition, so switching the system theme recolors the icon
            // without rebuilding the row.
            val infoButtonTint = if (isSystemInDarkTheme()) {
                colorResource(id = R.color.dark_blue_color)
            } else {
                colorResource(id = R.color.blue_color)
            }
            // A null content description marks the icon as decorative, so accessibility services
            // read only the text beside it.
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null, tint = infoButtonTint)
            // The text fills the width left after the icon, with an 8dp gap between them.
            Text(
                tariff.serviceInfo, Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp), style = TextStyle(
                    color = if (isSystemInDarkTheme()) {
                        colorResource(id = R.color.text_color_grey_light)
                    } else {
                        colorResource(id = R.color.text_dark_color)
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 20.sp
                )
            )
        }
    }
}
