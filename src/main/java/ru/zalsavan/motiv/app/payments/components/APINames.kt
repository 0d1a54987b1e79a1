/*
 * Holds one string constant, IDENTITY, whose value equals its own name.
 */
package ru.zalsavan.motiv.app.payments.components

/**
 * Marker values the payment previews put into their sample contacts.
 */
internal object APINames {
    const val IDENTITY = "IDENTITY"
}
