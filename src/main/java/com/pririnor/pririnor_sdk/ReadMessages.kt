/*
 * Marks messages as read for a client key through the repository.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult

private suspend fun PririNor.readMessages(clientKey: String): NetworkResult<Unit> =
    messageRepository.read(clientKey)
