/*
 * Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core, not served here): the analysis
 * use case runs its analyser on its executor for each frame the stand-in camera
 * (ProcessCameraProvider.deliverFrame) hands it, as the camera would.
 */
package androidx.camera.core

import java.util.concurrent.Executor

class ImageAnalysis private constructor() : UseCase() {

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    internal fun analyze(frame: ImageProxy) {
        val analyzer = analyzer ?: return frame.close()
        executor?.execute { analyzer.analyze(frame) }
    }

    class Builder {
        /**
         * Ignores the strategy: every frame reaches the analyser, whereas CameraX's
         * KEEP_ONLY_LATEST drops frames that arrive while the analyser is busy.
         */
        fun setBackpressureStrategy(strategy: Int): Builder = this
        fun build(): ImageAnalysis = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
