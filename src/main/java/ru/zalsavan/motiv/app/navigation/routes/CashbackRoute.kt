/*
 * Renaming an entry renames its route, since routes come from names.
 */
package ru.zalsavan.motiv.app.navigation.routes

/** Routes of the cashback flow. Each entry's [name] is its route name. */
enum class CashbackRoute : Route {
    CashbackMain,
    Cashback,
    CashbackFAQ
}
