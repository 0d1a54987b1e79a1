/*
 * Rewrites a RealmAny list property on a managed object so that it holds exactly the elements of a
 * RealmAny list supplied at construction. The file-level suppression allows direct use of Realm's
 * internal list interop and operator.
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

internal class SetListOfRealmAny(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any {
        // Taking the native list for this key and clearing it makes the insert at index 0 a full
        // replacement rather than a merge.
        val listPointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_list_clear(listPointer)
        // The elements are the constructor's value as a RealmAny list, and the operator's return
        // value is passed back unchanged.
        return realmAnyListOperator(obj.mediator, obj.owner, listPointer, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
