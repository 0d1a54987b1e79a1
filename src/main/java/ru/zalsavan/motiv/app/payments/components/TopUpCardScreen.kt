/*
 * Renders a phone top-up card as a stateless Compose form: a phone field, a horizontal row of
 * contact avatars, an amount field and a row of suggested-amount chips. TopUpCardScreen keeps no
 * data of its own except one interaction source, so the caller owns the phone text, the amount and
 * the selection, and it hears every edit or tap through a callback. Each LazyRow gets its item
 * body from amountItemContent or contactItemContent. These capture the list and callbacks and
 * index into the list, so each row's count must equal its list's size. ContactAvatar loads a photo
 * from a content URI or falls back to ContactsUtil, and the preview wires the screen to local
 * state.
 */
package ru.zalsavan.motiv.app.payments.components

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.extensions.uniformShadow
import ru.zalsavan.motiv.app.utils.ContactsUtil

//region List Items

/**
 * Item renderer for amount chips.
 */
private fun amountItemContent(
    values: List<Int>,
    selectedValue: Int?,
    onAmountSelected: (Int) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val value = values[index]
    AmountChip(
        value = value,
        selected = selectedValue == value,
        onClick = { onAmountSelected(value) },
    )
}

/**
 * Item renderer for contact avatars.
 */
private fun contactItemContent(
    contacts: List<TopUpContact>,
    interactionSource: MutableInteractionSource,
    onContactsClick: () -> Unit,
    onContactClick: (TopUpContact) -> Unit,
    context: android.content.Context,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val contact = contacts[index]
    val clickAction: () -> Unit = {
        if (contact.isContacts) {
            // An entry flagged isContacts acts as a button for the caller's contact picker and is
            // never passed to onContactClick.
            onContactsClick()
        } else {
            // Ordinary entries hand the tapped contact back, so the caller decides what filling in
            // the phone number means.
            onContactClick(contact)
        }
    }

    val widthModifier = Modifier
        .width(72.dp)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = clickAction,
        )
    val itemModifier =
        if (index == contacts.lastIndex) widthModifier.padding(end = 12.dp) else widthModifier

    Column(
        modifier = itemModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The avatar gets the same clickAction as the column. A tap on the image is handled by the
        // avatar's own clickable, with its default indication, and a tap on the name is handled by
        // the column, which has no indication.
        ContactAvatar(
            contact = contact,
            context = context,
            onClick = clickAction,
        )

        // The column has a fixed width of 72dp, so long names below are cut to one line with an
        // ellipsis instead of widening the item.
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = contact.name,
            style = TextStyle(
                color = colorResource(R.color.card_background_color),
                fontSize = 12.sp,
                lineHeight = 16.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
                fontWeight = FontWeight(400),
                letterSpacing = 0.5.sp,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
    }
}
//endregion

//region Composable Functions
@Composable
fun TopUpCardScreen(
    modifier: Modifier = Modifier,
    context: android.content.Context,
    phoneNumber: String,
    suggestedAmounts: List<Int>,
    contacts: List<TopUpContact>,
    selectedAmount: Int?,
    onClearPhone: () -> Unit,
    onPhoneChange: (String) -> Unit,
    paymentMinSum: Int? = null,
    amountValue: String,
    onAmountChange: (String) -> Unit,
    isLoadingSum: Boolean,
    isRecommendedSum: Boolean,
    onAmountSelected: (Int) -> Unit,
    onInfoClick: () -> Unit,
    onClearAmount: () -> Unit,
    onContactClick: (TopUpContact) -> Unit,
    onContactsClick: () -> Unit,
    isPhoneError: Boolean = false,
    phoneErrorText: String? = null,
    isSumError: Boolean = false,
    sumErrorText: String? = null,
) {
    // With no minimum sum the placeholder is an empty string. With paymentMinSum = 100, the
    // resource is formatted with 100 as its argument.
    val sumPlaceholder = paymentMinSum?.let {
        stringResource(R.string.payment_sum_placeholder, it)
    }.orEmpty()

    // Every contact item shares this one remembered source, and it is kept across recompositions.
    // Its only job here is to go with indication = null, so tapping a contact column shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val cardShape = RoundedCornerShape(12.dp)

    // The shadow is applied before the background and the clip. The clip is last in the chain, so
    // it bounds the content drawn inside the card.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 12.dp)
            .uniformShadow(
                alpha = 0.1f,
                blurRadius = 16.dp,
                shape = cardShape,
            )
            .background(
                color = colorResource(R.color.sheet_background_color),
                shape = cardShape,
            )
            .clip(cardShape),
    ) {
        Column {
            Spacer(modifier = Modifier.height(24.dp))
            // The phone text and its error state are passed straight through. Clearing and typing
            // only report to the caller, which must feed the new value back through phoneNumber.
            ru.zalsavan.motiv.app.payments.components.PhoneTextField(
                value = phoneNumber,
                onValueChange = onPhoneChange,
                labelText = stringResource(R.string.phone_number_text_field_label),
                placeholderText = stringResource(R.string.phone_number_text_field_placeholder),
                modifier = Modifier.padding(horizontal = 16.dp),
                isError = isPhoneError,
                errorText = phoneErrorText,
                onClearClick = onClearPhone,
            )

            Spacer(modifier = Modifier.height(24.dp))
            // The outer padding is only 4dp here because the contact items are wide. The last item
            // adds 12dp at the end, so the row ends with 16dp in total.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Items are created by index, so an empty contacts list gives an empty row rather
                // than an error.
                items(
                    count = contacts.size,
                    itemContent = contactItemContent(
                        contacts = contacts,
                        interactionSource = interactionSource,
                        onContactsClick = onContactsClick,
                        onContactClick = onContactClick,
                        context = context,
                    ),
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            // The amount is passed as raw text, separate from selectedAmount. Typing reports
            // through onAmountChange, and the chips below react only when the caller changes
            // selectedAmount.
            ru.zalsavan.motiv.app.payments.components.SumTextField(
                value = amountValue,
                onValueChange = onAmountChange,
                modifier = Modifier.padding(horizontal = 16.dp),
                isError = isSumError,
                labelText = stringResource(R.string.sum_text),
                placeholderText = sumPlaceholder,
                isLoading = isLoadingSum,
                isRecommendedSum = isRecommendedSum,
                errorText = sumErrorText,
                defaultText = stringResource(R.string.commission_free_text),
                onInfoClick = onInfoClick,
                onClearClick = onClearAmount,
            )

            Spacer(modifier = Modifier.height(16.dp))
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each chip compares its value with selectedAmount. If suggestedAmounts holds a
                // value twice, both chips are highlighted, and a null selection highlights none.
                items(
                    count = suggestedAmounts.size,
                    itemContent = amountItemContent(
                        values = suggestedAmounts,
                        selectedValue = selectedAmount,
                        onAmountSelected = onAmountSelected,
                    ),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
//endregion

//region Items & Preview

@Composable
private fun ContactAvatar(
    contact: TopUpContact,
    context: android.content.Context,
    onClick: () -> Unit,
) {
    // The image is chosen in three steps. A decoded photo is used first. If the stream is null,
    // the decode returns null, or anything throws, the avatar from ContactsUtil is used. With no
    // photoUri, that same source is also used.
    val drawable = if (contact.photoUri != null) {
        try {
            val inputStream = context.contentResolver.openInputStream(Uri.parse(contact.photoUri))
            // use closes the stream even when the decode throws. A safe call turns a null stream
            // from the resolver into a null bitmap, so it takes the fallback branch.
            val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) {
                BitmapDrawable(context.resources, bitmap)
            } else {
                ContactsUtil.createInitialsAvatar(
                    context = context,
                    name = contact.name,
                )
            }
        } catch (_: Exception) {
            ContactsUtil.createInitialsAvatar(
                context = context,
                name = contact.name,
            )
        }
    } else {
        // Only this branch passes isContacts as isSpecial. Contacts with a photoUri that fails to
        // load get the plain fallback.
        ContactsUtil.createInitialsAvatar(
            context = context,
            name = contact.name,
            isSpecial = contact.isContacts,
        )
    }

    // Any drawable is turned into a bitmap at its own size, then cropped into a 40dp circle. The
    // clip comes before clickable, so the tap ripple stays round.
    Image(
        bitmap = drawable.toBitmap().asImageBitmap(),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .background(colorResource(R.color.accent_background_color)),
    )
}

/**
 * Draws one suggested amount as a rounded pill. Its border colour marks the selected state, and a
 * tap reports its value through onClick.
 */
@Composable
private fun AmountChip(
    value: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(24.dp)
    // An unselected chip still draws a 2dp border, but it is transparent, so selection only
    // changes the colour.
    val borderColor = when {
        selected -> colorResource(R.color.accent_element_color)
        else -> Color.Transparent
    }

    // The first padding sits outside the shadow and clip as vertical spacing in the row. The last
    // padding is the inner space between the border and the number.
    Box(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .uniformShadow(
                alpha = 0.1f,
                blurRadius = 16.dp,
                shape = shape,
            )
            .clip(shape)
            .clickable(onClick = onClick)
            .background(colorResource(R.color.card_background_color), shape)
            .border(width = 2.dp, color = borderColor, shape = shape)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Text(
            text = value.toString(),
            style = TextStyle(
                color = colorResource(R.color.primary_text_color),
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontFamily = FontFamily(Font(R.font.roboto)),
                fontWeight = FontWeight(400),
                letterSpacing = 0.5.sp,
            ),
        )
    }
}

/**
 * Shows the card in light and dark modes using local state, so the phone field, the chips and the
 * amount field can be tried without a view model.
 */
@PreviewLightDark
@Composable
private fun TopUpCardScreenPreview() {
    var phone by remember { mutableStateOf("+7 (900) 000-00-01") }
    // The amount is held as an Int, so the text field always shows a normalised number.
    var amount by remember { mutableIntStateOf(350) }
    val context = androidx.compose.ui.platform.LocalContext.current
    // The starting amount of 350 is in this list, so the preview opens with that chip selected.
    val suggestedAmounts = listOf(100, 250, 350, 450, 550, 700)
    // Only the last entry sets isContacts, so it becomes the picker button and the others act as
    // ordinary contacts.
    val previewContacts = listOf(
        TopUpContact(
            name = "Себе",
        ),
        TopUpContact(
            name = "Анна Сергеевна",
        ),
        TopUpContact(
            name = "Брат",
        ),
        TopUpContact(
            name = "+7 900 000-00-02",
        ),
        TopUpContact(
            name = "Контакты",
            isContacts = true,
        ),
    )

    MaterialTheme {
        Box(
            modifier = Modifier
                .padding(16.dp)
                .background(colorResource(R.color.basic_background_color)),
        ) {
            TopUpCardScreen(
                context = context,
                phoneNumber = phone,
                suggestedAmounts = suggestedAmounts,
                contacts = previewContacts,
                selectedAmount = amount,
                onClearPhone = { phone = "" },
                onPhoneChange = { phone = it },
                onAmountChange = {
                    amount = it.filter(Char::isDigit)
                        .toIntOrNull() ?: 0
                },
                amountValue = amount.toString(),
                isLoadingSum = false,
                isRecommendedSum = true,
                onAmountSelected = { amount = it },
                onInfoClick = {},
                onClearAmount = {},
                onContactClick = {},
                onContactsClick = {},
            )
        }
    }
}
//endregion
