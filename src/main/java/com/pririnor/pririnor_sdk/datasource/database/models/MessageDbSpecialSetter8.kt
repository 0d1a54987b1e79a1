/*
 * Replaces one dictionary property of a managed object, picked by key, with the entries of a
 * RealmAny dictionary. It sets the property to a native dictionary, clears it, and puts all
 * entries through a map operator with the given update policy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class MessageDbSpecialSetter8(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    // Replaces the stored dictionary with the entries of the given RealmAny dictionary
    public override operator fun invoke(realmValue: RealmAny) {
        val nativeRealmAnyMapPointer =
                RealmInterop.realm_set_dictionary(obj.objectPointer,
                PropertyKey(key))
        // Clearing first keeps only the new entries, so stored {a: 1} plus new {b: 2} ends as {b:
        // 2}, not {a: 1, b: 2}.
        RealmInterop.realm_dictionary_clear(nativeRealmAnyMapPointer)
        val operator = realmAnyMapOperator(obj.mediator, obj.owner,
                nativeRealmAnyMapPointer, false, false)
        operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
