/*
 * Each name here must be unique within the enum, as routes are names.
 */
package ru.zalsavan.motiv.app.navigation.routes

/** Routes of the QR login flow. Each entry's [name] is its route name. */
enum class QrRoute : Route {
    QrMain,
    QrScanner,
    QrLogin,
    QrSuccess,
    QrError
}
