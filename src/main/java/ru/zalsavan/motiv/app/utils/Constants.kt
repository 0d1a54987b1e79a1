/*
 * Reads the environment and server addresses from JVM system properties when the object is first
 * touched, then keeps them fixed for the life of the process. The values are plain strings that
 * callers join with paths, so any overriding property must keep the trailing-slash form listed
 * above.
 */
package ru.zalsavan.motiv.app.utils

/**
 * App-wide settings. Each server address is read once from a Java system property, with a default
 * on this machine:
 * - `motiv.env`: [Environment] name, default `TEST` → [CURRENT_ENV]
 * - `motiv.base_url`: subscriber API, with trailing slash, default `http://127.0.0.1:8091/` → [BASE_URL]
 * - `motiv.blitz_base_url`: OAuth ("blitz") server, without trailing slash, default
 *   `http://127.0.0.1:8092` → [BLITZ_BASE_URL]; [LOGIN_SETTINGS_URL] is a page on it
 * - `motiv.check_bad_word_base_url`: name check service, with trailing slash, default
 *   `http://127.0.0.1:8093/` → [CHECK_BAD_WORD_BASE_URL]
 * - `motiv.web_resource_site`: the operator's sites, comma-separated, default `http://127.0.0.1:8094`
 * - `motiv.web_resource_shop`: the shop, default `http://127.0.0.1:8095`
 * - `motiv.web_resource_lk`: the personal account site, default `http://127.0.0.1:8096`
 * - `motiv.chat_base_url`: the support chat's HTTP API and file storage, default
 *   `http://127.0.0.1:8090` → [CHAT_BASE_URL]; `motiv.chat_ws_url`: its socket host, default
 *   `ws://127.0.0.1:8090` → [CHAT_WS_URL]; `motiv.chat_widget_token`: the chat widget's token,
 *   default `widget-token` → [CHAT_WIDGET_TOKEN]
 */
object Constants {

    /**
     * Names are matched after upper-casing motiv.env, so "prod" works. Any other name makes
     * valueOf throw when Constants is first used.
     */
    enum class Environment { TEST, PROD }

    /** Only PROD sends statistics and uses the production link templates. */
    val CURRENT_ENV: Environment = Environment.valueOf(System.getProperty("motiv.env", "TEST").uppercase())

    val BASE_URL: String = System.getProperty("motiv.base_url", "http://127.0.0.1:8091/")

    /**
     * Has no trailing slash because LOGIN_SETTINGS_URL appends a path that starts with a slash.
     */
    val BLITZ_BASE_URL: String = System.getProperty("motiv.blitz_base_url", "http://127.0.0.1:8092")

    val CHECK_BAD_WORD_BASE_URL: String =
        System.getProperty("motiv.check_bad_word_base_url", "http://127.0.0.1:8093/")

    /** Login settings page of the OAuth server, under the /blitz path its css cookie is set for. */
    val LOGIN_SETTINGS_URL: String = "$BLITZ_BASE_URL/blitz/settings"

    /**
     * May hold several addresses separated by commas, so callers must split it before comparing a
     * URL with it.
     */
    val WEB_RESOURCE_SITE: String = System.getProperty("motiv.web_resource_site", "http://127.0.0.1:8094")

    val WEB_RESOURCE_SHOP: String = System.getProperty("motiv.web_resource_shop", "http://127.0.0.1:8095")

    val WEB_RESOURCE_LK: String = System.getProperty("motiv.web_resource_lk", "http://127.0.0.1:8096")

    val CHAT_BASE_URL: String = System.getProperty("motiv.chat_base_url", "http://127.0.0.1:8090")

    val CHAT_WS_URL: String = System.getProperty("motiv.chat_ws_url", "ws://127.0.0.1:8090")

    /**
     * Property values are used as given, with no trimming or validation.
     */
    val CHAT_WIDGET_TOKEN: String = System.getProperty("motiv.chat_widget_token", "widget-token")

    /** Service tiles the services screen can open; other catalogue entries are not shown there. */
    val services: List<String> = listOf(
        "mytariff", "addbalance", "promisedpayment", "mynotifications", "offer", "mynumbers", "exchangemin"
    )
}
