/*
 * Mutable property reference for AttachmentDb.link: get returns the field, and set writes it after
 * casting both receiver and value.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object LinkProperty :
    MutablePropertyReference1Impl(AttachmentDb::class.java, "link", "getLink()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as AttachmentDb).link
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as AttachmentDb).link = value as String
    }
}
