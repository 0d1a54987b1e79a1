/*
 * Writes an already converted native RealmValue into the property at key of the referenced object.
 * Invoking it passes p1 to setValueTransportByKey with no conversion or check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

internal class ButtonDbSetRealmValue1(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
) : (RealmValue) -> Unit {
    override fun invoke(p1: RealmValue) = RealmObjectHelper.setValueTransportByKey(obj, key, p1)
}
