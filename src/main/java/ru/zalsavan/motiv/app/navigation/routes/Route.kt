/*
 * Declares the shared contract that route enums implement: a single string name.
 */
package ru.zalsavan.motiv.app.navigation.routes

/**
 * A screen's route name: the bare [name] that destinations turn into a route pattern and that
 * screens compare a current route (without its arguments) against.
 */
interface Route {
    val name: String
}
