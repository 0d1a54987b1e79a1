/*
 * Mutable property reference for AttachmentDb.fileSize, which reads and writes the Int field on a
 * receiver cast to AttachmentDb.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FileSizeProperty :
    MutablePropertyReference1Impl(AttachmentDb::class.java, "fileSize", "getFileSize()I", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as AttachmentDb).fileSize
    }

    /**
     * Any Number is narrowed by toInt, so a Long 5000000000 is stored as 705032704.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AttachmentDb).fileSize = (value as Number).toInt()
    }
}
