/*
 * Draws the MNP bonus picker as stateless Compose content. The caller owns which bonus is checked
 * and the sheet state, and this code only reports taps through callbacks. MnpBonusContent lays out
 * the sheet and a scrolling page, then builds one MnpBonusItem per bonus. A card or checkbox tap
 * goes up as saveCheckedBonus(bonus); a "more" tap updates the local aboutBonus and then calls
 * openSheet. aboutBonus is the only state kept here, and it decides the sheet's text.
 */
package ru.zalsavan.motiv.app.bonus.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.bonus.models.MnpBonus
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.reusable.AboutServiceBottomSheetContent
import ru.zalsavan.motiv.app.reusable.BannerImage
import ru.zalsavan.motiv.app.reusable.RoundedCheckbox

/**
 * The bonuses offered for staying: the banner (when there is one), one card per bonus with a
 * round checkbox, and the button that cancels the porting request for the checked bonus. The
 * button is enabled only once a bonus is checked. "More" on a card opens the sheet with that
 * bonus's info text; the sheet's visibility is driven only by modalBottomSheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MnpBonusContent(
    banner: String?,
    bonuses: List<MnpBonus>,
    checkedBonus: MnpBonus?,
    modalBottomSheetState: ModalBottomSheetState,
    openSheet: () -> Unit,
    closeSheet: () -> Unit,
    saveCheckedBonus: (MnpBonus) -> Unit,
    cancelMnp: () -> Unit
) {
    // The context is read once and handed to BannerImage.
    val context = LocalContext.current
    // The bonus whose "more" was tapped last; the sheet tells about it.
    var aboutBonus by remember { mutableStateOf<MnpBonus?>(null) }

    // The sheet content is always composed, even while hidden. Before any "more" tap, aboutBonus
    // is null and orEmpty leaves the title and text blank. The close button only calls closeSheet;
    // aboutBonus keeps its last value.
    ModalBottomSheetLayout(
        sheetContent = {
            AboutServiceBottomSheetContent(
                topIconResId = R.drawable.ic_rectangle_dialog,
                aboutTitleResId = R.string.about_service,
                closeIconResId = R.drawable.ic_close_icon,
                titleText = aboutBonus?.name.orEmpty(),
                descriptionText = aboutBonus?.infoText.orEmpty(),
                onButtonCloseClicked = closeSheet
            )
        },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
        sheetBackgroundColor = colorResource(R.color.color_background),
        scrimColor = colorResource(R.color.design_bottom_sheet_scrim_color),
    ) {
        // verticalScroll comes before padding, so the 16dp padding scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.color_background))
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            // The path is empty when the operator has no banner for the region.
            if (!banner.isNullOrEmpty()) {
                // After the isNullOrEmpty check, banner is a non-null String. Null and "" both
                // skip the image and its spacer.
                BannerImage(context = context, imageUrl = banner)
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The title's font and sizes are set inline rather than from the theme typography.
            Text(
                text = stringResource(R.string.mnp_bonus_title),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.roboto_bold)),
                    fontWeight = FontWeight(800),
                    fontSize = 20.sp,
                    lineHeight = 28.sp,
                    letterSpacing = 0.2.sp,
                    color = colorResource(R.color.primary_text_color)
                )
            )
            // Each item is checked when its bonus equals checkedBonus by ==. Two equal bonuses in
            // the list would both show as checked. An empty list draws no cards, and the button
            // stays disabled because nothing can be checked.
            bonuses.forEachIndexed { index, bonus ->
                MnpBonusItem(
                    index = index,
                    bonus = bonus,
                    checked = bonus == checkedBonus,
                    onItemClicked = { saveCheckedBonus(bonus) },
                    onMoreButtonClicked = MoreButtonClickHandler {
                        // This block reads the bonus captured in this iteration, not the index the
                        // item passes. Setting aboutBonus before openSheet means the sheet shows
                        // this bonus's texts.
                        aboutBonus = bonus
                        openSheet()
                    }
                )
            }
            // Leaves a 24dp gap between the last card and the button.
            Spacer(modifier = Modifier.height(24.dp))
            // cancelMnp takes no argument, so the caller must already hold the bonus it received
            // through saveCheckedBonus.
            Button(
                onClick = cancelMnp,
                enabled = checkedBonus != null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.accent_element_color)
                )
            ) {
                // No color is set here, so the text takes the button's content color in both the
                // enabled and disabled states.
                Text(
                    text = stringResource(R.string.mnp_cancel_porting),
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontWeight = FontWeight(600),
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        letterSpacing = 0.2.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * One bonus: a tap anywhere on the card, or on its checkbox, checks it. "More" is shown only when
 * the bonus has an info text to tell.
 */
@Composable
private fun MnpBonusItem(
    index: Int,
    bonus: MnpBonus,
    checked: Boolean,
    onItemClicked: () -> Unit,
    onMoreButtonClicked: (Int) -> Unit
) {
    // Padding comes before clickable, so the 12dp gap above a card is not part of its tap area. A
    // checked card shows only through its border color and its checkbox; the elevation is 0.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .clickable { onItemClicked() },
        shape = RoundedCornerShape(16.dp),
        backgroundColor = colorResource(R.color.color_background),
        border = BorderStroke(
            2.dp,
            colorResource(if (checked) R.color.colorPrimaryDark else R.color.defaultBorderColor)
        ),
        elevation = 0.dp
    ) {
        // The 16dp bottom padding sets the card's lower edge below the notice line.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            val (checkbox, title, more, notice) = createRefs()
            // The checked value always comes from the parent. A checkbox tap goes through the same
            // onItemClicked as a card tap, so both report the same bonus.
            RoundedCheckbox(
                checked = checked,
                modifier = Modifier.constrainAs(checkbox) {
                    // Linking top and bottom to the title centers the checkbox on the title's
                    // first line box.
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    start.linkTo(parent.start, 16.dp)
                },
                checkedColor = colorResource(R.color.colorPrimaryDark),
                onCheckedChange = ItemClickHandler(onItemClicked)
            )
            Text(
                text = bonus.name,
                modifier = Modifier.constrainAs(title) {
                    // The title is 8dp below the card's top and 12dp after the checkbox.
                    top.linkTo(parent.top, 8.dp)
                    start.linkTo(checkbox.end, 12.dp)
                    if (bonus.infoText != null) end.linkTo(more.start, 8.dp) else end.linkTo(parent.end, 16.dp)
                    // fillToConstraints makes a long name wrap within the space left before "more"
                    // or the card's edge.
                    width = Dimension.fillToConstraints
                },
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.roboto_bold)),
                    fontWeight = FontWeight(600),
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    color = colorResource(R.color.primary_text_color)
                )
            )
            // A bonus whose infoText is null gets no "more" link, so its sheet can never open.
            if (bonus.infoText != null) {
                // "More" is placed by TitleConstraints(title). A tap passes this card's index to
                // onMoreButtonClicked.
                Text(
                    text = stringResource(R.string.offer_connect_details_text),
                    modifier = Modifier
                        .constrainAs(more, TitleConstraints(title))
                        .clickable { onMoreButtonClicked(index) },
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontSize = 14.sp,
                        color = colorResource(R.color.colorPrimaryDark)
                    )
                )
            }
            // The notice and the period the bonus lasts, on one line when both are given.
            Text(
                text = listOfNotNull(bonus.notice, bonus.period).joinToString(" · "),
                modifier = Modifier.constrainAs(notice) {
                    // The notice shares the title's start, so it lines up with the name, not the
                    // checkbox. For example, notice "+10 ГБ" and period "3 месяца" give "+10 ГБ ·
                    // 3 месяца". A period alone gives just "3 месяца", and with neither the line
                    // is empty but still placed.
                    top.linkTo(title.bottom, 4.dp)
                    start.linkTo(title.start)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                },
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    color = colorResource(R.color.color_gray_dark)
                )
            )
        }
    }
}

/**
 * Opting in is needed because rememberModalBottomSheetState is experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview(showBackground = true)
@Composable
fun MnpBonusContentPreview() {
    // The sample sets both notice and period, so the joined line shows, and it sets an infoText,
    // so the "more" link appears.
    val bonus = MnpBonus(
        servId = 601,
        category = "mnp",
        name = "Бонус за переход",
        notice = "+10 ГБ на 3 месяца",
        period = "3 месяца",
        infoText = "Перенесите номер в Мотив и получите бонус",
        icon = ""
    )
    AppTheme {
        // A null banner skips the image, checking the sample shows the checked border and an
        // enabled button, and the sheet starts hidden.
        MnpBonusContent(
            banner = null,
            bonuses = listOf(bonus),
            checkedBonus = bonus,
            modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
            openSheet = {},
            closeSheet = {},
            saveCheckedBonus = {},
            cancelMnp = {}
        )
    }
}
