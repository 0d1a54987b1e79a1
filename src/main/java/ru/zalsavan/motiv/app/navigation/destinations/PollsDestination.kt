/*
 * Defines navigation targets for the polls section. The detail screen receives a whole Poll
 * serialized to JSON and carried as one route argument.
 */
package ru.zalsavan.motiv.app.navigation.destinations

import com.google.gson.GsonBuilder

import ru.zalsavan.motiv.app.extensions.appendParams
import ru.zalsavan.motiv.app.extensions.formatJson
import ru.zalsavan.motiv.app.navigation.arguments.PollsDetailScreenArguments
import ru.zalsavan.motiv.app.navigation.routes.PollsRoute
import ru.zalsavan.motiv.app.navigation.routes.Route
import ru.zalsavan.motiv.app.polls.models.Poll
import ru.zalsavan.motiv.app.polls.models.QuestionType
import ru.zalsavan.motiv.app.polls.utils.QuestionTypeAdapter

/**
 * Дефиниции для навигации в модуль Polls
 *
 * [route] маршрут
 * [params] параметры
 */
class PollsDestination(
    route: Route,
    vararg params: String
) : Destination(
    route,
    *params
) {

    object PollsMainScreen : NoArgumentsDestination(PollsRoute.PollsMain)

    object PollsScreen : NoArgumentsDestination(PollsRoute.Polls)

    object PollsDetailScreen : Destination(
        route = PollsRoute.PollsDetail,
        PollsDetailScreenArguments.ArgPollsDetail.name
    ) {
        /**
         * Shared Gson instance, with QuestionType values serialized through QuestionTypeAdapter.
         */
        val gson = GsonBuilder()
            .registerTypeAdapter(QuestionType::class.java, QuestionTypeAdapter())
            .create()

        operator fun invoke(poll: Poll): String {
            // Every "/" in the JSON becomes "~SLASH~" before formatJson runs, because a raw slash
            // would add path segments beyond the single "/{arg}" placeholder. Whoever reads this
            // argument must turn the marker back into slashes.
            val params = gson.toJson(poll)
                .replace("/", "~SLASH~")
                .formatJson()
            return route.name.appendParams(
                PollsDetailScreenArguments.ArgPollsDetail.name to params
            )
        }
    }
}
