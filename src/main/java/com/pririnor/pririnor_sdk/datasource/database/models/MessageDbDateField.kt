/*
 * Exposes MessageDb.date as a mutable property reference on a MessageDb receiver.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MessageDbDateField : MutablePropertyReference1Impl(MessageDb::class.java, "date", "getDate()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MessageDb).date
    }
    /**
     * Any Number is narrowed with toInt, so a Long 5L is stored as 5; null or a non-number fails
     * the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MessageDb).date = (value as Number).toInt()
    }
}
