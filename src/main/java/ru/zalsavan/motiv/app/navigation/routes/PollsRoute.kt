/*
 * Routes are the plain names, so they must match the registered names.
 */
package ru.zalsavan.motiv.app.navigation.routes

/** Routes of the polls flow. Each entry's [name] is its route name. */
enum class PollsRoute : Route {
    PollsMain,
    Polls,
    PollsDetail
}
