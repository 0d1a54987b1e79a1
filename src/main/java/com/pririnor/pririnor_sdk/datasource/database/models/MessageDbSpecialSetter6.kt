/*
 * Links the object held by a RealmAny into one property of a managed object, picked by key. invoke
 * checks that the target is valid. It then makes sure the linked object is managed by the same
 * owner, copying an unmanaged one in with the given update policy and shared cache. Finally it
 * writes the object's reference through a native transport that lives only for the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class MessageDbSpecialSetter6(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    public override operator fun invoke(realmValue: RealmAny) {
        val reference = obj
        // If this is null, both checks below are skipped and a null reference is written.
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // This runs before mediator and owner are read, so an invalid target fails before anything
        // is copied or written.
        reference.checkValid()
        val mediator = reference.mediator
        val owner = reference.owner
        if (value != null) {
            val valueReference = value.realmObjectReference
            if (valueReference != null) {
                // Managed objects must belong to the same realm version as the target
                if (valueReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // Unmanaged objects are copied into the realm before being linked
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        val objectReference = value?.realmObjectReference
        // The allocator owns the native memory behind the transport and frees it right after the
        // write, so the transport must not outlive this call.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(reference, PropertyKey(key),
                allocator.realmObjectTransport(objectReference))
        allocator.free()
    }
}
