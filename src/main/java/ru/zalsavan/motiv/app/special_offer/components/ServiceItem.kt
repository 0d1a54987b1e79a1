/*
 * Draws one card for an offered service: a bold name beside a switch, an optional icon chosen from
 * the service's option code, a grey short description, and a price line joined with its unit.
 * Tapping the card and toggling the switch both lead to the same callback, which receives the
 * service id. Both do nothing when the id is null. The caller owns any selection logic, because
 * the switch's checked value comes only from local remembered state. The preview at the end
 * renders the card inside AppTheme with fixed sample data.
 */
package ru.zalsavan.motiv.app.special_offer.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.chat.components.PrimaryLight
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService

/**
 * Missing text fields fall back to an empty string, so a service with a null name or description
 * still lays out with its usual spacing.
 */
@Composable
fun ServiceItem(
    service: OfferService,
    onItemClicked : (Int) -> Unit,
    modifier: Modifier = Modifier
) {

    // Checked value for the switch, remembered across recompositions of this item and starting as
    // false; only the switch reads it.
    var state by remember { mutableStateOf(false) }

    // The vertical padding comes after clickable in the chain, so the 6dp gaps above and below the
    // card surface also count as part of the tappable area.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { service.serviceId?.let { onItemClicked(it) } }
            .padding(vertical = 6.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.card_background_color),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 4.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
                // This row overrides the column's 4dp top padding with 8dp more, so the title sits
                // 12dp below the card's top edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f gives the name all row width not used by the switch, so a long
                    // name wraps onto more lines instead of pushing the switch off the row.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 16.dp),
                        text = service.name ?: "",
                        style = TextStyle(
                            color = colorResource(id = R.color.textBlack),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.roboto_bold)),
                            fontWeight = FontWeight(700),
                            lineHeight = 24.sp,
                        )
                    )

                    // Toggling does not write to state here; it only reports the service id, and
                    // the card click does the same, so the caller sees identical events from both
                    // gestures.
                    Switch(
                        checked = state,
                        onCheckedChange = {
                            service.serviceId?.let { onItemClicked(it) }
                            },
                        modifier = Modifier.align(Alignment.Top),
                        thumbContent = {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(SwitchDefaults.IconSize),
                                tint = Color.White
                            )
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = PrimaryLight,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = Color.LightGray,
                            uncheckedBorderColor = Color.LightGray
                        )
                    )
                }

            // The icon appears only when option is non-null, and any code outside the five listed
            // falls to the inactive circle. For example, a code of "RUTUBE_UNLIM" does not match
            // "YOUTUBE_UNLIM" and shows that circle.
            service.option?.let {
                Image(
                    painter = painterResource(
                        id = when (it) {
                            "YOUTUBE_UNLIM" -> R.drawable.ic_rutube
                            "MOTIV_TV" -> R.drawable.ic_motiv_tv
                            "IVI" -> R.drawable.ic_ivi
                            "START" -> R.drawable.ic_start
                            "SOCIAL_UNLIM" -> R.drawable.ic_vk
                            else -> R.drawable.inactive_circle
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }

            // The spacer is always added, so a null option still leaves a 16dp gap before the
            // description.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = service.shortDescription ?: "",
                style = TextStyle(
                    color = colorResource(id = R.color.color_services_tariff_gray),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(500),
                    lineHeight = 16.sp,
                )
            )

            Spacer(modifier = Modifier.height(24.dp))
            // Price and unit are interpolated with one space between them, for example price 750
            // and unit "мес" render as "750 мес".
            Text(
                text = "${service.price} ${service.unit}",
                style = TextStyle(
                    color = colorResource(id = R.color.textBlack),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_bold)),
                    fontWeight = FontWeight(700),
                    lineHeight = 24.sp,
                )
            )
        }
    }
}


/**
 * The preview passes an empty callback, so tapping in the preview has no effect.
 */
@Preview
@Composable
fun ServiceItemPreview(){
    AppTheme {
        ServiceItem(
            service = OfferService(
                1234,
                "Дополнительные минуты для звонков По России ",
                "500 минут",
                "750₽",
                "1 мес",
                "SWITCH_OPTION",
                "RUTUBE_UNLIM"
            ),
            onItemClicked = {},
            modifier = Modifier.padding(vertical = 16.dp)
        )
    }
}
