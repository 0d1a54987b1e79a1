/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served here): a plain empty
 * view whose surface provider the Preview use case takes; it shows no picture.
 */
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val surfaceProvider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {}
}
