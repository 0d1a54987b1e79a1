package ru.zalsavan.motiv.app.navigation.arguments

/**
 * Описание аргументов для CashbackFAQModule
 *
 * [name] имя аргумента
 */
sealed class CashbackFAQScreenArguments(val name: String) {
    /**
     * This key must match the placeholder that CashbackFAQScreen registers and the key it passes
     * to appendParams.
     */
    object ArgQuestionId : CashbackFAQScreenArguments("arg_question_id")
}
