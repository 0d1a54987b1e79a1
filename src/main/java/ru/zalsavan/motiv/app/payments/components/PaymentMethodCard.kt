/*
 * Shows the selected payment method as a full-width rounded card: its icon, its title, and an
 * arrow pushed to the right edge. A tap anywhere on the card calls onPaymentClick. The card keeps
 * no state of its own, so the caller decides which PaymentMethodItem is shown and must pass a new
 * one to change it.
 */
package ru.zalsavan.motiv.app.payments.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.extensions.uniformShadow

@Composable
fun PaymentMethodCard(
    selected: PaymentMethodItem,
    onPaymentClick: () -> Unit,
) {
    // One shape instance is shared by uniformShadow, background and clip, so all three follow the
    // same 12dp corners.
    val shape = RoundedCornerShape(12.dp)
    // Modifier order matters here. The vertical padding comes first, so the 12dp gap lies outside
    // the card and is neither filled nor clickable. clip follows background and precedes
    // clickable, so the press indication is cut to the rounded corners. uniformShadow, applied
    // before clip, is not clipped.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .uniformShadow(alpha = 0.1f, blurRadius = 16.dp, shape = shape)
                .background(colorResource(id = R.color.sheet_background_color), shape = shape)
                .clip(shape)
                .clickable { onPaymentClick() },
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, so contentDescription is null; iconRes must name a drawable
            // resource.
            Image(
                painter = painterResource(selected.iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = selected.title,
                style =
                    TextStyle(
                        color = colorResource(id = R.color.primary_text_color),
                        textAlign = TextAlign.Center,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontWeight = FontWeight(400),

                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        letterSpacing = 0.sp,
                    ),
            )
            // A weight of 1 takes all the row width left over, which pins the arrow to the right
            // edge however short the title is.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_arrow_right_small),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

@Preview
@Composable
private fun PaymentMethodCardPreview() {
    MaterialTheme {
    }
}
