/*
 * Lists the partial results the offices screen can emit, where each result carries only one
 * event's data: an error text, loading, search suggestions, connectivity, loaded offices, a
 * selected office, a cancelled search or a closed office dialog.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.offices.CompanyOffices
import ru.zalsavan.motiv.app.models.main.offices.ProposedOffice

sealed class OfficesPartialState {
    data class ShowErrorMessage(val error: String) : OfficesPartialState()
    object Loading : OfficesPartialState()
    data class QueryChangedState(val proposedOffices: List<ProposedOffice>?) : OfficesPartialState()
    data class InternetState(val active : Boolean): OfficesPartialState()
    data class OfficesLoadedState(val offices: List<CompanyOffices>): OfficesPartialState()
    data class OfficeSelectedState(val office: CompanyOffices): OfficesPartialState()
    object CancelSearch : OfficesPartialState()
    object CloseOfficeDialog : OfficesPartialState()
}
