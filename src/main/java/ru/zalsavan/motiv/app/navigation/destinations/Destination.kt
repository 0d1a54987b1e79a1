/*
 * Base for every navigation target: subclasses pass a Route and argument keys, and
 * NoArgumentsDestination adds an invoke that returns the plain route name.
 */
package ru.zalsavan.motiv.app.navigation.destinations

import ru.zalsavan.motiv.app.navigation.routes.Route

/**
 * Базовый класс дефиниции для навигации
 *
 * [route] маршрут
 * [params] параметры
 */
sealed class Destination(
    protected val route: Route,
    vararg args: String
) {

    /**
     * With route name R and keys a and b this yields "R/{a}/{b}", and with no keys it yields "R".
     */
    val fullRoute = if (args.isEmpty()) {
        route.name
    } else {
        val paramString = args.joinToString(separator = "") { "/{$it}" }
        route.name + paramString
    }

    sealed class NoArgumentsDestination(route: Route) : Destination(route = route) {
        operator fun invoke() = route.name
    }
}
