package com.pririnor.pririnor_sdk

import kotlinx.coroutines.flow.FlowCollector

/**Передаёт ошибки сокета в поток ошибок PririNor*/
internal class ErrorCollector(private val desk: PririNor) : FlowCollector<Throwable?> {
    /**
     * Suspends if the error flow cannot accept the throwable, slowing the socket's error flow.
     */
    override suspend fun emit(value: Throwable?) {
        desk._error.emit(value)
    }
}
