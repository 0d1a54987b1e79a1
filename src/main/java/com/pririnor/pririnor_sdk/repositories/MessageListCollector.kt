/*
 * Turns each database result change into a list of domain messages and passes it downstream. Each
 * change's current results are copied, then mapped with the repository's settings.
 */
package com.pririnor.pririnor_sdk.repositories

import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.mappers.toDomain

import io.realm.kotlin.notifications.ResultsChange

import kotlinx.coroutines.flow.FlowCollector

class MessageListCollector(
    private val collector: FlowCollector<List<Message>>,
    private val repository: MessageRepositoryImpl,
) : FlowCollector<ResultsChange<MessageDb>> {

    override suspend fun emit(value: ResultsChange<MessageDb>) {
        // Each emission carries the whole current result set, not only what changed. An empty
        // result emits an empty list.
        val processedValue = value.list
            .toList()
            .map { it.toDomain(repository.settings) }
        collector.emit(processedValue)
    }
}
