/*
 * Single support state holding a telegram value plus WhatsApp and Viber availability flags.
 */
package ru.zalsavan.motiv.app.states.main

sealed class SupportState {
    data class MessengerSupportState(
        var telegram: String = "",
        val isWhatsapp: Boolean,
        val isViber: Boolean
    ) : SupportState()
}
