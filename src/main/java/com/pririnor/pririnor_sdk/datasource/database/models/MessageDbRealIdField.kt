/*
 * Exposes MessageDb.realId as a mutable property reference on a MessageDb receiver.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MessageDbRealIdField : MutablePropertyReference1Impl(MessageDb::class.java, "realId", "getRealId()Ljava/lang/Long;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MessageDb).realId
    }
    /**
     * Takes null or a boxed Long; unlike the Int fields, a boxed Int 5 fails this cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MessageDb).realId = value as Long?
    }
}
