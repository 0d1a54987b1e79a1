/*
 * Exposes MessageDb.text as a mutable property reference on a MessageDb receiver.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MessageDbTextField : MutablePropertyReference1Impl(MessageDb::class.java, "text", "getText()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MessageDb).text
    }
    /**
     * Only a non-null String passes this cast; null or another type throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MessageDb).text = value as String
    }
}
