/*
 * The enum's built-in name implements Route.name, so each route equals its constant's identifier,
 * for example AboutService.
 */
package ru.zalsavan.motiv.app.navigation.routes

/** Routes of the special offer flow. Each entry's [name] is its route name. */
enum class SpecialOfferRoute : Route {
    SpecialOfferMain,
    SpecialOfferServices,
    SpecialOfferServicesDetail,
    AboutService
}
