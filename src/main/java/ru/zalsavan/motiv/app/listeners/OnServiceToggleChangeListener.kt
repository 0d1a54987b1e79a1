package ru.zalsavan.motiv.app.listeners

import ru.zalsavan.motiv.app.models.main.ServicesListShow

/**
 * Switch of a service row tapped: the service, the switch state, the row position and the name of
 * the category the row sits in (null when the list has no categories).
 */
interface OnServiceToggleChangeListener {
    fun onToggleClick(service: ServicesListShow, isChecked: Boolean, position: Int, category: String?)
}
