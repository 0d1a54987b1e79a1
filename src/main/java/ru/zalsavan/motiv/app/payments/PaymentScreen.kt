/*
 * Composes the balance top-up screen around a PaymentsViewModel. Input changes flow into the view
 * model, and its state flow drives the loading, error or content body. Its one-off effects go to
 * handlePaymentEffect along with mutable flags that the screen reads back. A bottom sheet built
 * from the current limits lets the user pick a payment method. paymentMethodItem maps each method
 * to the label and icon shown both in the sheet and in the form.
 */
package ru.zalsavan.motiv.app.payments

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.payments.components.PaymentContent
import ru.zalsavan.motiv.app.payments.components.PaymentMethodCard
import ru.zalsavan.motiv.app.payments.components.PaymentMethodItem
import ru.zalsavan.motiv.app.payments.components.TopUpContact
import ru.zalsavan.motiv.app.payments.data.models.PaymentMethodDomain
import ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel

/**
 * The top-up screen: loads the limits for the region and number, shows the form from the view
 * model's state and turns its effects into navigation, toasts and errors. The payment methods the
 * limits allow are offered in a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentScreen(
    regionCode: Int,
    phoneNumber: String,
    onLinkClicked: (String) -> Unit,
    onBackClicked: () -> Unit,
    paymentsViewModel: PaymentsViewModel,
    openingWebResourcesViewModel: OpeningWebResourcesViewModel,
) {
    val context = LocalContext.current
    // Tied to this composition and cancelled when the screen leaves it. It hides the sheet and is
    // also handed to the effect handler.
    val scope = rememberCoroutineScope()
    val state by paymentsViewModel.state.collectAsState()
    // These four holders are passed to handlePaymentEffect as MutableState, so the handler can
    // write them and the screen recomposes. errorMessage and showCardPaymentToast are also read
    // below.
    val isNotMotivError = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    val toastDismissJob = remember { mutableStateOf<Job?>(null) }
    val showCardPaymentToast = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    // True while the method sheet is in composition. onPaymentClick sets it, and it is cleared on
    // dismiss or after the sheet hides.
    var showMethods by remember { mutableStateOf(false) }

    // Loads again only when the region or the number changes, not on every recomposition.
    LaunchedEffect(regionCode, phoneNumber) { paymentsViewModel.load(regionCode, phoneNumber) }
    // Keyed on the view model, so one collector runs for the life of this composition and a new
    // view model restarts it.
    LaunchedEffect(paymentsViewModel) {
        paymentsViewModel.effects.collect { effect ->
            // A payment link on one of the operator's sites gets its access token before it opens.
            handlePaymentEffect(
                effect, paymentsViewModel, { url -> openingWebResourcesViewModel.getProcessedUrl(url, onLinkClicked) },
                context, scope, isNotMotivError, errorMessage, toastDismissJob, showCardPaymentToast
            )
        }
    }
    // Keyed on the text. After each toast the value is reset to an empty string, so the next
    // message, even an identical one, is a new key and shows again. The empty value itself does
    // nothing.
    LaunchedEffect(errorMessage.value) {
        if (errorMessage.value.isNotEmpty()) {
            Toast.makeText(context, errorMessage.value, Toast.LENGTH_LONG).show()
            errorMessage.value = ""
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // size comes before clickable, so the tap target is exactly the 24 dp icon.
            Image(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable(onClick = onBackClicked)
            )
            Text(
                text = stringResource(R.string.replenish_balance),
                modifier = Modifier.padding(start = 16.dp),
                color = colorResource(R.color.primary_text_color),
                fontSize = 20.sp
            )
        }
        if (showCardPaymentToast.value) {
            Text(
                text = stringResource(R.string.card_payment_toast_text),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(R.color.additional_text_color)
            )
        }
        // Copying state into current lets the when branches smart-cast the delegated value to each
        // UiState type.
        when (val current = state) {
            is PaymentsViewModel.UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = colorResource(R.color.accent_element_color))
            }

            is PaymentsViewModel.UiState.Error -> Text(text = current.message, modifier = Modifier.padding(16.dp))

            is PaymentsViewModel.UiState.Content -> {
                // Phone and amount input goes through the view model. Clearing sends an empty
                // string, and a suggested amount is sent as text, so chips and typing both use
                // changeSum. Each additional number becomes a contact whose name and phone are
                // both that number; a tap uses phone and falls back to name. Submit is disabled
                // exactly while isLoadingButton is true. selectedPaymentMethod is null when
                // nothing is selected or the method is UNKNOWN.
                PaymentContent(
                    context = context,
                    phoneNumber = current.phone,
                    suggestedAmounts = current.limits.paymentSumVariants,
                    selectedAmount = current.sum,
                    onClearPhone = { paymentsViewModel.changePhoneManual("") },
                    onPhoneChange = changePhoneCallback(paymentsViewModel),
                    paymentMinSum = current.limits.paymentMinSum,
                    amountValue = current.sumText,
                    onAmountChange = changeSumCallback(paymentsViewModel),
                    isLoadingSum = current.isLoadingRecommended,
                    isRecommendedSum = current.isRecommendedSum,
                    onClearAmount = { paymentsViewModel.changeSum("") },
                    contacts = current.additionalNumbers.map { TopUpContact(name = it.number, phone = it.number) },
                    onContactClick = { paymentsViewModel.changePhoneFromContacts(it.phone ?: it.name) },
                    onContactsClick = {},
                    onAmountSelected = { paymentsViewModel.changeSum(it.toString()) },
                    onPaymentClick = { showMethods = true },
                    onInfoClick = {},
                    onSubmit = { paymentsViewModel.submit() },
                    isSubmitEnabled = !current.isLoadingButton,
                    isLoading = current.isLoadingButton,
                    selectedPaymentMethod = current.selectedMethod?.let { paymentMethodItem(it) },
                    balance = current.balance,
                    subscriptionFee = current.subscriptionFee,
                    phoneErrorText = current.phoneErrorText,
                    sumErrorText = current.sumErrorText
                )
                if (showMethods) {
                    // Swiping or tapping outside only clears showMethods, which removes the sheet.
                    // distinct below shows a method once, even if several codes map to it.
                    ModalBottomSheet(onDismissRequest = { showMethods = false }, sheetState = sheetState) {
                        // Only the methods the limits allow are offered; unknown codes are left out.
                        current.limits.paymentMethodCodes.map { PaymentMethodDomain.from(it) }.distinct().forEach { method ->
                            val item = paymentMethodItem(method) ?: return@forEach
                            Box(Modifier.padding(horizontal = 16.dp)) {
                                // The choice reaches the view model at once, and the sheet is
                                // closed afterwards in a coroutine.
                                PaymentMethodCard(selected = item, onPaymentClick = {
                                    paymentsViewModel.selectMethod(method)
                                    scope.launch {
                                        hideSheet(sheetState)
                                        // Cleared only after hideSheet returns, so the sheet
                                        // animates out before it leaves composition.
                                        showMethods = false
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Card and SBP (in a bank app or in the web view) have an item; UNKNOWN has none.
 */
@Composable
private fun paymentMethodItem(method: PaymentMethodDomain): PaymentMethodItem? = when (method) {
    // Composable because stringResource needs a composition. The item carries the method's code, a
    // label and an icon.
    PaymentMethodDomain.CARD -> PaymentMethodItem(method.code, stringResource(R.string.payment_method_card), R.drawable.ic_replenish_balance)
    // Both SBP variants get the same label and icon and differ only by code.
    PaymentMethodDomain.SBP, PaymentMethodDomain.SBP_WEBVIEW ->
        PaymentMethodItem(method.code, stringResource(R.string.vendor_name), R.drawable.ic_payment_sbp)
    PaymentMethodDomain.UNKNOWN -> null
}
