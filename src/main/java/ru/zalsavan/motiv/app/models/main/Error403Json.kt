/*
 * Pairs an integer error code with its description; as a plain class it has no generated equality
 * or copy.
 */
package ru.zalsavan.motiv.app.models.main

class Error403Json(
    val error_code: Int,
    val error_description: String,
)
