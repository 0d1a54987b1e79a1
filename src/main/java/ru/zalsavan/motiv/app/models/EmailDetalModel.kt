/*
 * Mutable pair of an email address and a period, both non-null strings.
 */
package ru.zalsavan.motiv.app.models

data class EmailDetalModel (
        var email:String,
        var period:String
        )
