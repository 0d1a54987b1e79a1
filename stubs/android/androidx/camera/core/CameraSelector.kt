/*
 * Stand-in for CameraX's CameraSelector (androidx.camera:camera-core, not served here): names the
 * back camera; the stand-in has one camera only.
 */
package androidx.camera.core

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}
