/*
 * Stand-in for CameraX's ImageProxy (androidx.camera:camera-core, not served here): one camera
 * frame, the media image it wraps and its rotation. The stand-in camera
 * (ProcessCameraProvider.deliverFrame) makes one for each frame it is handed.
 */
package androidx.camera.core

import android.media.Image

/**
 * Lacks CameraX's format, width, height and planes.
 */
interface ImageProxy : AutoCloseable {
    val image: Image?
    val imageInfo: ImageInfo
    override fun close()
}
