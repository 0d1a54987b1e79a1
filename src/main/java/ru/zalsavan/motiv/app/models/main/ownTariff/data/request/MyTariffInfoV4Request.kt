/*
 * Holds a required region id and an optional msisdn, cost type, user cost, first-in flag and
 * constructor entity, each turned into JSON by Gson under the key in its SerializedName
 * annotation.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.request

import com.google.gson.annotations.SerializedName
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.ConstructorEntityRequest

data class MyTariffInfoV4Request(
    @SerializedName("region_id")
    val regionId: Int,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("cost_type")
    val costType: Int?,
    @SerializedName("user_cost")
    val userCost: Int?,
    @SerializedName("first_in")
    val firstIn: Boolean?,
    @SerializedName("constructor")
    val constructor: ConstructorEntityRequest?
)
