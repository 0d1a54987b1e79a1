/*
 * Names the login screen's navigation arguments. Each object carries one fixed key string, and
 * callers read the key through name instead of repeating the literal.
 */
package ru.zalsavan.motiv.app.navigation.arguments

/**
 * Описание аргументов для LoginModule
 *
 * [name] имя аргумента
 */
sealed class LoginScreenArguments(val name: String) {
    object ArgRpName : LoginScreenArguments("arg_rp_name")

    object ArgIp : LoginScreenArguments("arg_ip")

    object ArgCode : LoginScreenArguments("arg_code")

    object ArgDevice : LoginScreenArguments("arg_device")

    object ArgOs : LoginScreenArguments("arg_os")

    object ArgBrowser : LoginScreenArguments("arg_browser")

    object ArgAccessToken : LoginScreenArguments("arg_access_token")
}
