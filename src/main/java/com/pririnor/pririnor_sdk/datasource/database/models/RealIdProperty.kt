/*
 * Mutable property reference for AttachmentDb.realId, a Long field read and written through a
 * receiver cast to AttachmentDb.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealIdProperty :
    MutablePropertyReference1Impl(AttachmentDb::class.java, "realId", "getRealId()J", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as AttachmentDb).realId
    }

    /**
     * Any Number is converted by toLong, so an Int 7 is stored as 7L and a Double 7.9 as 7L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AttachmentDb).realId = (value as Number).toLong()
    }
}
