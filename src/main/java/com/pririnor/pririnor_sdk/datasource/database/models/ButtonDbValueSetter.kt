@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

// Writes a raw value transport into the property with the given key of a managed object.
class ButtonDbValueSetter(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long
) : ((RealmValue) -> Unit) {
    /**
     * Lets the setter be passed wherever a (RealmValue) -> Unit is expected; calling it is the
     * same as calling setRealmValue.
     */
    override fun invoke(value: RealmValue) {
        setRealmValue(value)
    }

    fun setRealmValue(realmValue: RealmValue) {
        // The stored Long key is wrapped as a PropertyKey on every write, so the same setter can
        // be reused for many values.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
