/*
 * Immutable choice to block or unblock, with optional codeword, loss flag and settings.
 */
package ru.zalsavan.motiv.app.models.main

data class BlockUnblockDataModel(
    val isBlock: Boolean,
    val codeword: String?,
    val isLoss: Boolean?,
    val settingsDataModel: SettingsDataModel?
)
