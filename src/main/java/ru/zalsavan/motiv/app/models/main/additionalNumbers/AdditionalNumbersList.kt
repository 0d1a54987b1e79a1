/*
 * Wraps the additional numbers under subs, which may be null, so callers must check it before use.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

import java.util.ArrayList

data class AdditionalNumbersList (
    val subs: ArrayList<AdditionalNumber>?
)
