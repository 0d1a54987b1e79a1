/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served here):
 * the process-wide camera, with no device behind it. It keeps the use cases bound to it; a frame
 * handed to deliverFrame (a media image, e.g. from an ImageReader, and its rotation) goes to every
 * bound ImageAnalysis as an ImageProxy, as a camera frame would.
 */
package androidx.camera.lifecycle

import android.content.Context
import android.media.Image
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {

    private val bound = mutableListOf<UseCase>()

    /**
     * Returns no Camera and ignores the owner and selector, unlike CameraX; use cases stay bound
     * until unbindAll, not until the lifecycle ends.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        bound += useCases
    }

    fun unbindAll() {
        bound.clear()
    }

    fun deliverFrame(frame: Image, rotation: Int = 0) {
        bound.filterIsInstance<ImageAnalysis>().forEach { analysis ->
            analysis.analyze(object : ImageProxy {
                override val image: Image = frame
                override val imageInfo: ImageInfo = object : ImageInfo {
                    override val rotationDegrees: Int = rotation
                }
                // Leaves the media image open, whereas CameraX's close releases it.
                override fun close() {}
            })
        }
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            Futures.immediateFuture(instance)
    }
}
