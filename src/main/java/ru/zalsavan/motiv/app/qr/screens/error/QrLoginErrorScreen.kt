/*
 * Shows the failed-login screen with a subtitle that depends on whether the shared
 * CommonTransitionVariables holds a browser login code. It passes fixed resources and two
 * callbacks to QrLoginErrorContent. Both callbacks leave navigation to the view model, and cancel
 * first clears the shared code.
 */
package ru.zalsavan.motiv.app.qr.screens.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.qr.components.QrLoginErrorContent
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables

@Composable
fun QrLoginErrorScreen(model: QrLoginErrorViewModel = hiltViewModel()) {
    // A non-null code selects the browser-login subtitle; null selects the QR subtitle.
    val loginByBrowser = CommonTransitionVariables.loginByBrowserCode != null

    val errorSubtitle =
        if (loginByBrowser) {
            R.string.error_browser_login_text
        } else {
            R.string.error_qr_login_text
        }

    // Keying remember on model keeps the same lambda instance across recompositions until the
    // model changes.
    val onRetryButtonClicked =
        remember<() -> Unit>(model) {
            { model.onRetryButtonClicked() }
        }

    val onCancelClicked =
        remember<() -> Unit>(model) {
            {
                // Cleared before navigating, so any later read of the shared code sees the QR
                // flow.
                CommonTransitionVariables.loginByBrowserCode = null
                model.onCancelButtonClicked()
            }
        }

    QrLoginErrorContent(
        backgroundColorResId = R.color.color_background,
        errorImageResId = R.drawable.ic_dog_unsuccessful_login,
        errorLoginTitleResId = R.string.error_qr_login_title_text,
        errorTextResId = errorSubtitle,
        btnRetryTextResId = R.string.retry_scan_text,
        btnCancelTextResId = R.string.cancel_login_text,
        textFontResId = R.font.roboto,
        textColorResId = R.color.textBlack,
        btnColorResId = R.color.brightOrange,
        onButtonRetryClicked = onRetryButtonClicked,
        onButtonCancelClicked = onCancelClicked
    )
}
