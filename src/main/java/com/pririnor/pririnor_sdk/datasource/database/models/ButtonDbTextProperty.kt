/*
 * Gives read and write access to ButtonDb's text through a generic mutable property reference,
 * casting the receiver on each call.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ButtonDbTextProperty :
    MutablePropertyReference1Impl(ButtonDb::class.java, "text", "getText()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ButtonDb).text
    /**
     * The value is cast to non-null String, so passing null fails the cast instead of storing it.
     */
    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as ButtonDb).text = value as String
    }
}
