/*
 * Stand-in for Yandex AppMetrica's YandexMetrica (com.yandex.metrica, not served here): accepts the
 * app's activation and event calls and sends nothing.
 */
package com.yandex.metrica

import android.content.Context

object YandexMetrica {

    fun activate(context: Context, config: YandexMetricaConfig) {}

    fun reportEvent(eventName: String, jsonValue: String?) {}

    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {}
}
