/*
 * Mutable property reference for AttachmentDb.originalFileName, so generic code can read or assign
 * the name through get and set on an AttachmentDb receiver.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object OriginalFileNameProperty :
    MutablePropertyReference1Impl(
        AttachmentDb::class.java,
        "originalFileName",
        "getOriginalFileName()Ljava/lang/String;",
        0
    ) {

    override fun get(receiver: Any?): Any? {
        return (receiver as AttachmentDb).originalFileName
    }

    /**
     * A null or non-String value fails the cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AttachmentDb).originalFileName = value as String
    }
}
