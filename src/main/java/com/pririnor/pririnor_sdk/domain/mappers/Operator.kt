/*
 * Maps both the network DTO and the change-operator event to the same Operator entity, passing
 * settings.storageHost and the avatar as a list to toUrl.
 */
package com.pririnor.pririnor_sdk.domain.mappers

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperator
import com.pririnor.pririnor_sdk.datasource.network.models.OperatorDto
import com.pririnor.pririnor_sdk.domain.entities.Operator
import com.pririnor.pririnor_sdk.utils.toUrl

fun OperatorDto.toDomain(settings: Settings): Operator = Operator(
    name,
    listOf(settings.storageHost, avatar).toUrl()
)

/**
 * Same mapping as the DTO version, so a change to one should be mirrored here.
 */
fun ChangeOperator.toDomain(settings: Settings) = Operator(
    name,
    listOf(settings.storageHost, avatar).toUrl()
)
