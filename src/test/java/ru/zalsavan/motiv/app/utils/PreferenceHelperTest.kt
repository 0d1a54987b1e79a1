/*
 * Exercises every way PreferenceHelper reads and writes SharedPreferences: static set and get,
 * index operators with or without a default or a KClass, reified getters, and the Context
 * extension. It covers String, Int, Boolean, Long and Float values. A second test fills four named
 * files and checks that clearAuthData empties three of them and leaves APP_THEME alone.
 */
package ru.zalsavan.motiv.app.utils

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.utils.PreferenceHelper.customPrefs
import ru.zalsavan.motiv.app.utils.PreferenceHelper.get
import ru.zalsavan.motiv.app.utils.PreferenceHelper.getPreference
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set

/**
 * Robolectric gives each test a new application, so every preference file starts empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceHelperTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun typedValuesRoundTripInEveryForm() {
        val prefs = PreferenceHelper.customPrefs(context, "AUTH_PREFS")
        PreferenceHelper.set(prefs, "phone number", "79123456789")
        PreferenceHelper[prefs, "region"] = 66
        prefs["is_blocked"] = true
        // 1_700_000_000_000 exceeds the Int range, so it must be stored and read back as a Long.
        prefs["DISABLE_TIME"] = 1_700_000_000_000L
        prefs["ratio"] = 0.5f

        assertEquals("79123456789", PreferenceHelper.get<String>(prefs, "phone number"))
        assertEquals("79123456789", prefs["phone number", String::class])
        assertEquals(66, PreferenceHelper.getValue<Int>(prefs, "region"))
        // The default's type picks the Int read, and 66 comes back.
        assertEquals(66, prefs.get("region", 0))
        assertEquals(true, prefs["is_blocked", false])
        assertEquals(1_700_000_000_000L, prefs.get<Long>("DISABLE_TIME"))
        // run makes PreferenceHelper the receiver, so its member extension getPreference can be
        // called on prefs.
        assertEquals(0.5f, PreferenceHelper.run { prefs.getPreference("ratio", 0f) })
        // The same file, opened through the Context extension.
        assertEquals(66, context.customPrefs("AUTH_PREFS").getInt("region", 0))

        // A missing key gives the default, or null without one.
        assertEquals(-1, prefs.get("KEY_THEME", -1))
        // Without a default, a missing key reads as null.
        assertNull(prefs.get<String>("SCOPE"))

        // Storing null removes the key.
        PreferenceHelper.set(prefs, "phone number", null)
        // Setting null removes the key instead of storing a value.
        assertFalse(prefs.contains("phone number"))
    }

    @Test
    fun clearAuthDataEmptiesAuthFilesAndKeepsTheTheme() {
        val auth = PreferenceHelper.customPrefs(context, "AUTH_PREFS")
        val alternative = PreferenceHelper.customPrefs(context, "ALTERNATIVE_AUTHORIZATION")
        val temp = PreferenceHelper.customPrefs(context, "TEMP_VALUE")
        val theme = PreferenceHelper.customPrefs(context, "APP_THEME")
        auth["ACCESS_TOKEN"] = "token"
        auth["CLIENT_SECRET"] = "secret"
        alternative["PIN_CODE"] = "1234"
        temp["end_time"] = 5L
        theme["KEY_THEME"] = 2

        // Works on the files by name, so the instances opened above see the clearing.
        PreferenceHelper.clearAuthData(context)

        assertTrue(auth.all.isEmpty())
        assertTrue(alternative.all.isEmpty())
        assertTrue(temp.all.isEmpty())
        // APP_THEME keeps its value 2.
        assertEquals(2, theme.get<Int>("KEY_THEME"))
    }
}
