/*
 * Reordering entries changes only their ordinals, never the route strings.
 */
package ru.zalsavan.motiv.app.navigation.routes

/** Routes of the code word flow. Each entry's [name] is its route name. */
enum class CodeWordRoute : Route {
    CodeWordMain,
    CodeWord,
    AboutService,
    SmsConfirmation
}
