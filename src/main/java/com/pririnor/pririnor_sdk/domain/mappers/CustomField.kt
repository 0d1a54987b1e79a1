/*
 * Maps a network client field to the domain model, parsing its type string with
 * FieldType.fromString.
 */
package com.pririnor.pririnor_sdk.domain.mappers

import com.pririnor.pririnor_sdk.datasource.network.models.ClientFieldDto
import com.pririnor.pririnor_sdk.domain.entities.CustomField
import com.pririnor.pririnor_sdk.domain.entities.FieldType

fun ClientFieldDto.toDomain() = CustomField(
    id = id,
    name = name,
    type = FieldType.fromString(type),
    value = value
)
