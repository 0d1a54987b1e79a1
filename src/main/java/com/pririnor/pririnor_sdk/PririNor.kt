package com.pririnor.pririnor_sdk

import android.content.Context
import com.pririnor.pririnor_sdk.datasource.cache.multiplatform_settings.PreferenceManagerImpl
import com.pririnor.pririnor_sdk.datasource.network.HttpClient
import com.pririnor.pririnor_sdk.datasource.network.WebSocket
import com.pririnor.pririnor_sdk.datasource.services.ApiService
import com.pririnor.pririnor_sdk.datasource.services.ApiServiceImpl
import com.pririnor.pririnor_sdk.datasource.services.SocketAdapterImpl
import com.pririnor.pririnor_sdk.datasource.utils.MultiplatformSettingsWrapper
import com.pririnor.pririnor_sdk.datasource.utils.database
import com.pririnor.pririnor_sdk.repositories.ClientRepositoryIml
import com.pririnor.pririnor_sdk.repositories.MessageRepositoryImpl
import com.pririnor.pririnor_sdk.services.SocketServiceImpl
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

/**
 * Both repositories share one ApiService and therefore one HttpClient built from these settings.
 */
fun PririNor.Companion.create(settings: Settings, context: Context): IPririNor {
    val httpClient = HttpClient(settings)
    val apiService: ApiService = ApiServiceImpl(httpClient, settings)

    // withLog is nullable, so null is treated like false and no logger is installed.
    if (settings.withLog == true) {
        Napier.base(DebugAntilog())
    }

    return PririNor(
        preferenceManager = PreferenceManagerImpl(
            MultiplatformSettingsWrapper(context).createSettings()
        ),
        socketService = SocketServiceImpl(
            socket = SocketAdapterImpl(
                engine = WebSocket(settings = settings)
            ),
            settings = settings,
        ),
        messageRepository = MessageRepositoryImpl(
            settings = settings,
            realmInstance = database(settings),
            apiService = apiService,
        ),
        clientRepository = ClientRepositoryIml(
            settings = settings,
            apiService = apiService,
        ),
        settings = settings
    )
}

/**
 * Works without a created instance: it opens its own preferences and database, clears both, then
 * closes the database.
 */
suspend fun PririNor.Companion.flushAll(context: Context) {
    val preferenceManager = PreferenceManagerImpl(
        preferences = MultiplatformSettingsWrapper(context).createSettings()
    )
    // Called with no settings here, unlike create, which passes them.
    val realm = database()
    preferenceManager.clearPreferences()
    MessageRepositoryImpl.flushMessage(realm)
    // Closed only after the flush finishes, so the flush runs on an open database.
    realm.close()
}
