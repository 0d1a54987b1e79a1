/*
 * Gives read and write access to ButtonDb's type through a generic mutable property reference,
 * casting the receiver on each call.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ButtonDbTypeProperty :
    MutablePropertyReference1Impl(ButtonDb::class.java, "type", "getType()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ButtonDb).type
    /**
     * The value is cast to non-null String, so a null or non-String value throws before type
     * changes.
     */
    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as ButtonDb).type = value as String
    }
}
