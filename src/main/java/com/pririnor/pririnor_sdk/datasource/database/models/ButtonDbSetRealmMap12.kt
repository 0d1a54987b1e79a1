/*
 * Writes a dictionary into one property of a managed object. Invoking it gets the native
 * dictionary under key, clears it and puts every entry of the captured value into it. The value,
 * update policy and cache are fixed at construction, so the value must be a RealmAny that holds a
 * dictionary.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class ButtonDbSetRealmMap12(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    /**
     * The argument p1 is ignored. A captured value that is not a RealmAny throws
     * ClassCastException before anything is put.
     */
    override operator fun invoke(
        p1: RealmAny,
    ) = run {
        val mapReference: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing first leaves only the new entries. Without it, putAll would keep old keys that
        // the new dictionary lacks, for example {a, b} plus {b, c} would give {a, b, c}.
        RealmInterop.realm_dictionary_clear(mapReference)
        // Binds the handle to the object's mediator and owner, so the entries are converted for
        // this realm.
        val realmMap = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            mapReference,
            false,
            false,
        )
        // The dictionary content is taken from the captured value
        realmMap.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
