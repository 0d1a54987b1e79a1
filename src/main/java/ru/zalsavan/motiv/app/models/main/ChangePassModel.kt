/*
 * Immutable value holding a token with the current and new passwords.
 */
package ru.zalsavan.motiv.app.models.main

data class ChangePassModel(val token: String,
    val currentPass: String,
    val newPass: String)
