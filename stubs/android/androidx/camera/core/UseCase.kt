/*
 * Stand-in for CameraX's UseCase (androidx.camera:camera-core, not served here): the common base of
 * the use cases that ProcessCameraProvider binds.
 */
package androidx.camera.core

abstract class UseCase
