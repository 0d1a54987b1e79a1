/*
 * Writes a raw native value into one property of a managed Realm object, picked by the property
 * key given at construction. invoke unwraps the RealmValue and hands its realm_value_t to
 * invoke_28b4FhY, which rewraps it for RealmObjectHelper.setValueTransportByKey.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.types.BaseRealmObject

public class MessageDbSpecialSetter9(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long
) : (RealmValue) -> Unit {
    public override operator fun invoke(value: RealmValue) {
        invoke_28b4FhY(value.value)
    }

    public fun invoke_28b4FhY(realmValue: realm_value_t) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key),
                RealmValue(realmValue))
    }
}
