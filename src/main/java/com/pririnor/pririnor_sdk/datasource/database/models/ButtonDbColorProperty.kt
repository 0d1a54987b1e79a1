/*
 * Gives read and write access to ButtonDb's color through a generic mutable property reference.
 * Each call first casts the untyped receiver to ButtonDb.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ButtonDbColorProperty :
    MutablePropertyReference1Impl(ButtonDb::class.java, "color", "getColor()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ButtonDb).color
    /**
     * The value is cast to String?, so null is stored as is and any non-String value throws
     * ClassCastException.
     */
    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as ButtonDb).color = value as String?
    }
}
