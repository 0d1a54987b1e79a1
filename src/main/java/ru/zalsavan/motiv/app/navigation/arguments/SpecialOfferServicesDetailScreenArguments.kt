package ru.zalsavan.motiv.app.navigation.arguments

/**
 * Описание аргументов для SpecialOfferServicesDetailModule
 *
 * [name] имя аргумента
 */
sealed class SpecialOfferServicesDetailScreenArguments(val name: String) {
    /**
     * The name is the argument key and must stay unique within this module.
     */
    data object ArgOfferService : SpecialOfferServicesDetailScreenArguments("arg_offer_service")
}
