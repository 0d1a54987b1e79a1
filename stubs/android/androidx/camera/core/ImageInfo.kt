/*
 * Stand-in for CameraX's ImageInfo (androidx.camera:camera-core, not served here): the rotation of
 * a frame handed to an analyser.
 */
package androidx.camera.core

interface ImageInfo {
    val rotationDegrees: Int
}
