/*
 * Holds the two argument keys of the number SMS confirmation route, and
 * NumberDestination.SmsConfirmation uses both in this order.
 */
package ru.zalsavan.motiv.app.navigation.arguments

/**
 * Описание аргументов для NumberSmsConfirmationModule
 *
 * [name] имя аргумента
 */
sealed class NumberSmsConfirmationScreenArguments(val name: String) {
    object ArgPhoneNumber : NumberSmsConfirmationScreenArguments("arg_phone_number")

    object ArgIsInSmartDevice : NumberSmsConfirmationScreenArguments("arg_is_in_smart_device")
}
