/*
 * Copies button fields from the network model to the database model. The domain model then gets
 * the same fields, with invisible characters stripped from the label.
 */
package com.pririnor.pririnor_sdk.domain.mappers

import com.pririnor.pririnor_sdk.datasource.database.models.ButtonDb
import com.pririnor.pririnor_sdk.datasource.network.models.ButtonDto
import com.pririnor.pririnor_sdk.domain.entities.Button

fun ButtonDto.toRealm(): ButtonDb {
    return ButtonDb().apply {
        type = this@toRealm.type
        text = this@toRealm.text
        color = this@toRealm.color
        url = this@toRealm.url
        payload = this@toRealm.payload
    }
}

fun ButtonDb.toDomain(): Button {
    // The regex removes zero-width spaces, zero-width joiners and byte order marks from the label
    // text.
    return Button(
        type = type,
        text = text.replace(Regex("[\\u200B-\\u200D\\uFEFF]"), ""),
        color = color,
        url = url,
        payload = payload
    )
}
