/*
 * Declares the navigation destinations of the QR flow, with each screen object bound to one
 * QrRoute. The main, scanner, success and error screens take no arguments. The login screen
 * registers seven argument names as its Destination args, and its invoke builds a concrete route
 * string by pairing those same names with values through appendParams. The args list and the
 * invoke pairs must name the same arguments, or the values sent when navigating will not line up
 * with what the graph registered.
 */
package ru.zalsavan.motiv.app.navigation.destinations

import ru.zalsavan.motiv.app.extensions.appendParams
import ru.zalsavan.motiv.app.navigation.arguments.LoginScreenArguments
import ru.zalsavan.motiv.app.navigation.routes.QrRoute
import ru.zalsavan.motiv.app.navigation.routes.Route

class QrDestination : Destination {
    /**
     * Lets a caller build a QR destination from any route plus argument names, which are spread
     * unchanged into the Destination constructor.
     */
    constructor(
        route: Route,
        vararg params: String,
    ) : super(
        route = route,
        args = *params
    )

    object QrMainScreen : Destination.NoArgumentsDestination(QrRoute.QrMain)
    object QrScannerScreen : Destination.NoArgumentsDestination(QrRoute.QrScanner)

    object QrLoginScreen : Destination(
        route = QrRoute.QrLogin,
        args = *arrayOf(
            LoginScreenArguments.ArgBrowser.name,
            LoginScreenArguments.ArgDevice.name,
            LoginScreenArguments.ArgIp.name,
            LoginScreenArguments.ArgOs.name,
            LoginScreenArguments.ArgRpName.name,
            LoginScreenArguments.ArgCode.name,
            LoginScreenArguments.ArgAccessToken.name
        )
    ) {

        // Each value is paired with the same name listed in args above, so adding or renaming a
        // login argument means changing both places.
        operator fun invoke(
            browser: String,
            device: String,
            ip: String,
            os: String,
            rpName: String,
            code: String,
            accessToken: String
        ): String = route.name.appendParams(
            LoginScreenArguments.ArgBrowser.name to browser,
            LoginScreenArguments.ArgDevice.name to device,
            LoginScreenArguments.ArgIp.name to ip,
            LoginScreenArguments.ArgOs.name to os,
            LoginScreenArguments.ArgRpName.name to rpName,
            LoginScreenArguments.ArgCode.name to code,
            LoginScreenArguments.ArgAccessToken.name to accessToken
        )

    }

    object QrLoginSuccessScreen : Destination.NoArgumentsDestination(QrRoute.QrSuccess)
    object QrLoginErrorScreen : Destination.NoArgumentsDestination(QrRoute.QrError)
}
