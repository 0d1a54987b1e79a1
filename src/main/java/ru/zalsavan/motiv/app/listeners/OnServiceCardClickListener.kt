package ru.zalsavan.motiv.app.listeners

import ru.zalsavan.motiv.app.models.main.ServicesListShow

/**
 * Tap on "details" of a service row.
 */
interface OnServiceCardClickListener {
    fun onServiceDetailsClick(service: ServicesListShow)
}
