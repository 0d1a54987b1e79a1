/*
 * Exposes MessageDb.clientID as a mutable property reference whose get and set cast the receiver
 * to MessageDb; set accepts only null or a boxed Int.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MessageDbClientIdField : MutablePropertyReference1Impl(MessageDb::class.java, "clientID", "getClientID()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MessageDb).clientID
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MessageDb).clientID = value as Int?
    }
}
