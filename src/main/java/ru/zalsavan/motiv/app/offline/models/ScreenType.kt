/*
 * Sealed hierarchy of two singleton screen kinds, PickNumber and Offline.
 */
package ru.zalsavan.motiv.app.offline.models

sealed class ScreenType {
    data object PickNumber : ScreenType()
    data object Offline : ScreenType()
}
