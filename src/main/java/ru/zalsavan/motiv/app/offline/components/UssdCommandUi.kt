/*
 * Holds a USSD command's display title and its code string together.
 */
package ru.zalsavan.motiv.app.offline.components

data class UssdCommandUi(val title: String, val code: String)
