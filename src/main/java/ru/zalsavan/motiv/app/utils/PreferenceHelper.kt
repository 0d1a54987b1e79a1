/*
 * Reads and writes typed SharedPreferences values: every setter form ends in set, which picks the
 * put call by the value's runtime type inside one edit, and every getter form ends in read, which
 * picks the get call by the requested KClass. The operator forms allow index syntax on a
 * SharedPreferences or on PreferenceHelper itself, and the reified getters take the type from the
 * call site. clearAuthData empties only the files in AUTH_FILES.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KClass

/**
 * Typed access to the app's private preference files ("AUTH_PREFS", "ALTERNATIVE_AUTHORIZATION",
 * "TEMP_VALUE", "APP_THEME"). Values are String, Int, Boolean, Float or Long; storing null removes
 * the key, and reading a missing key gives the default (null unless given).
 */
object PreferenceHelper {

    /** Files that hold the signed-in user's data; "APP_THEME" is a device setting and stays. */
    private val AUTH_FILES = listOf("AUTH_PREFS", "ALTERNATIVE_AUTHORIZATION", "TEMP_VALUE")

    /**
     * MODE_PRIVATE makes the file readable only by this app; the same name always opens the same
     * file.
     */
    fun customPrefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @JvmName("customPrefsOf")
    fun Context.customPrefs(name: String): SharedPreferences = customPrefs(this, name)

    operator fun set(prefs: SharedPreferences, key: String, value: Any?) {
        // The core-ktx edit block ends with apply(), so the write reaches disk later, but reads in
        // this process see it at once.
        prefs.edit {
            // Matching is by runtime class: a Double, Short or other type stores nothing and
            // throws instead.
            when (value) {
                null -> remove(key)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                else -> throw UnsupportedOperationException("Unsupported preference type: ${value::class.java.name}")
            }
        }
    }

    @JvmName("setOn")
    operator fun SharedPreferences.set(key: String, value: Any?) = PreferenceHelper.set(this, key, value)

    /**
     * T is inferred from the call site, so the expected result type decides which typed getter
     * read uses.
     */
    inline operator fun <reified T : Any> get(prefs: SharedPreferences, key: String, defaultValue: T? = null): T? =
        read(prefs, key, T::class, defaultValue)

    inline fun <reified T : Any> getValue(prefs: SharedPreferences, key: String, defaultValue: T? = null): T? =
        read(prefs, key, T::class, defaultValue)

    @JvmName("getFrom")
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? =
        read(this, key, T::class, defaultValue)

    /**
     * Non-reified form for callers that hold a KClass; a missing key here always gives null.
     */
    operator fun <T : Any> SharedPreferences.get(key: String, type: KClass<T>): T? = read(this, key, type, null)

    inline fun <reified T : Any> SharedPreferences.getPreference(key: String, defaultValue: T? = null): T? =
        read(this, key, T::class, defaultValue)

    @PublishedApi
    internal fun <T : Any> read(prefs: SharedPreferences, key: String, type: KClass<T>, defaultValue: T?): T? {
        // Because the key exists past this check, the placeholder defaults below never come back
        // as data; a key stored under another type makes the platform getter throw
        // ClassCastException.
        if (!prefs.contains(key)) return defaultValue
        val value: Any? = when (type) {
            String::class -> prefs.getString(key, null)
            Int::class -> prefs.getInt(key, 0)
            Boolean::class -> prefs.getBoolean(key, false)
            Float::class -> prefs.getFloat(key, 0f)
            Long::class -> prefs.getLong(key, 0L)
            else -> throw UnsupportedOperationException("Unsupported preference type: ${type.java.name}")
        }
        // Each branch returns the type that T names, so the unchecked cast matches.
        @Suppress("UNCHECKED_CAST")
        return value as T?
    }

    /**
     * Signs the user out of local storage: empties the auth, PIN/biometrics and temporary-value
     * files (tokens, client credentials, phone number, PIN). The chosen theme ("APP_THEME") is kept.
     */
    fun clearAuthData(context: Context?) {
        // A null context does nothing.
        context ?: return
        // clear() removes every key in a file; each file gets its own edit and is emptied on its
        // own.
        AUTH_FILES.forEach { name -> customPrefs(context, name).edit { clear() } }
    }
}
