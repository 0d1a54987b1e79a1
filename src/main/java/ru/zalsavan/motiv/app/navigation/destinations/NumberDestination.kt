/*
 * Defines navigation targets for the phone number section: two screens without arguments, and an
 * SMS confirmation step whose pattern has the phoneNumber and isInSmartDevice placeholders in that
 * order.
 */
package ru.zalsavan.motiv.app.navigation.destinations

import ru.zalsavan.motiv.app.extensions.appendParams
import ru.zalsavan.motiv.app.navigation.arguments.NumberSmsConfirmationScreenArguments
import ru.zalsavan.motiv.app.navigation.routes.NumberRoute
import ru.zalsavan.motiv.app.navigation.routes.Route

/**
 * Дефиниции для навигации в модуль Number
 *
 * [route] маршрут
 * [params] параметры
 */
class NumberDestination(
    route: Route,
    vararg params: String
) : Destination(
    route,
    *params
) {

    object AddNumberScreen : NoArgumentsDestination(NumberRoute.AddNumber)

    object NumberMainScreen : NoArgumentsDestination(NumberRoute.NumberMain)

    object SmsConfirmation : Destination(
        route = NumberRoute.SmsConfirmation,
        NumberSmsConfirmationScreenArguments.ArgPhoneNumber.name,
        NumberSmsConfirmationScreenArguments.ArgIsInSmartDevice.name
    ) {
        /**
         * Both values arrive as strings and go to appendParams unchanged, paired with the same
         * keys fullRoute declared, so the built path lines up with the registered pattern.
         */
        operator fun invoke(
            phoneNumber: String,
            isInSmartDevice: String
        ) = route.name.appendParams(
            NumberSmsConfirmationScreenArguments.ArgPhoneNumber.name to phoneNumber,
            NumberSmsConfirmationScreenArguments.ArgIsInSmartDevice.name to isInSmartDevice
        )
    }
}
