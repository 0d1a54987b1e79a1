/*
 * Wraps the list of CompanyOffices found under the companies field.
 */
package ru.zalsavan.motiv.app.models.main.offices

data class OfficesResponse(
    var companies: List<CompanyOffices>
)
