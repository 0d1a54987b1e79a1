/*
 * Defines navigation targets for the code word section. Three screens take no arguments, and their
 * invoke returns the bare route name; an SMS confirmation step takes the code word.
 */
package ru.zalsavan.motiv.app.navigation.destinations

import ru.zalsavan.motiv.app.extensions.appendParams
import ru.zalsavan.motiv.app.navigation.arguments.CodeWordSmsConfirmationScreenArguments
import ru.zalsavan.motiv.app.navigation.routes.CodeWordRoute
import ru.zalsavan.motiv.app.navigation.routes.Route

/**
 * Дефиниции для навигации в модуль CodeWord
 *
 * [route] маршрут
 * [params] параметры
 */
class CodeWordDestination(
    route: Route,
    vararg params: String
) : Destination(
    route,
    *params
) {

    object CodeWordScreen : NoArgumentsDestination(CodeWordRoute.CodeWord)

    object CodeWordMainScreen : NoArgumentsDestination(CodeWordRoute.CodeWordMain)

    object AboutServiceScreen : NoArgumentsDestination(CodeWordRoute.AboutService)

    object SmsConfirmation : Destination(
        route = CodeWordRoute.SmsConfirmation,
        CodeWordSmsConfirmationScreenArguments.ArgCodeWord.name
    ) {
        /**
         * Passes codeWord as given, with no encoding here, to appendParams under the ArgCodeWord
         * key. That key matches the single placeholder in fullRoute.
         */
        operator fun invoke(codeWord: String) = route.name.appendParams(
            CodeWordSmsConfirmationScreenArguments.ArgCodeWord.name to codeWord
        )
    }
}
