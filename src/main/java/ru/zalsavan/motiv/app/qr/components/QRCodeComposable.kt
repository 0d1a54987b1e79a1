/*
 * Wires CameraX into Compose. The provider future is remembered per context. The AndroidView
 * factory builds the preview and analysis use cases once and binds them when the provider is
 * ready. A DisposableEffect unbinds everything when the composable leaves. The overlay is drawn in
 * the same Box, above the preview.
 */
package ru.zalsavan.motiv.app.qr.components

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import ru.zalsavan.motiv.app.qr.utils.BarcodeAnalyser
import ru.zalsavan.motiv.app.qr.utils.TransparentClipLayout

/**
 * Camera preview with the back camera bound to this screen's lifecycle; each frame goes through
 * BarcodeAnalyser and the text of the first code read is passed to onQrCodeScanned. A dimmed
 * overlay leaves a window to aim the code at.
 */
@Composable
fun QRCodeComposable(onQrCodeScanned: (String) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // getInstance is called again only when the context changes.
    val cameraProviderFuture = remember(context) { ProcessCameraProvider.getInstance(context) }

    Box(modifier = Modifier.fillMaxSize()) {
        // The factory runs only when the view is created, so the use cases are bound once and the
        // lambda captured is the onQrCodeScanned of that first composition. KEEP_ONLY_LATEST drops
        // frames that arrive while one is still being analysed. The analyser runs on the main
        // executor and may call back on every frame that holds a code, not only once.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { viewContext ->
                val previewView = PreviewView(viewContext)
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                imageAnalysis.setAnalyzer(
                    ContextCompat.getMainExecutor(viewContext),
                    BarcodeAnalyser { barcodes ->
                        barcodes.firstNotNullOfOrNull { it.rawValue }?.let(onQrCodeScanned)
                    }
                )
                cameraProviderFuture.addListener({
                    // get() does not wait here, because the listener runs only after the future
                    // has completed. Binding to the composition's lifecycle owner lets CameraX
                    // stop the camera when that owner stops.
                    cameraProviderFuture.get().bindToLifecycle(
                        lifecycleOwner,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        imageAnalysis
                    )
                }, ContextCompat.getMainExecutor(viewContext))
                previewView
            }
        )
        // Drawn after the AndroidView, so it covers the preview; the window is 250 by 250 dp and
        // offset 150 dp vertically.
        TransparentClipLayout(
            modifier = Modifier.fillMaxSize(),
            width = 250.dp,
            height = 250.dp,
            offsetY = 150.dp
        )
    }

    // The camera is released when the scanner leaves the screen.
    DisposableEffect(cameraProviderFuture) {
        // ProcessCameraProvider is shared across the process, so unbindAll releases every use case
        // bound through it, not only the two bound here.
        onDispose { cameraProviderFuture.get().unbindAll() }
    }
}
