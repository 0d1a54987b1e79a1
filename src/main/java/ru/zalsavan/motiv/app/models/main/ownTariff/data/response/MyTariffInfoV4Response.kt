/*
 * Holds the version-4 response for the user's own tariff, as Gson reads it from JSON. Each
 * property is bound by @SerializedName to a snake_case key, and nested objects and lists map to
 * the entity response classes. The restrict property has no annotation, so Gson reads it from a
 * key named "restrict" into RestrictResponse.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.data.response

import com.google.gson.annotations.SerializedName
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.CategoriesEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.ConstructorEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.DetailsMessageEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.OfferOptionsEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.OptionsEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.ScopeEntityResponse

/**
 * Gson sets these properties by reflection, so it does not check the Kotlin nullability of
 * non-null ones such as abon or categories when the JSON lacks their keys. Most price and count
 * values, such as abon, subsFee and smsCount, are kept as strings as received, and only savePrice
 * is read as a Boolean.
 */
data class MyTariffInfoV4Response(
    @SerializedName("scope")
    var scope: ScopeEntityResponse,
    @SerializedName("constructor")
    var constructor: ConstructorEntityResponse,
    @SerializedName("abon")
    var abon: String,
    @SerializedName("abon_discount")
    var abonDiscount: String?,
    @SerializedName("abon_const_sms")
    var abonConstSms: String?,
    @SerializedName("subs_fee")
    val subsFee: String,
    @SerializedName("subs_fee_discount")
    val subsFeeDiscount: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("sms_count")
    val smsCount: String?,
    @SerializedName("description_options")
    val descriptionOptions: String?,
    @SerializedName("subscription_fee_inc")
    val subscriptionFeeInc: String?,
    @SerializedName("info_text")
    val infoText: String?,
    @SerializedName("button_disabling_time")
    val buttonDisablingTime: String?,
    @SerializedName("disabling_text")
    val disablingText: String?,
    @SerializedName("options")
    var options: List<OptionsEntityResponse>?,
    @SerializedName("details_message")
    val detailsMessage: List<DetailsMessageEntityResponse>?,
    @SerializedName("pdf_file")
    val pdfFile: String?,
    @SerializedName("offer_options")
    val offerOptions: OfferOptionsEntityResponse?,
    @SerializedName("categories")
    val categories: List<CategoriesEntityResponse>,
    @SerializedName("save_price")
    val savePrice: Boolean,
    @SerializedName("discount_text")
    val discountText: String?,
    @SerializedName("save_price_text")
    val savePriceText: String?,
    val restrict: RestrictResponse?
)
