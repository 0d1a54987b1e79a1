/*
 * Stand-in for Yandex AppMetrica's YandexMetricaConfig (com.yandex.metrica, not served here): the
 * builder chain the app calls; the options are accepted and not used.
 */
package com.yandex.metrica

class YandexMetricaConfig private constructor(val apiKey: String) {

    class Builder internal constructor(private val apiKey: String) {
        fun handleFirstActivationAsUpdate(value: Boolean): Builder = this
        fun withLocationTracking(enabled: Boolean): Builder = this
        fun withLogs(): Builder = this
        fun withStatisticsSending(enabled: Boolean): Builder = this
        fun build(): YandexMetricaConfig = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String): Builder = Builder(apiKey)
    }
}
