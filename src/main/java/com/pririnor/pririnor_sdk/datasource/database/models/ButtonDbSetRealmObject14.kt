/*
 * Writes an object link into one property of a managed object, taking the linked object from a
 * RealmAny. A managed argument is accepted only if its owner matches the target's owner; an
 * unmanaged one is copied into the target's realm first with the stored update policy and cache.
 * The link is then passed natively through a temporary allocator that is freed after the write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class ButtonDbSetRealmObject14(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override operator fun invoke(
        p1: RealmAny,
    ) = run {
        var value: BaseRealmObject? = p1.asRealmObject(BaseRealmObject::class)
        // Validity of the target is checked before any copy, so an import never starts for a
        // target that fails the check.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        if (value != null) {
            val realmObjectReference = value.realmObjectReference
            if (realmObjectReference != null) {
                // Managed objects must belong to the same realm version
                if (realmObjectReference.owner != owner) {
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                            "up-to-date version of the object in the given context before importing\n" +
                            "it.",
                    )
                }
            } else {
                // Unmanaged objects are copied into the realm first
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // When value is null, objRef is null and a null reference is what gets written under key.
        val objRef = value?.realmObjectReference
        // The allocator owns the memory of the transport struct. It is freed only after the helper
        // has consumed that struct.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(objRef))
        allocator.free()
    }
}
