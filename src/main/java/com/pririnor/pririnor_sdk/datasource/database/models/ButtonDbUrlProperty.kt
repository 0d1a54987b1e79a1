/*
 * Gives read and write access to ButtonDb's url through a generic mutable property reference,
 * casting the receiver on each call.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ButtonDbUrlProperty :
    MutablePropertyReference1Impl(ButtonDb::class.java, "url", "getUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ButtonDb).url
    /**
     * The value is cast to String?, so url may be set to null, but a value of another type throws
     * ClassCastException.
     */
    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as ButtonDb).url = value as String?
    }
}
