/*
 * Sealed states for a block/unblock dialog: loading, a processed request result, or internet
 * availability.
 */
package ru.zalsavan.motiv.app.states.main

sealed class BlockUnblockDialogState {
    object Loading : BlockUnblockDialogState()

    /**
     * Nullable field flags let an unreported field differ from false.
     */
    data class RequestProcessed(
        val message: String,
        val incorrectCounter: Int? = null,
        val isProcessed: Boolean = true,
        val series: Boolean?,
        val number: Boolean?,
        val date_of: Boolean?,
        val date_of_birth: Boolean?
    ) : BlockUnblockDialogState()

    data class InternetState(
        val active: Boolean
    ) : BlockUnblockDialogState()
}
