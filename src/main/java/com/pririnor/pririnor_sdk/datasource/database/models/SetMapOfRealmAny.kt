/*
 * Rewrites a RealmAny dictionary property on a managed object so that it holds only the entries of
 * a RealmAny dictionary given at construction. The suppression permits calls to Realm's internal
 * dictionary interop and map operator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class SetMapOfRealmAny(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // Clearing removes stale keys, so writing {x} over an old {x, y} leaves {x} rather than
        // keeping y.
        val dictionaryPointer = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_dictionary_clear(dictionaryPointer)
        // The value must be a RealmAny holding a dictionary; the update policy and cache go to
        // putAll for any object values.
        realmAnyMapOperator(obj.mediator, obj.owner, dictionaryPointer, false, false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
