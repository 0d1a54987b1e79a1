package ru.zalsavan.motiv.app.listeners

import ru.zalsavan.motiv.app.models.main.offices.ProposedOffice

/**
 * Tap on an office suggested by the address search.
 */
interface OnSuggestOfficeClickListener {
    fun onClick(office: ProposedOffice)
}
