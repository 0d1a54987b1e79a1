/*
 * Exposes MessageDb.read as a mutable property reference on a MessageDb receiver.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MessageDbReadField : MutablePropertyReference1Impl(MessageDb::class.java, "read", "getRead()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MessageDb).read
    }
    /**
     * Any Number is narrowed with toInt, so a Long 1L is stored as 1; null or a non-number fails
     * the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MessageDb).read = (value as Number).toInt()
    }
}
