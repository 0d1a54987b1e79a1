/*
 * Carries only an option's text, without the id or next-question number that `Option` has.
 */
package ru.zalsavan.motiv.app.polls.models

data class OptionRequest(
    val option: String
)
