/*
 * Points a managed object's link property, chosen by a raw key, at the object held in a RealmAny,
 * or at nothing when it holds none. Invoke checks that the owner is still valid, rejects managed
 * objects that belong to another realm reference, and copies unmanaged objects in with the given
 * policy and cache. It then writes the link through a native transport and frees that memory
 * afterwards.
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

internal class SetLinkedObject(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        val reference = obj
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Stops with an error if the owning object is no longer valid, before any import or write
        // happens.
        reference.checkValid()
        val mediator = reference.mediator
        val owner = reference.owner
        if (value != null) {
            val objectReference = value.realmObjectReference
            if (objectReference != null) {
                // A managed object whose owner differs from this object's owner is refused rather
                // than linked across realm references.
                if (objectReference.owner != owner) {
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                                "up-to-date version of the object in the given context before importing\n" +
                                "it."
                    )
                }
            } else {
                // Unmanaged objects are copied into the realm before being linked
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // This is null when the RealmAny held no object, so the transport carries no target.
        val target = value?.realmObjectReference
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(
            reference,
            PropertyKey(key),
            allocator.realmObjectTransport(target)
        )
        // Frees the native memory behind the transport; this must come after the write, because
        // the write reads that memory.
        allocator.free()
    }
}
