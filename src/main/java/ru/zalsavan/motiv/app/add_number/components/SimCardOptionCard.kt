/*
 * Draws one selectable SIM-card option as a card with an icon, a bold title, a secondary
 * description and a rounded checkbox on the right. It keeps no state of its own: the checkbox
 * shows isOptionChecked exactly as passed in. A tap on the card or on the checkbox sends the same
 * simCardOption to onOptionSelected, so the caller must update the checked state. In dark theme
 * the icon backdrop turns transparent and both texts switch to a light grey.
 */
package ru.zalsavan.motiv.app.add_number.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.reusable.RoundedCheckbox

@Composable
fun SimCardOptionCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
    isOptionChecked: Boolean,
    simCardOption: SimCardOption,
    @ColorRes cardBackgroundColor: Int,
    onOptionSelected: (SimCardOption) -> Unit,
) {
    // This shape is used only for the card; the icon box builds its own 8dp shape.
    val roundedShape = RoundedCornerShape(8.dp)
    val color = colorResource(id = cardBackgroundColor)

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickable{
                onOptionSelected(simCardOption)
            },
        shape = roundedShape,
        backgroundColor = color,
        elevation = 4.dp,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The four references are linked to each other below, so the title and description
            // positions depend on both the icon and the checkbox.
            val (image, title, description, checkbox) = createRefs()
            // A fixed 64dp tile placed 16dp from the card's start and top; the texts attach to its
            // end.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (isSystemInDarkTheme()) Color.Transparent else colorResource(id = R.color.icon_background_color))
                    .constrainAs(image) {
                        start.linkTo(parent.start, margin = 16.dp)
                        top.linkTo(parent.top, margin = 16.dp)
                    }
            ) {
                // The 48dp image is centred in the 64dp tile, leaving 8dp on each side; the
                // resource id goes through Coil's painter instead of a synchronous drawable load.
                Image(
                    painter = rememberAsyncImagePainter(iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )
            }
            Text(
                text = stringResource(id = titleResId),
                style = TextStyle(
                    color = if (isSystemInDarkTheme())colorResource(id = R.color.text_color_grey_light)
                    else colorResource(id = R.color.text_dark_color),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(
                        Font(R.font.roboto_bold)
                    ),
                    lineHeight = 24.sp
                ),
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(image.end, margin = 16.dp)
                    end.linkTo(checkbox.start, margin = 8.dp)
                    top.linkTo(parent.top, margin = 16.dp)
                    // With fillToConstraints the title takes only the space between icon and
                    // checkbox and wraps there, so long titles do not run under the checkbox.
                    width = Dimension.fillToConstraints
                }
            )
            Text(
                text = stringResource(id = descriptionResId),
                style = TextStyle(
                    color = if (isSystemInDarkTheme())colorResource(id = R.color.text_color_grey_light)
                    else colorResource(id = R.color.text_secondary_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 20.sp
                ),
                modifier = Modifier.constrainAs(description) {
                    start.linkTo(image.end, margin = 16.dp)
                    top.linkTo(title.bottom, margin = 8.dp)
                    end.linkTo(checkbox.start, margin = 8.dp)
                    // This bottom link, together with the description's top link to the title,
                    // sets the card height: 16dp, then the title, 8dp, the description, then 16dp.
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                    width = Dimension.fillToConstraints
                }
            )
            RoundedCheckbox(
                checked = isOptionChecked,
                modifier = Modifier.constrainAs(checkbox) {
                    // Linking the top to the parent at 8dp and the bottom to the title's bottom
                    // centres the checkbox on the title row, not on the whole card.
                    top.linkTo(parent.top, margin = 8.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    bottom.linkTo(title.bottom)
                },
                size = 20.dp,
                checkedColor = colorResource(id = R.color.toolbar_light_color)
            ){
                // This is the same callback as the card's own click, so a checkbox tap and a card
                // tap give the same result.
                onOptionSelected(simCardOption)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SimOptionCardPreview() {
    AppTheme {
    }
}
