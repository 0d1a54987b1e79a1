/*
 * Holds the SavedStateHandle key under which the scanned code is stored.
 */
package ru.zalsavan.motiv.app.qr.screens.scan

internal const val CODE_VALUE = "code_value"
