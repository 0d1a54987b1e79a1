/*
 * Gives AttachmentDb.contentType as a mutable property reference that reads and writes the field
 * on a receiver cast to AttachmentDb.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ContentTypeProperty :
    MutablePropertyReference1Impl(AttachmentDb::class.java, "contentType", "getContentType()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as AttachmentDb).contentType
    }

    /**
     * A null or non-String value fails the cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AttachmentDb).contentType = value as String
    }
}
