package ru.zalsavan.motiv.app.navigation.arguments

/**
 * Описание аргументов для PollsDetailModule
 *
 * [name] имя аргумента
 */
sealed class PollsDetailScreenArguments(val name: String) {
    /**
     * The value under this key is the Poll serialized to JSON by PollsDetailScreen.
     */
    object ArgPollsDetail : PollsDetailScreenArguments("arg_polls_detail")
}
