/*
 * Carries a blocked status and text, both defaulting to null when omitted.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

data class Blocked(val status: String? = null, val text: String? = null)
