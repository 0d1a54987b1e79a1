package ru.zalsavan.motiv.app.extensions

/**
 * Extracts base route name from full navigation route string.
 *
 * Example:
 * "orderDetails/{orderId}" -> "orderDetails"
 *
 * @return Base route without arguments.
 */
fun String.extractBaseRouteName(): String {
    // split always returns at least one element, so the fallback never runs; a leading slash
    // yields an empty string, and a route without a slash is returned unchanged.
    return this.split("/").firstOrNull() ?: this
}
