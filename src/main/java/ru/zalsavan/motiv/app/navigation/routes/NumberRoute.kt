/*
 * Adding an entry adds a route name, which still needs its own screen.
 */
package ru.zalsavan.motiv.app.navigation.routes

/** Routes of the add-number flow. Each entry's [name] is its route name. */
enum class NumberRoute : Route {
    NumberMain,
    AddNumber,
    SmsConfirmation
}
