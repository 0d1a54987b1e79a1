/*
 * Writes a list into one property of a managed object. Invoking it gets the list stored under key,
 * empties it and refills it from the captured value. The constructor captures the object
 * reference, key, value, update policy and copy cache, so the value must already be a RealmAny
 * that holds a list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class ButtonDbSetRealmList11(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any? {
    /**
     * The argument p1 is not read. A captured value that is not a RealmAny fails the cast with
     * ClassCastException.
     */
    override operator fun invoke(
        p1: RealmAny,
    ): Any? {
        val listReference: NativePointer<RealmListT> =
            RealmInterop.realm_set_list(obj.objectPointer, key)
        // Clearing must come first: insertAll at index 0 would otherwise place the new elements
        // ahead of any old ones, for example giving [x, y, a, b] instead of [x, y].
        RealmInterop.realm_list_clear(listReference)
        // Binds the native handle to the object's mediator and owner, so the inserted elements are
        // converted against that realm.
        val list = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            listReference,
            false,
            false,
        )
        // The list content is taken from the captured value
        return list.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
