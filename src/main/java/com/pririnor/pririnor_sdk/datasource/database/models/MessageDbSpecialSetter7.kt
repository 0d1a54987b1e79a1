/*
 * Replaces one list property of a managed object, picked by key, with the elements of a RealmAny
 * list. It sets the property to a native list, clears that list, and inserts every element from
 * index 0 through a list operator using the given update policy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class MessageDbSpecialSetter7(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {
    // Replaces the stored list with the elements of the given RealmAny list
    public override operator fun invoke(realmValue: RealmAny): Any {
        val nativeRealmAnyListPointer =
                RealmInterop.realm_set_list(obj.objectPointer,
                PropertyKey(key))
        RealmInterop.realm_list_clear(nativeRealmAnyListPointer)
        val operator = realmAnyListOperator(obj.mediator, obj.owner,
                nativeRealmAnyListPointer, false, false)
        // The elements come from the constructor's value, not from the invoke argument; a null or
        // non-RealmAny value makes the cast throw.
        return operator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
