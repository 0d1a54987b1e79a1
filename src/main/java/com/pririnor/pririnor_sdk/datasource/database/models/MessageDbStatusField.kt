/*
 * Exposes MessageDb.status as a mutable property reference on a MessageDb receiver.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MessageDbStatusField : MutablePropertyReference1Impl(MessageDb::class.java, "status", "getStatus()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MessageDb).status
    }
    /**
     * Any Number is narrowed with toInt, so a Long 2L is stored as 2; null or a non-number fails
     * the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MessageDb).status = (value as Number).toInt()
    }
}
