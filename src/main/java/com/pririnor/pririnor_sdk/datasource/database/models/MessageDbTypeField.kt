/*
 * Exposes MessageDb.type as a mutable property reference on a MessageDb receiver.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MessageDbTypeField : MutablePropertyReference1Impl(MessageDb::class.java, "type", "getType()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MessageDb).type
    }
    /**
     * Any Number is narrowed with toInt, so a Long 3L is stored as 3; null or a non-number fails
     * the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MessageDb).type = (value as Number).toInt()
    }
}
