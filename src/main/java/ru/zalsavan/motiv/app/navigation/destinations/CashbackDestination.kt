/*
 * Defines navigation targets for the cashback section. Each nested object pairs a CashbackRoute
 * with its argument keys, so fullRoute gives the pattern to register and invoke gives the concrete
 * path to open.
 */
package ru.zalsavan.motiv.app.navigation.destinations

import ru.zalsavan.motiv.app.extensions.appendParams
import ru.zalsavan.motiv.app.navigation.arguments.CashbackFAQScreenArguments
import ru.zalsavan.motiv.app.navigation.routes.CashbackRoute
import ru.zalsavan.motiv.app.navigation.routes.Route

/**
 * Дефиниции для навигации в модуль Cashback
 *
 * [route] маршрут
 * [params] параметры
 */
class CashbackDestination(
    route: Route,
    vararg params: String
) : Destination(
    route,
    *params
) {

    object CashbackFAQScreen : Destination(
        route = CashbackRoute.CashbackFAQ,
        CashbackFAQScreenArguments.ArgQuestionId.name
    ) {
        /**
         * Turns questionId into its decimal text, so 7 becomes "7", and hands it to appendParams
         * under the ArgQuestionId key that fullRoute declared.
         */
        operator fun invoke(questionId: Int) = route.name.appendParams(
            CashbackFAQScreenArguments.ArgQuestionId.name to questionId.toString()
        )
    }

    object CashbackMainScreen : NoArgumentsDestination(CashbackRoute.CashbackMain)

    object CashbackScreen : NoArgumentsDestination(CashbackRoute.Cashback)
}
