/*
 * Wraps a single minutes count in a data class for a request body.
 */
package ru.zalsavan.motiv.app.models.main

data class ExchangeRequest(val minutes: Int)
