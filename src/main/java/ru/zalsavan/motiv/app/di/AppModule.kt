/*
 * Supplies app-wide objects to injection: four SharedPreferences files told apart by qualifier
 * annotations, the chat SDK client built from its Settings, and a coroutine scope for work that
 * must outlive any screen. The preference providers are unscoped, so each injection calls
 * PreferenceHelper.customPrefs again with the same file name. The chat client takes the Settings
 * singleton, and both are singletons, so every caller shares one client with one configuration.
 */
package ru.zalsavan.motiv.app.di

import android.content.Context
import android.content.SharedPreferences
import com.pririnor.pririnor_sdk.IPririNor
import com.pririnor.pririnor_sdk.PririNor
import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.create
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.zalsavan.motiv.app.utils.Constants
import ru.zalsavan.motiv.app.utils.PreferenceHelper

/**
 * Hilt module for app-wide objects: the preference files, the support chat SDK and the
 * application-long coroutine scope.
 * The chat server's addresses and token are settings in [Constants].
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Each file name here is the storage key on the device; renaming one makes values saved under
     * the old name unreachable.
     */
    @Provides
    @AuthSharedPreferences
    fun provideSharedPreferencesAuth(@ApplicationContext context: Context): SharedPreferences =
        PreferenceHelper.customPrefs(context, "AUTH_PREFS")

    /**
     * Same PreferenceHelper call with a different file, so the PIN and fingerprint data stay apart
     * from the tokens in AUTH_PREFS.
     */
    @Provides
    @AlternativeAuthSharedPreferences
    fun provideSharedPreferencesAlternativeAuth(@ApplicationContext context: Context): SharedPreferences =
        PreferenceHelper.customPrefs(context, "ALTERNATIVE_AUTHORIZATION")

    /**
     * Without its qualifier, this provider would clash with the other three, since all of them
     * return SharedPreferences.
     */
    @Provides
    @AppThemeSharedPreferences
    fun provideSharedPreferencesAppTheme(@ApplicationContext context: Context): SharedPreferences =
        PreferenceHelper.customPrefs(context, "APP_THEME")

    /**
     * Unscoped like the others; two injections of this file may be different objects over the same
     * stored data.
     */
    @Provides
    @TempValueSharedPreferences
    fun provideSharedPreferencesTempValue(@ApplicationContext context: Context): SharedPreferences =
        PreferenceHelper.customPrefs(context, "TEMP_VALUE")

    /**
     * storageHost reuses CHAT_BASE_URL rather than a separate address, so only the REST and
     * WebSocket hosts differ.
     */
    @Provides
    @Singleton
    fun provideSettings(): Settings =
        Settings(
            authToken = Constants.CHAT_WIDGET_TOKEN,
            baseHost = Constants.CHAT_BASE_URL,
            wsHost = Constants.CHAT_WS_URL,
            storageHost = Constants.CHAT_BASE_URL
        )

    /**
     * Built with the application context, which outlives every Activity, so this process-long
     * client holds no reference to a screen.
     */
    @Provides
    @Singleton
    fun providePririNor(settings: Settings, @ApplicationContext context: Context): IPririNor =
        PririNor.create(settings, context)

    /**
     * Lives as long as the process; SupervisorJob keeps one failed child from cancelling the rest.
     */
    @Provides
    @Singleton
    @ApplicationScope
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
