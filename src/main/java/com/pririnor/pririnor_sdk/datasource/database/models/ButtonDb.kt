/*
 * Holds one button's data as an embedded Realm object, stored only inside a parent object.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.types.EmbeddedRealmObject

class ButtonDb : EmbeddedRealmObject {
    var type: String = ""
    var text: String = ""
    var color: String? = null
    var url: String? = null
    var payload: String? = null
}
