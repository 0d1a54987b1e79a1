/*
 * Opens the SDK's Realm store for message, attachment and button objects at schema version 6.
 * Non-null settings with inMemory true keep the store in memory; null or false settings use the
 * on-disk store.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.database.models.ButtonDb
import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.migration.AutomaticSchemaMigration

internal fun database(settings: Settings? = null): Realm {
    val config = RealmConfiguration
        .Builder(setOf(MessageDb::class, AttachmentDb::class, ButtonDb::class))
        .name("PririNor")
        .schemaVersion(6)
        .migration(AutomaticSchemaMigration { context ->
            val oldDb = context.oldRealm
            val newDb = context.newRealm

            // Remove attachments that are no longer referenced by any object
            oldDb.query("AttachmentDb", "@links.@count == 0").find().forEach {
                // findLatest maps the old-realm object to its new-realm copy. When it returns null
                // the entry is skipped rather than deleted.
                val newAttachment = newDb.findLatest(it)
                newDb.delete(newAttachment ?: return@forEach)
            }
        })

    if (settings?.inMemory == true) {
        config.inMemory()
    }
    return Realm.open(config.build())
}
