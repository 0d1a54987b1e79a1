/*
 * Lays out the QR scanning screen inside a bottom sheet scaffold. The main area holds the scanner
 * and a hint row, and every scanned string is passed unchanged to onQrCodeScanned. The hint button
 * expands the sheet and the sheet's close action collapses it. Both actions share
 * bottomSheetScaffoldState and run in coroutineScope.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QrScannerContent(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    modifier: Modifier,
    coroutineScope: CoroutineScope,
    onQrCodeScanned: (String) -> Unit
) {
    // The shape and colour style only the sheet, not the scanner area.
    val shape = RoundedCornerShape(8.dp)
    val colorBackground = colorResource(id = R.color.color_background)

    // With a peek height of 0, the collapsed sheet is fully hidden and shows only after expand().
    BottomSheetScaffold(
        scaffoldState = bottomSheetScaffoldState,
        sheetShape = shape,
        sheetBackgroundColor = colorBackground,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            val onClose = remember(coroutineScope,bottomSheetScaffoldState) {
                {
                    // collapse() and expand() are suspend functions, so they must be launched from
                    // the non-suspending click lambda.
                    coroutineScope.launch {
                        bottomSheetScaffoldState.bottomSheetState.collapse()
                    }
                    // The trailing Unit gives the lambda type () -> Unit instead of returning
                    // launch's Job.
                    Unit
                }
            }
            HintBottomSheetContent(
                topIconResId = R.drawable.ic_rectangle_dialog,
                aboutTitleResId = R.string.about_qr_service_text,
                closeIconResId = R.drawable.ic_close_icon,
                qrTitleResId = R.string.qr_login_text,
                descriptionTextResId = R.string.qr_login_description_text,
                onClose
            )
        },
        content = {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Keyed on onQrCodeScanned, so the same wrapper instance survives recompositions
                // until the caller passes a new callback.
                val onQrCodeScannedCallback = remember(onQrCodeScanned) {
                    { value: String ->
                        onQrCodeScanned(value)
                        Unit
                    }
                }
                // The Box's BottomCenter alignment applies to both the scanner and the hint
                // content.
                QRCodeComposable(onQrCodeScanned = onQrCodeScannedCallback)

                // Rebuilt only when the scope or scaffold state changes.
                val onExpand = remember(coroutineScope,bottomSheetScaffoldState) {
                    {
                        coroutineScope.launch {
                            bottomSheetScaffoldState.bottomSheetState.expand()
                        }
                        Unit
                    }
                }
                HintContent(
                    tvScanQrTextResId = R.string.scan_qr_text,
                    tvScanQrTextColorResId = R.color.textBlack,
                    tvScanQrTextFontResId = R.font.roboto,
                    ivHintResId = R.drawable.ic_hint,
                    onButtonHintClicked = onExpand
                )
            }
        }
    )

}
