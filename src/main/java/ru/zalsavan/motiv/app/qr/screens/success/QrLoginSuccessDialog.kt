/*
 * Shows the QR-login success card inside a dialog window. One callback serves both the close
 * button and dialog dismissal. The preview builds the same card with sample text and resources
 * inside the app theme.
 */
package ru.zalsavan.motiv.app.qr.screens.success

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.qr.components.QrLoginSuccessCard

@Composable
fun QrLoginSuccessDialog(
    rpName: String,
    @DrawableRes imageSuccessLoginResId: Int,
    @StringRes siteSuccessLoginTitleResId: Int,
    @StringRes btnCloseTextResId: Int,
    onButtonCloseClick: () -> Unit
) {
    // Passing the close callback as onDismissRequest makes a back press or a tap outside close the
    // dialog the same way the button does.
    Dialog(onDismissRequest = onButtonCloseClick) {
        QrLoginSuccessCard(
            rpName,
            imageSuccessLoginResId,
            siteSuccessLoginTitleResId,
            btnCloseTextResId,
            onButtonCloseClick
        )
    }
}

@Preview
@Composable
fun QrLoginSuccessDialogPreview() {
    AppTheme {
        Dialog(onDismissRequest = {}) {
            QrLoginSuccessCard(
                "Example",
                R.drawable.ic_party_popper,
                R.string.qr_success_login_title,
                R.string.btn_soon,
                {}
            )
        }
    }
}
