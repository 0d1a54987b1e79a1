/*
 * Puts a list into a mixed-type property of a managed object, copied from the list held by a
 * RealmAny. The steps run in a fixed order: set a list on the property, clear it, then insertAll
 * from index 0. The insert uses the object's mediator and owner, plus the update policy and cache.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

class AnyListAssigner3(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Any {

    override operator fun invoke(realmValue: RealmAny): Any {
        val valueListPtr = RealmInterop.realm_set_list(
            obj.objectPointer,
            PropertyKey(key)
        )
        // Emptying the list first leaves it holding exactly value's elements after the insert.
        RealmInterop.realm_list_clear(valueListPtr)
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            valueListPtr,
            false,
            false
        ).insertAll(
            index = 0,
            elements = (value as RealmAny).asList(),
            updatePolicy = updatePolicy,
            cache = cache
        )
    }
}
