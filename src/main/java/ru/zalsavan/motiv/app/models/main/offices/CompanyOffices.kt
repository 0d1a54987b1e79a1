/*
 * Office record whose equality and hash depend on company_id alone, ignoring every other field.
 */
package ru.zalsavan.motiv.app.models.main.offices

data class CompanyOffices(
    var company_id: Int,
    var region: Int,
    var name: String? = null,
    var address: String,
    var city: String? = null,
    var lon: Double,
    var lat: Double,
    var phone: String? = null,
    var url: String? = null,
    var add_url: String? = null,
    val working_time: List<String>? = null,
    var services: List<ServicesOffice>? = null
){
    /**
     * Returns company_id directly, matching equals so that equal offices always share a hash.
     */
    override fun hashCode(): Int {
        return company_id
    }

    /**
     * Two offices with the same company_id are equal even if their addresses differ, so a set
     * keeps only one.
     */
    override fun equals(other: Any?): Boolean {
        return other is CompanyOffices && other.company_id == company_id
    }
}
