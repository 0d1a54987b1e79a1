/*
 * Builds the body of a bottom sheet where the user picks where a SIM card for a given number will
 * be used, then confirms the choice. One remembered, nullable selection drives everything. Each of
 * the two option cards writes it, both through its own clickable modifier and through the card's
 * callback, and each card reads its checked state back from it. The layout is a single
 * top-to-bottom ConstraintLayout chain: icon, title, phone card, smart device card, then button.
 * Only the button hands the result to the caller, passing the unformatted phone number together
 * with the chosen option.
 */
package ru.zalsavan.motiv.app.add_number.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import ru.zalsavan.motiv.app.extensions.formatAsPhoneNumber
import ru.zalsavan.motiv.app.utils.StringUtils

/**
 * titleResId must name a string with one format argument, because the formatted number is
 * substituted into it. onOptionSelected is called at most once per button tap, and never before a
 * choice is made.
 */
@Composable
fun SimCardBottomSheetContent(
    topIconResId: Int,
    titleResId: Int,
    phoneNumber: String,
    onOptionSelected: (String, SimCardOption) -> Unit
) {
    // Starts as null, so neither card is checked when the sheet first appears. remember keeps the
    // choice across recompositions, but not after the composable leaves the composition.
    var selectedOption by remember { mutableStateOf<SimCardOption?>(null) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 48.dp)
    ) {
        // Destructuring gives five references, one per child, and each is used in exactly one
        // constrainAs block below.
        val (topIcon, title, phoneOption, smartDeviceOption, button) = createRefs()

        Image(
            painter = painterResource(id = topIconResId),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(topIcon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(title.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )

        // The formatted number is only for display; the callback below receives the raw
        // phoneNumber argument.
        val formattedPhoneNumber = phoneNumber.formatAsPhoneNumber(true)
        val unbreakablePhoneNumber = StringUtils.makeNumberUnbreakable(formattedPhoneNumber)
        // String.format puts the number into the localized title. If the resource lacks a
        // placeholder, the number silently does not appear.
        val phoneNumberHighlighted = stringResource(id = titleResId).format(unbreakablePhoneNumber)

        // The base style sets weight 600, while the helper is given weight 800 for the substrings
        // it emphasizes, so those parts stand out against the rest of the title.
        Text(
            text = StringUtils.buildAnnotatedStringWithBoldSubstrings(
                phoneNumberHighlighted,
                FontWeight(800)
            ),
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.roboto)),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                letterSpacing = 0.5.sp,
                lineHeight = 22.sp,
            ),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(topIcon.bottom, margin = 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // Clicking anywhere on the card and the card's own callback both set the same state, so
        // either path leads to the same checked result.
        SimCardOptionCard(
            modifier = Modifier
                .constrainAs(phoneOption) {
                    top.linkTo(title.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clickable { selectedOption = SimCardOption.PHONE },
            iconResId = R.drawable.ic_in_phone,
            titleResId = R.string.in_phone,
            descriptionResId = R.string.sms_to_added_number,
            isOptionChecked = selectedOption == SimCardOption.PHONE,
            simCardOption = SimCardOption.PHONE,
            cardBackgroundColor = R.color.card_background_color,
            onOptionSelected = { option ->
                selectedOption = option
            }
        )

        // Wired the same way as the phone card. Because both cards compare against one variable,
        // checking this one unchecks the other.
        SimCardOptionCard(
            modifier = Modifier
                .constrainAs(smartDeviceOption) {
                    top.linkTo(phoneOption.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clickable { selectedOption = SimCardOption.SMART_DEVICE },
            iconResId = R.drawable.ic_in_smart_device,
            titleResId = R.string.in_smart_device,
            descriptionResId = R.string.sms_to_contact_number,
            isOptionChecked = selectedOption == SimCardOption.SMART_DEVICE,
            simCardOption = SimCardOption.SMART_DEVICE,
            cardBackgroundColor = R.color.card_background_color,
            onOptionSelected = { option ->
                selectedOption = option
            }
        )

        // With nothing selected, the let block is skipped and the tap has no effect, while the
        // button itself stays enabled.
        Button(
            onClick = {
                selectedOption?.let { option ->
                    onOptionSelected(phoneNumber, option)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .constrainAs(button) {
                    top.linkTo(smartDeviceOption.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the button between its start and end links to
                    // the parent.
                    width = Dimension.fillToConstraints
                }
                .height(50.dp),
            shape = RoundedCornerShape(25.dp)
        ) {
            Text(
                text = stringResource(id = R.string.next),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.5.sp,
                    lineHeight = 22.sp
                ),
                modifier = Modifier
            )
        }
    }
}

/**
 * Preview entry for the design tool; it takes no parameters, so it can be rendered without any
 * arguments.
 */
@Preview(showBackground = true)
@Composable
fun SimCardBottomSheetContentPreview() {
    AppTheme {
    }
}
