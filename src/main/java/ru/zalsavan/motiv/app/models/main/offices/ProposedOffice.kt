/*
 * Holds minimal office data and converts it into a CompanyOffices.
 */
package ru.zalsavan.motiv.app.models.main.offices

data class ProposedOffice(
    val companyId: Int,
    val address: String,
    val lat: Double,
    val lon: Double,
    val region: Int
) {
    /**
     * Passes lon before lat to follow the CompanyOffices order, and leaves all optional fields
     * null.
     */
    fun toCompanyOffices() =
        CompanyOffices(companyId, region, null, address, null, lon, lat, null,
            null, null, null, null)

}
