package ru.zalsavan.motiv.app.listeners

/**
 * The user confirmed the service prompt: isDelete tells deleting from resuming, id is the service.
 */
interface OnServicePromptSelected {
    fun onSelected(isDelete: Boolean, id: String)
}
