/*
 * Reads and writes the id of a MessageDb receiver, matching MessageDbIdField in name, signature
 * and casts.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.types.RealmUUID
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to the primary key MessageDb.id
internal object MessageDbPrimaryKeyField : MutablePropertyReference1Impl(MessageDb::class.java, "id", "getId()Lio/realm/kotlin/types/RealmUUID;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MessageDb).id
    }
    /**
     * The cast rejects null, so the key cannot be cleared through set.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MessageDb).id = value as RealmUUID
    }
}
