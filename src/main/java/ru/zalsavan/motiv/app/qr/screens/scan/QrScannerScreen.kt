/*
 * Shows the QR scanner and turns the view model's UI state into a loading view, a jump to the
 * error screen, a jump to QR login with the parsed data, or the scanner itself, checked in that
 * order. Scanned text and any code left by browser login both go to the model, whose new state
 * drives the next recomposition.
 */
package ru.zalsavan.motiv.app.qr.screens.scan

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.reusable.LoadingContent
import ru.zalsavan.motiv.app.qr.components.QrScannerContent
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables

@Composable
fun QrScannerScreen(
    modifier: Modifier = Modifier,
    model: QrScannerViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // The sheet starts collapsed and animates over 500 ms with FastOutSlowInEasing; its state
    // needs the current density, which is read above.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = BottomSheetState(
            initialValue = BottomSheetValue.Collapsed,
            animationSpec = tween(
                durationMillis = 500,
                easing = FastOutSlowInEasing
            ),
            density = density
        )
    )
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // Kept by rememberSaveable, so the browser code is not sent again after a configuration
    // change.
    var browserCodeHandled by rememberSaveable { mutableStateOf(false) }

    // Navigate conditionally based on uiState
    when {
        // Loading is checked first, so an error or data present while isLoading is true is ignored
        // until loading ends.
        uiState.value.isLoading -> {
            LoadingContent()
        }

        uiState.value.errorMessage != null -> {
            // Launched once per result; the model clears the state as it navigates, so the scanner
            // shows again on return.
            LaunchedEffect(Unit) { model.navigateToErrorScreen() }
        }

        uiState.value.data != null -> {
            // The non-null check above guards this double-bang; the call is launched once per
            // result.
            val data = uiState.value.data!!
            LaunchedEffect(data) { model.navigateToQrLoginScreen(data) }
        }

        else -> {
            // A code passed from the browser login is processed once
            if (!browserCodeHandled) {
                val browserCode = CommonTransitionVariables.loginByBrowserCode
                // The flag is set only when a code exists; while the code is null, the check
                // repeats on each recomposition of this branch.
                if (browserCode != null) {
                    model.onQrCodeScanned(browserCode)
                    browserCodeHandled = true
                }
            }
            QrScannerContent(
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                modifier = modifier,
                coroutineScope = coroutineScope,
                onQrCodeScanned = remember(model) {
                    { barcodeString: String ->
                        val codeToParse = barcodeString.substringAfter("=")
                        model.onQrCodeScanned(codeToParse)
                    }
                }
            )
        }
    }

}

@Preview
@Composable
fun QrScannerScreenPreview() {
    AppTheme {
    }
}
