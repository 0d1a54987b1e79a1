/*
 * Holds a required region id and an optional msisdn, email and constructor entity, each turned
 * into JSON by Gson under its SerializedName key.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.request

import com.google.gson.annotations.SerializedName
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.ConstructorCreateMyTariffEntityRequest

data class CreateMyTariffV3Request(
    @SerializedName("region_id")
    val regionId: Int,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("constructor")
    val constructor: ConstructorCreateMyTariffEntityRequest?
)
