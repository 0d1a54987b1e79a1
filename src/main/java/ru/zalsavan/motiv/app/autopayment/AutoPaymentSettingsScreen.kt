/*
 * Renders one of three states from the view model: loading, error, or the auto-payment list with
 * two input fields and a save button. The view model is asked to load once when the screen
 * appears. Its state flow then drives recomposition. The typed sum and threshold live in saveable
 * local state, are parsed on every recomposition, and gate the save button before they go to
 * editAutopayment.
 */
package ru.zalsavan.motiv.app.autopayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.autopayment.models.Autopayment
import ru.zalsavan.motiv.app.autopayment.models.AutopaymentInfo
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewModel
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewState
import ru.zalsavan.motiv.app.reusable.LoadingContent

/**
 * Shows the auto-payment of each number and saves a new sum and threshold; both must be whole
 * numbers of roubles above zero, otherwise saving is off.
 */
@Composable
fun AutoPaymentSettingsScreen(viewModel: AutopaymentSettingsViewModel = hiltViewModel()) {
    // collectAsState recomposes the screen each time the view model publishes a new state.
    val uiState by viewModel.uiState.collectAsState()
    // Input is kept as raw text so partial entries such as "" or "1a" can be shown. Saveable state
    // keeps it across activity recreation.
    var sum by rememberSaveable { mutableStateOf("") }
    var minLevel by rememberSaveable { mutableStateOf("") }

    // A constant key makes this run once per entry into composition; recompositions caused by
    // typing do not reload.
    LaunchedEffect(Unit) {
        viewModel.getAutopaymentInfo()
    }

    // Binding uiState to a local val lets the branches smart-cast it, which the delegated property
    // alone does not allow.
    when (val state = uiState) {
        is AutopaymentSettingsViewState.LoadingState -> LoadingContent()
        is AutopaymentSettingsViewState.ErrorState -> Text(
            text = state.exception.errorDescription ?: stringResource(R.string.autopayment_error),
            modifier = Modifier.padding(16.dp),
            color = colorResource(R.color.primary_text_color)
        )
        is AutopaymentSettingsViewState.AutopaymentInfoState -> {
            // Invalid input parses to null. For example, "150" gives 150, while "0", "-5", "12.5",
            // "" and an Int overflow like "99999999999" all give null.
            val newSum = sum.toIntOrNull()?.takeIf { it > 0 }
            val newMinLevel = minLevel.toIntOrNull()?.takeIf { it > 0 }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.color_background))
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                // Shows one row per entry in the loaded list, above the inputs.
                state.autopayments.forEach { AutopaymentInfoRow(it) }
                OutlinedTextField(
                    value = sum,
                    onValueChange = { sum = it },
                    label = { Text(stringResource(R.string.autopayment_sum_label)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
                )
                OutlinedTextField(
                    value = minLevel,
                    onValueChange = { minLevel = it },
                    label = { Text(stringResource(R.string.autopayment_min_level_label)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                )
                // The !! cannot fail on a click. The lambda captures the same newSum and
                // newMinLevel that set enabled in this composition, and the button is disabled
                // unless both are non-null.
                Button(
                    onClick = { viewModel.editAutopayment(Autopayment(sum = newSum!!, minLevel = newMinLevel!!)) },
                    enabled = newSum != null && newMinLevel != null,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
                ) {
                    Text(stringResource(R.string.autopayment_save))
                }
            }
        }
    }
}

@Composable
private fun AutopaymentInfoRow(autopayment: AutopaymentInfo) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(text = autopayment.phoneNumber, color = colorResource(R.color.primary_text_color))
        // A row counts as connected only when both values are present. For example, sum 500 with a
        // null minLevel shows the not-connected text.
        Text(
            text = if (autopayment.sum != null && autopayment.minLevel != null) {
                stringResource(R.string.autopayment_info, autopayment.sum, autopayment.minLevel)
            } else {
                stringResource(R.string.autopayment_not_connected)
            },
            color = colorResource(R.color.secondary_text_color)
        )
    }
}
