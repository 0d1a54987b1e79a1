/*
 * Holds the details of one additional number and turns its packages, costs and options into one
 * flat list of display rows. createAdditionalNumberOptionsList adds rows in a fixed order:
 * packages first, then costs, then options. Each row carries a type, a formatted value and a
 * description. Units pass through getUnit, and any "руб" text in them is replaced with a string
 * resource taken from the given context.
 */
package ru.zalsavan.motiv.app.models.main.additionalNumbers

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.math.RoundingMode
import java.text.DecimalFormat
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.utils.StringUtils

data class AdditionalNumberInfo(
    val number: String,
    @SerializedName("number_status") var numberStatus: Int? = null,
    var contactName: String? = null,
    val tariff: Tariff? = null,
    val balance: Balance? = null,
    val packages: List<Package>? = null,
    val options: List<Option>? = null,
    val cost: List<Cost>? = null,
    var isExpand: Boolean = false,
    val errorMessage: String? = null,
    @SerializedName("city_name") val cityName: String? = null,
    @SerializedName("city_price") val cityPrice: String? = null,
    @SerializedName("city_unit") val cityUnit: String? = null,
    @SerializedName("city_number") var cityNumber: String? = null,
    @SerializedName("roaming_type") val roamingType: String? = null,
    @SerializedName("roaming_description") val roamingDescription: String? = null,
    var isDelete: Boolean = false,
    var additionalNumbersIconIsVisible: Boolean = false,
    val blocked: Blocked? = null
) : NumberInfoViewType() {
    /**
     * Returns an empty list when all three lists are null or empty. With a null ctx, any matched
     * "руб" text is replaced by an empty string, so it is removed from the value.
     */
    fun createAdditionalNumberOptionsList(ctx: Context?): List<AdditionalNumberOption> {
        val optionsList: MutableList<AdditionalNumberOption> = mutableListOf()

        packages?.let { packages ->
            if (packages.isNotEmpty()) {
                for (index in packages.indices) {
                    val type = packages[index].type
                    // Unlimited packages always show the fixed unlimited text, whatever their
                    // type. DATA packages go through StringUtils.unitValueConverter for a value
                    // and unit. The value is formatted to at most two decimals with half-up
                    // rounding, so 1.236 shows as 1.24 and 2.0 shows as 2. All other packages show
                    // the raw rest_amount with the mapped unit.
                    val value = if (packages[index].unlim)
                        "Безлимит"
                    else if (packages[index].type == "DATA") {
                        val df = DecimalFormat("#.##")
                        df.roundingMode = RoundingMode.HALF_UP
                        "${df.format(StringUtils.unitValueConverter(packages[index].rest_amount).value)} ${StringUtils.unitValueConverter(packages[index].rest_amount).unit}"
                    } else "${packages[index].rest_amount} ${getUnit(packages[index].unit)
                        .replace("руб", ctx?.resources?.getString(R.string.rub_value).orEmpty())}"
                    val description = packages[index].description.orEmpty()

                    optionsList.add(
                        AdditionalNumberOption(
                            type = type,
                            value = value,
                            description = description
                        )
                    )
                }
            }
        }

        cost?.let { cost ->
            if (cost.isNotEmpty()) {
                for (index in cost.indices) {
                    val type = cost[index].type
                    // Cost rows show the raw value with the mapped unit and apply no rounding.
                    val value = "${cost[index].value} ${getUnit(cost[index].unit)
                        .replace("руб", ctx?.resources?.getString(R.string.rub_value).orEmpty())}"
                    val description = cost[index].description.orEmpty()

                    optionsList.add(
                        AdditionalNumberOption(
                            type = type,
                            value = value,
                            description = description
                        )
                    )
                }
            }
        }

        options?.let { options ->
            if (options.isNotEmpty()) {
                for (index in options.indices) {
                    val type = options[index].type
                    // Every option is shown as unlimited, with its name as the description.
                    val value = "Безлимит"
                    val description = options[index].name

                    optionsList.add(
                        AdditionalNumberOption(
                            type = type,
                            value = value,
                            description = description
                        )
                    )
                }
            }
        }
        return optionsList
    }

    /**
     * Maps MINUTES and MBYTE to short labels; any other unit string is returned unchanged, so the
     * callers' replace still sees it.
     */
    private fun getUnit(unit: String): String {
        return when (unit) {
            "MINUTES" -> "мин"
            "MBYTE" -> "Гб"
            else -> unit
        }
    }
}
