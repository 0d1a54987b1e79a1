package com.pririnor.pririnor_sdk.domain.entities

import kotlinx.serialization.Serializable

/**
 * Custom field
 *
 * @property type input or dropdown
 */
@Serializable
data class CustomField(
    val id: Int,
    val name: Map<String, String?>,
    val type: FieldType,
    val value: String
)
