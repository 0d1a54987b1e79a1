/*
 * Holds the offices screen's full view state in mutable fields, where Boolean flags mark which
 * events are present. Nullable payloads hold the offices, error text, suggestions or selected
 * office.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.offices.CompanyOffices
import ru.zalsavan.motiv.app.models.main.offices.ProposedOffice

data class OfficesState(
    var officesLoaded: Boolean,
    var offices: List<CompanyOffices>? = null,
    var errorShown: Boolean,
    var errorText: String? = null,
    var loading: Boolean,
    var queryChanged: Boolean,
    var query:List<ProposedOffice>? = null,
    var connectionLost: Boolean,
    var connectionResume: Boolean,
    var officeDialogClosed: Boolean,
    var officeSelected: Boolean,
    var selectedOffice: CompanyOffices? = null,
    var queryCancel: Boolean)
