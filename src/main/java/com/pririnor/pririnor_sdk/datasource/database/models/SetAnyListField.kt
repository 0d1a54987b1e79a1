/*
 * Replaces the list held by a RealmAny property of a managed object with the elements of a
 * RealmAny list captured at construction. The file-level suppression lets the class call Realm's
 * internal interop and operator APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class SetAnyListField(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any {
        // Clearing the native list before inserting at index 0 leaves only the new elements, so an
        // old list [a, b] and a new list [c] give [c].
        val listPointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_list_clear(listPointer)
        // The elements come from the constructor's value, which must be a RealmAny holding a list,
        // or the cast or asList throws.
        return realmAnyListOperator(obj.mediator, obj.owner, listPointer, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
