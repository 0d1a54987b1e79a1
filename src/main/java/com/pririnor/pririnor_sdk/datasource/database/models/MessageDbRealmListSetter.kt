/*
 * Replaces the contents of a list held at one property of a managed object with the elements of
 * the RealmAny list given at construction. The file-level suppression lets it call Realm's
 * internal interop and list operator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.RealmAny

class MessageDbRealmListSetter(private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any, private val updatePolicy: UpdatePolicy, private val cache: UnmanagedToManagedObjectCache) : Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any {
        val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first makes the insert at index 0 a full replacement; without it the old
        // elements would follow the new ones.
        RealmInterop.realm_list_clear(nativePointer)
        val list = realmAnyListOperator(obj.mediator, obj.owner, nativePointer, false, false)
        return list.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
