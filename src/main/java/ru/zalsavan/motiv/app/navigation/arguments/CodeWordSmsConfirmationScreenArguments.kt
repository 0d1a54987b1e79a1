package ru.zalsavan.motiv.app.navigation.arguments

/**
 * Описание аргументов для SmsConfirmationModule
 *
 * [name] имя аргумента
 */
sealed class CodeWordSmsConfirmationScreenArguments(val name: String) {
    /**
     * This key is shared by the route pattern and by the value that SmsConfirmation passes.
     */
    object ArgCodeWord : CodeWordSmsConfirmationScreenArguments("arg_code_word")
}
