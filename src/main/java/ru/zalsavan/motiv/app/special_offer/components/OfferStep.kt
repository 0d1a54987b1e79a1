/*
 * Draws one step of a vertical step list: an icon on the left, a bold title and a wrapping
 * description to its right, and thin connector lines above and below the icon. The caller passes
 * the step's position, so a FIRST step drops its upper line, a LAST step drops its lower one, and
 * any other position keeps both. Both lines stretch to the row's edges, so stacked steps join into
 * one unbroken line through their icons. Nothing is drawn when both texts are null.
 */
package ru.zalsavan.motiv.app.special_offer.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme

@Composable
fun OfferStep(
    @DrawableRes iconRes: Int,
    @ColorRes lineBackgroundColorRes: Int,
    title: String?,
    description: String?,
    position: StepPosition,
) {

    // An empty step emits no layout, so it takes no height and draws no connector line.
    if (title == null && description == null) {
        return
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // All five refs are created even when a part is skipped below, because the constraints
        // refer to each other by these names.
        val (
            iconRef,
            topLineRef,
            bottomLineRef,
            titleRef,
            descriptionRef,
        ) = createRefs()

        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .constrainAs(iconRef) {
                    // Linking the top to the title's top and the bottom to the description's
                    // bottom centres the 40dp icon vertically across the text block.
                    start.linkTo(parent.start)
                    top.linkTo(titleRef.top)
                    bottom.linkTo(descriptionRef.bottom)
                },
        )

        if (position != StepPosition.FIRST) {
            // A 1dp line centred on the icon, since its start and end both link to the icon's
            // edges. It runs from the row's top to 2dp above the icon, and fillToConstraints makes
            // its height equal to that gap.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .background(colorResource(id = lineBackgroundColorRes))
                    .constrainAs(topLineRef) {
                        top.linkTo(parent.top)
                        start.linkTo(iconRef.start)
                        end.linkTo(iconRef.end)
                        bottom.linkTo(iconRef.top, margin = 2.dp)
                        height = Dimension.fillToConstraints
                    }
            )
        }

        if (position != StepPosition.LAST) {
            // Mirror of the top line: it runs from 2dp below the icon to the row's bottom. It
            // therefore also spans the description's 16dp bottom margin and meets the next step's
            // top line.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .background(colorResource(id = lineBackgroundColorRes))
                    .constrainAs(bottomLineRef) {
                        top.linkTo(iconRef.bottom, margin = 2.dp)
                        start.linkTo(iconRef.start)
                        end.linkTo(iconRef.end)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
            )
        }

        if (title != null) {
            Text(
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    // The title sits 16dp right of the icon. With no end constraint, it takes its
                    // natural width.
                    start.linkTo(iconRef.end, margin = 16.dp)
                },
                text = title,
                style = TextStyle(
                    color = colorResource(R.color.textBlack),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_bold)),
                    fontWeight = FontWeight(700),
                    lineHeight = 22.sp,
                )
            )
        }
        if (description != null) {
            Text(
                modifier = Modifier.constrainAs(descriptionRef) {
                    // The description starts 4dp under the title, aligned with the title's left
                    // edge. fillToConstraints stretches it to the row's end, so long text wraps
                    // instead of overflowing.
                    top.linkTo(titleRef.bottom, margin = 4.dp)
                    start.linkTo(titleRef.start)
                    end.linkTo(parent.end)
                    // This 16dp bottom margin sets the gap between this step's text and the next
                    // step.
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                    width = Dimension.fillToConstraints
                },
                text = description,
                style = TextStyle(
                    color = colorResource(R.color.textBlack),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(400),
                    lineHeight = 16.sp,
                )
            )
        }
    }
}

@Preview
@Composable
fun OfferStepPreview() {
    AppTheme {

    }
}
