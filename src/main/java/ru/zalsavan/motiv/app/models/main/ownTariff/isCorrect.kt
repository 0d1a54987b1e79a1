/*
 * Carries a single badWord flag as an immutable data class.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff

data class isCorrect(val badWord: Boolean)
