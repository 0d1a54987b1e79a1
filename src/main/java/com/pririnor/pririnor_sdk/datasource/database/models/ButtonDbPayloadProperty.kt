/*
 * Gives read and write access to ButtonDb's payload through a generic mutable property reference.
 * Each call first casts the untyped receiver to ButtonDb.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ButtonDbPayloadProperty :
    MutablePropertyReference1Impl(ButtonDb::class.java, "payload", "getPayload()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ButtonDb).payload
    /**
     * The value is cast to String?, so a null payload is accepted, while a value of another type
     * fails the cast.
     */
    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as ButtonDb).payload = value as String?
    }
}
