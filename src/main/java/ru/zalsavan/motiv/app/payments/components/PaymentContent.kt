/*
 * Builds the scrollable top-up payment screen from hoisted state: the caller owns every value and
 * receives every user action through the callbacks, so the composable itself keeps no state. Data
 * flows down into a single LazyColumn made of up to four items: the top-up card, an optional
 * tariff card, an optional payment-method section and the submit button. Items are emitted in a
 * fixed order, and the two optional items appear only when their inputs are non-null. A preview at
 * the end wires the screen to sample values and no-op callbacks.
 */
package ru.zalsavan.motiv.app.payments.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reusable.LoadingButton

/**
 * Stateless entry point: each edit or tap is only reported upward through its callback, and the
 * screen changes only when the caller passes new values back in.
 */
@Composable
fun PaymentContent(
    modifier : Modifier = Modifier,
    context: Context,
    phoneNumber: String,
    suggestedAmounts: List<Int>,
    selectedAmount: Int?,
    onClearPhone: () -> Unit,
    onPhoneChange: (String) -> Unit,
    paymentMinSum: Int? = null,
    amountValue: String,
    onAmountChange: (String) -> Unit,
    isLoadingSum: Boolean,
    isRecommendedSum: Boolean,
    onClearAmount: () -> Unit,
    contacts: List<TopUpContact>,
    onContactClick: (TopUpContact) -> Unit,
    onContactsClick: () -> Unit,
    onAmountSelected: (Int) -> Unit,
    onPaymentClick: () -> Unit,
    onInfoClick: () -> Unit,
    onSubmit: () -> Unit,
    isSubmitEnabled: Boolean,
    isLoading: Boolean,
    selectedPaymentMethod: PaymentMethodItem?,
    balance: String? = null,
    subscriptionFee: String? = null,
    phoneErrorText: String? = null,
    sumErrorText: String? = null
){
    // The 16.dp horizontal padding applies to every item, while the caller-supplied modifier (for
    // example, scaffold padding) is applied around the whole list.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp)
    ) {
        // This item is always shown first, whatever other inputs are present.
        item {
            // The error flags are derived from nullability alone, so any non-null error text, even
            // an empty one, marks the field as erroneous; passing null clears both the flag and
            // the text together.
            TopUpCardScreen(
                context = context,
                phoneNumber = phoneNumber,
                suggestedAmounts = suggestedAmounts,
                contacts = contacts,
                selectedAmount = selectedAmount,
                onClearPhone = onClearPhone,
                onPhoneChange = onPhoneChange,
                paymentMinSum = paymentMinSum,
                amountValue = amountValue,
                onAmountChange = onAmountChange,
                onInfoClick = onInfoClick,
                onAmountSelected = onAmountSelected,
                onClearAmount = onClearAmount,
                onContactClick = onContactClick,
                onContactsClick = onContactsClick,
                isLoadingSum = isLoadingSum,
                isRecommendedSum = isRecommendedSum,
                isPhoneError = phoneErrorText != null,
                phoneErrorText = phoneErrorText,
                isSumError = sumErrorText != null,
                sumErrorText = sumErrorText
            )
        }

        // Shown when at least one value is present, so TariffInfoCard can still receive one null
        // argument (for example, balance "150 ₽" with a null subscriptionFee).
        if (balance != null || subscriptionFee != null) {
            item {
                TariffInfoCard(balance = balance, subscriptionFee = subscriptionFee)
            }
        }

        // The spacer, title and card share one item, so they appear and disappear together and the
        // 16.dp gap never remains without its section.
        if (selectedPaymentMethod != null) {
            item {
                Spacer(modifier = Modifier.height(16.dp))
                PaymentMethodTitle(stringResource(id = R.string.replenish_type))
                PaymentMethodCard(
                    selected = selectedPaymentMethod,
                    onPaymentClick = onPaymentClick
                )
            }
        }

        // The submit item is always last, so it follows whichever optional sections are present.
        item {
            Spacer(modifier = Modifier.height(24.dp))

            val fontFamily = FontFamily(Font(R.font.roboto))

            // Whether the button is enabled or loading comes straight from the caller; this screen
            // does no validation of its own before calling onSubmit.
            LoadingButton(
                onClick = onSubmit,
                text = stringResource(id = R.string.replenish_balance),
                isEnabled = isSubmitEnabled,
                isLoading = isLoading,
                fontFamily = fontFamily
            )
            // The 72.dp bottom space keeps the button from sitting at the very end of the
            // scrollable area.
            Spacer(modifier = Modifier.height(72.dp))
        }
    }
}

/**
 * Renders the screen with fixed sample state, so every callback is an empty lambda and no
 * interaction changes the display.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
private fun PaymentContentPreview(){
    MaterialTheme {
        val phoneNumber = "+7 (905) 000-00-00"
        val context = LocalContext.current
        // The selected amount of 250 is one of the suggested amounts and matches the amountValue
        // text, so the preview shows a consistent selection.
        val mockAmounts = listOf(50, 100, 250, 500, 1000)
        val mockPaymentMethodItem = PaymentMethodItem(
            id = "SBP",
            iconRes = R.drawable.ic_payment_sbp,
            title = context.getString(R.string.vendor_name)
        )

        // The scaffold's inner padding is passed in as the content modifier, so the list lays out
        // inside the scaffold's insets.
        Scaffold(
            modifier = Modifier
                .background(Color(0xFFF5F5F5))
        ) { padding ->
            PaymentContent(
                modifier = Modifier.padding(padding),
                context = context,
                phoneNumber = phoneNumber,
                suggestedAmounts = mockAmounts,
                selectedAmount = 250,
                onClearPhone = {},
                onPhoneChange = {},
                paymentMinSum = 10,
                amountValue = "250 ₽",
                onAmountChange = {},
                onClearAmount = {},
                contacts = listOf(TopUpContact(
                    name = "+7 (905) 111-11-11",
                    phone = APINames.IDENTITY
                ),
                    TopUpContact(
                        name = "+7 (905) 222-22-22",
                        phone = APINames.IDENTITY
                    )
                ),
                onContactClick = {},
                onContactsClick = {},
                onAmountSelected = {},
                onPaymentClick = {},
                onInfoClick = {},
                onSubmit = {},
                selectedPaymentMethod = mockPaymentMethodItem,
                balance = "150 ₽",
                subscriptionFee = "330 ₽",
                phoneErrorText = null,
                sumErrorText = null,
                isSubmitEnabled = true,
                isLoadingSum = false,
                isRecommendedSum = true,
                isLoading = false
            )
        }
    }
}
