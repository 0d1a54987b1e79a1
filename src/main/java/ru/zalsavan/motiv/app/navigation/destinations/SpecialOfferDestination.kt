/*
 * Declares the special-offer navigation destinations and builds route strings for the screens that
 * carry data. The main and services screens take no arguments. The detail screen serializes an
 * OfferService to JSON with Gson and passes it as a single route parameter. The about screen
 * URL-encodes a title and a text. Each invoke pairs values with the same argument names its object
 * registers as args, so the receiving screen has to undo the same transformations, such as the
 * slash markers, to read the values back.
 */
package ru.zalsavan.motiv.app.navigation.destinations

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ru.zalsavan.motiv.app.extensions.appendParams
import ru.zalsavan.motiv.app.extensions.formatJson
import ru.zalsavan.motiv.app.navigation.arguments.AboutServiceScreenArguments
import ru.zalsavan.motiv.app.navigation.arguments.SpecialOfferServicesDetailScreenArguments
import ru.zalsavan.motiv.app.navigation.routes.Route
import ru.zalsavan.motiv.app.navigation.routes.SpecialOfferRoute
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService

class SpecialOfferDestination : Destination {
    constructor(
        route: Route,
        vararg params: String,
    ) : super(
        route = route,
        args = *params
    )

    data object SpecialOfferMainScreen :
        Destination.NoArgumentsDestination(SpecialOfferRoute.SpecialOfferMain)

    data object SpecialOfferServicesScreen :
        Destination.NoArgumentsDestination(SpecialOfferRoute.SpecialOfferServices)

    data object SpecialOfferServicesDetailScreen : Destination(
        route = SpecialOfferRoute.SpecialOfferServicesDetail,
        args = *arrayOf(
            SpecialOfferServicesDetailScreenArguments.ArgOfferService.name,
        )
    ) {
        // Created once for the object and reused by every invoke call.
        val gson: Gson = GsonBuilder().create()

        // A null offerService is still serialized, because Gson's toJson writes the text null, so
        // the route always carries a value for this argument. The two replacements run before
        // formatJson and in this order. For example, the escaped value a\/b becomes
        // a~REVERT_SLASH~~SLASH~b.
        operator fun invoke(offerService: OfferService? = null): String =
            route.name.appendParams(
                *arrayOf(
                    // Slashes are replaced by markers so the JSON stays a single route segment
                    SpecialOfferServicesDetailScreenArguments.ArgOfferService.name to
                        gson.toJson(offerService)
                            .replace("/", "~SLASH~")
                            .replace("\\", "~REVERT_SLASH~")
                            .formatJson()
                ),
            )

    }

    data object AboutServiceScreen : Destination(
        route = SpecialOfferRoute.AboutService,
        args = *arrayOf(
            AboutServiceScreenArguments.ArgAboutServiceTitle.name,
            AboutServiceScreenArguments.ArgAboutServiceText.name,
        )
    ) {
        /**
         * Both the title and the description go through Uri.encode (a space becomes %20).
         */
        operator fun invoke(
            serviceTitle: String,
            serviceDescription: String,
        ): String {
            // Uri.encode keeps characters such as slashes and ampersands inside the title or text
            // from being read as part of the route itself.
            return route.name.appendParams(
                *arrayOf(
                    AboutServiceScreenArguments.ArgAboutServiceTitle.name to Uri.encode(serviceTitle),
                    AboutServiceScreenArguments.ArgAboutServiceText.name to Uri.encode(serviceDescription)
                )
            )
        }
    }
}
