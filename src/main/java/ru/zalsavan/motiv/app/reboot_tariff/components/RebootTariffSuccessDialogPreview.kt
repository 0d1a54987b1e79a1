/*
 * Shows RebootTariffSuccessDialog in the Compose preview, filled with a drawable and string
 * resources, with a click handler that does nothing.
 */
package ru.zalsavan.motiv.app.reboot_tariff.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import ru.zalsavan.motiv.app.R

@Preview(widthDp = 360, showBackground = true)
@Composable
private fun RebootTariffSuccessDialogPreview() {
    // Remembered so the same empty lambda is passed on every recomposition.
    val onClick = remember { {} }

    RebootTariffSuccessDialog(
        image = R.drawable.lovely_corgi,
        title = R.string.reboot_tariff_success_title,
        description = R.string.reboot_tariff_success_description,
        positiveButtonText = R.string.to_main_page,
        onClick = onClick
    )
}
