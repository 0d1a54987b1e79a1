/*
 * Adapts a flow of database result changes into a flow of message lists. Collecting it wraps the
 * caller's collector in a MessageListCollector that converts every change before forwarding it.
 */
package com.pririnor.pririnor_sdk.repositories

import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.domain.entities.Message

import io.realm.kotlin.notifications.ResultsChange

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits each database result change as a list of domain messages. */
class MessageListFlow(
    private val source: Flow<ResultsChange<MessageDb>>,
    private val repository: MessageRepositoryImpl
) : Flow<List<Message>> {

    override suspend fun collect(collector: FlowCollector<List<Message>>) {
        // Each call to collect collects the source again with a fresh adapter around that caller's
        // collector.
        source.collect(MessageListCollector(collector, repository))
    }
}
