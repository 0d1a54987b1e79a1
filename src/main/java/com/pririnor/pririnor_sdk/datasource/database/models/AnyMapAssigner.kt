/*
 * Replaces the dictionary stored in a mixed-type property of a managed object with the entries of
 * a RealmAny dictionary. Each call makes the property hold a dictionary and clears it. It then
 * copies every entry of value in with putAll, using the given update policy and cache.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

class AnyMapAssigner(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    override operator fun invoke(realmValue: RealmAny) {
        val mapPointer = RealmInterop.realm_set_dictionary(
            obj.objectPointer,
            PropertyKey(key)
        )
        // putAll alone would keep keys missing from the new dictionary; clearing first drops them.
        RealmInterop.realm_dictionary_clear(mapPointer)
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            mapPointer,
            false,
            false
        ).putAll(
            (value as RealmAny).asDictionary(),
            updatePolicy,
            cache
        )
    }
}
