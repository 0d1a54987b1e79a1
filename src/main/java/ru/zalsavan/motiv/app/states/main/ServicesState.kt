/*
 * Mutable snapshot of a services screen: the list, null by default, plus loading flags.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.ServicesListShow

data class ServicesState(
    var services: List<ServicesListShow>? = null,
    var loadedenabledServices: Boolean,
    var loadedAllServices: Boolean,
    var loading: Boolean
)
