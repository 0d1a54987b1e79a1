/*
 * A sealed set of two data-free events: ready to send, and sent.
 */
package ru.zalsavan.motiv.app.code_word.screens.code

sealed class CodeWordEvent {
    data object ReadyToSend : CodeWordEvent()
    data object Sent : CodeWordEvent()
}
