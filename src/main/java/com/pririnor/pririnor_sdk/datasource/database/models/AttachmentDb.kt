/*
 * Stores an attachment's metadata as an embedded Realm object, which exists only inside its parent
 * object.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import io.realm.kotlin.types.EmbeddedRealmObject

class AttachmentDb : EmbeddedRealmObject {
    var realId: Long = 0L
    var fileSize: Int = 0
    var contentType: String = ""
    var link: String = ""
    var originalFileName: String? = null
    var status: Int = 0
}
