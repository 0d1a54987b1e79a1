/*
 * Single callback a host implements to be told that a dialog was closed.
 */
package ru.zalsavan.motiv.app.dialogs

interface DialogCloseListener {
    fun onClose()
}
