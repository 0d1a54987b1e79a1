package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Lets the list type be taken from the property it is assigned to
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castValue(): T = this as T

/**
 * Realm schema property reference for MessageDb.attachments, typed as a RealmList.
 */
internal object MessageDbAttachmentsField : MutablePropertyReference1Impl(MessageDb::class.java, "attachments", "getAttachments()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MessageDb).attachments
    }
    /**
     * The element type goes unchecked here; a mismatched list fails only when its elements are
     * read.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MessageDb).attachments = value.castValue()
    }
}
