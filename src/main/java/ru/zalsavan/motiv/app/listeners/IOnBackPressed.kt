package ru.zalsavan.motiv.app.listeners

/**
 * A fragment that wants to handle the back button itself. Returns true when it has handled it.
 */
interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
