/*
 * Reads and writes MessageDb.id on a MessageDb receiver, with the same name, signature and casts
 * as MessageDbPrimaryKeyField.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.types.RealmUUID
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to MessageDb.id for the Realm schema fields
internal object MessageDbIdField : MutablePropertyReference1Impl(MessageDb::class.java, "id", "getId()Lio/realm/kotlin/types/RealmUUID;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MessageDb).id
    }
    /**
     * Only a non-null RealmUUID passes this cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MessageDb).id = value as RealmUUID
    }
}
