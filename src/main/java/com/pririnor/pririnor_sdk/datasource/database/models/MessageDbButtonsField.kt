package com.pririnor.pririnor_sdk.datasource.database.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Lets the list type be taken from the property it is assigned to
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castValue(): T = this as T

/**
 * Realm schema property reference for MessageDb.buttons, typed as a RealmList.
 */
internal object MessageDbButtonsField : MutablePropertyReference1Impl(MessageDb::class.java, "buttons", "getButtons()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MessageDb).buttons
    }
    /**
     * The element type is not checked here, so a list of the wrong type fails only when an element
     * is read.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MessageDb).buttons = value.castValue()
    }
}
