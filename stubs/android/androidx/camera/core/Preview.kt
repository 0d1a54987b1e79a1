/*
 * Stand-in for CameraX's Preview (androidx.camera:camera-core, not served here): the preview use
 * case takes a surface provider and draws nothing into it, since there is no camera.
 */
package androidx.camera.core

class Preview private constructor() : UseCase() {

    interface SurfaceProvider

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}
