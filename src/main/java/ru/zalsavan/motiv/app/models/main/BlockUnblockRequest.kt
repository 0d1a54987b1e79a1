/*
 * Mutable request whose fields all default to null, so it can be created empty and filled one
 * field at a time; block is a string, not a boolean.
 */
package ru.zalsavan.motiv.app.models.main

data class BlockUnblockRequest(
    var block: String? = null,
    var codeword: String? = null,
    var loss: Boolean?= null,
    var series: String?= null,
    var number: String?= null,
    var date_of: String?= null,
    var date_of_birth: String?= null
)
