package ru.zalsavan.motiv.app.navigation.arguments

/**
 * Описание аргументов для AboutServiceModule
 *
 * [name] имя аргумента
 */
sealed class AboutServiceScreenArguments(val name: String) {
    /**
     * The name is the navigation argument key, so it must stay unique within this module.
     */
    data object ArgAboutServiceTitle : AboutServiceScreenArguments("arg_about_service_title")

    data object ArgAboutServiceText : AboutServiceScreenArguments("arg_about_service_text")
}
