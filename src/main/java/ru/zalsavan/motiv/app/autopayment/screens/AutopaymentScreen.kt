/*
 * Shows a fixed page for picking the balance threshold for autopayment: a title, a description,
 * then one tappable row per entry of minSums. Each row is followed by a divider. The screen keeps
 * no state of its own; the only output is the chosen value, passed as text to onMinSumSelected.
 */
package ru.zalsavan.motiv.app.autopayment.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.zalsavan.motiv.app.R

/** Balance thresholds, in roubles, offered for the auto-payment. */
private val minSums = listOf(50, 100, 200, 300, 500)

/**
 * Lists the thresholds; a tap reports the chosen one as its number of roubles.
 */
@Composable
fun AutopaymentScreen(onMinSumSelected: (String) -> Unit) {
    // The column is not scrollable; all five rows and the texts must fit on the screen.
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(
            text = stringResource(R.string.autopayment_min_sum_title),
            style = MaterialTheme.typography.h6,
            color = colorResource(R.color.primary_text_color)
        )
        Text(
            text = stringResource(R.string.autopayment_min_sum_description),
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
            color = colorResource(R.color.secondary_text_color)
        )
        // Rows follow list order, 50 through 500. Because clickable comes before padding, the 16dp
        // vertical padding is part of the tap area. For example, a tap on the third row calls
        // onMinSumSelected("200").
        minSums.forEach { minSum ->
            Text(
                text = stringResource(R.string.autopayment_sum_rub, minSum),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onMinSumSelected(minSum.toString()) }
                    .padding(vertical = 16.dp),
                color = colorResource(R.color.primary_text_color)
            )
            // A divider follows every row, the last one included.
            Divider()
        }
    }
}
