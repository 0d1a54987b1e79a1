/*
 * Throttles camera frames to at most one barcode scan per second. Each admitted frame's media
 * image and rotation go to an ML Kit scanner set to every barcode format. Non-empty results reach
 * the callback. A scanned frame is closed when its scan completes, and a throttled one at once, so
 * CameraX can deliver the next frame.
 */
package ru.zalsavan.motiv.app.qr.utils

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.TimeUnit

class BarcodeAnalyser(
    private val onBarcodeDetected: (barcodes: List<Barcode>) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Time in milliseconds of the last frame let through; starting at 0 lets the first frame pass.
     */
    private var lastAnalyzedTimeStamp = 0L

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {

        val currentTimeStamp = System.currentTimeMillis()
        if (currentTimeStamp - lastAnalyzedTimeStamp >= TimeUnit.SECONDS.toMillis(1)) {

            image.image?.let { imageToAnalyze ->

                val barcodeScanner = BarcodeScanning.getClient(
                    BarcodeScannerOptions.Builder()
                        .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                        .build()
                )
                val imageToProcess = InputImage.fromMediaImage(
                    imageToAnalyze,
                    image.imageInfo.rotationDegrees
                )

                barcodeScanner.process(imageToProcess)
                    .addOnSuccessListener { barcodes ->
                        if (barcodes.isNotEmpty()) {
                            onBarcodeDetected(barcodes)
                        }
                    }
                    .addOnFailureListener {
                        it.printStackTrace()
                    }.addOnCompleteListener {
                        image.close()
                    }
            }
            // This is set even when the frame carries no media image, so the next attempt still
            // waits a full second.
            lastAnalyzedTimeStamp = currentTimeStamp
        } else {
            image.close()
        }
    }
}
