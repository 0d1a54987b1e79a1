/*
 * Replaces the entries of a dictionary held at one property of a managed object with those of the
 * RealmAny dictionary given at construction; the file-level suppression allows calls into Realm
 * internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.RealmAny

class MessageDbRealmMapSetter(private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any, private val updatePolicy: UpdatePolicy, private val cache: UnmanagedToManagedObjectCache) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing before putAll drops keys that are absent from the new dictionary, which putAll
        // alone would keep.
        RealmInterop.realm_dictionary_clear(nativePointer)
        val dictionary = realmAnyMapOperator(obj.mediator, obj.owner, nativePointer, false, false)
        dictionary.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
