/*
 * Reports delivery of one message id for a client key.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult

private suspend fun PririNor.sendDelivery(
    clientKey: String,
    id: String,
): NetworkResult<Unit> = messageRepository.delivery(clientKey, id)
