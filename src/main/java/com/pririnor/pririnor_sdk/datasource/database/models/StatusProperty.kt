/*
 * Mutable property reference for AttachmentDb.status: get returns the Int, and set stores any
 * Number through toInt, so 2.9 becomes 2.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StatusProperty :
    MutablePropertyReference1Impl(AttachmentDb::class.java, "status", "getStatus()I", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as AttachmentDb).status
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as AttachmentDb).status = (value as Number).toInt()
    }
}
