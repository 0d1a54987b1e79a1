/*
 * Converts tariff-constructor responses into domain entities and builds request objects back from
 * them. The response mapper maps the scope and the constructor first, because the constructor's
 * set of selected option types decides each option's enable flag, its isChecked mark and which
 * options land in the derived lists (SMS packs, profitable offers, daily and monthly payment
 * options). Absent numbers become 0 or -1 and absent text becomes an empty string or a fixed
 * default. Categories get an extra "Все" entry at the head. The mapToData functions read the SMS
 * pack size out of the selected option type names, and the only shared state is two fixed lists of
 * option types.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.mappers

import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.AllowedValuesEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.CategoriesEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.CategoriesOptionsEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.ConstructorCreateMyTariffEntityRequest
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.ConstructorEntityRequest
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.ConstructorEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.DetailsMessageEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.OfferOptionsEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.OptionsEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.PromotionEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.RestrictEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.data.entity.ScopeEntityResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.data.response.MyTariffInfoV4Response
import ru.zalsavan.motiv.app.models.main.ownTariff.data.response.RestrictResponse
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.AllowedValuesEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CategoriesEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CategoriesOptionsEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.ConstructorEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CostType
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.DetailsMessageEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.MyTariffInfoV4Entity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OfferOptionsEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.PromotionEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.ScopeEntity

fun MyTariffInfoV4Response.mapToDomain(): MyTariffInfoV4Entity {
    val scope = scope.mapToDomain()
    val constructor = constructor.mapToDomain()
    // Options are mapped against the already mapped constructor, so that line must stay first. An
    // absent list gives an empty list, and every derived list below is then empty.
    val options = options?.map { it.mapToDomain(constructor) } ?: emptyList()
    return MyTariffInfoV4Entity(
        scope = scope,
        constructor = constructor,
        abon = abon,
        abonDiscount = abonDiscount,
        abonConstSms = abonConstSms ?: "0",
        subsFee = subsFee,
        subsFeeDiscount = subsFeeDiscount,
        discount = discount,
        smsCount = smsCount,
        descriptionOptions = descriptionOptions,
        subscriptionFeeInc = subscriptionFeeInc,
        infoText = infoText,
        buttonDisablingTime = buttonDisablingTime?.toLong() ?: 0,
        disablingText = disablingText,
        options = options.map { it.copy(isChecked = !constructor.options.firstOrNull { selected -> selected == it.type }.isNullOrEmpty()) },
        smsPacked = options.filterSmsPack(constructor, true),
        profitableOffers = options.mapToProfitableOffers(constructor),
        dailyPaymentOptions = options.mapToSelectedWithDifferentPay(constructor, true),
        monthlyPaymentOptions = options.mapToSelectedWithDifferentPay(constructor, false),
        detailsMessage = detailsMessage?.map { it.mapToDomain() } ?: emptyList(),
        pdfFile = pdfFile ?: "",
        offerOptions = offerOptions?.mapToDomain(),
        categories = categories.map { it.mapToDomain() }.addCategoryAll(),
        withDataUnlim = options.any { it.type == "DATA_UNLIM" },
        savePrice = savePrice,
        discountText = discountText,
        savePriceText = savePriceText,
        restrict = restrict?.mapToDomain()
    )
}

private fun RestrictResponse.mapToDomain() =
    RestrictEntity(
        tariffId = tariffId,
        restrictMessage = restrictMessage,
        openingTimeoutSeconds = openingTimeoutSeconds ?: -1,
        closingTimeoutSeconds = closingTimeoutSeconds ?: -1
    )

private fun ScopeEntityResponse.mapToDomain() = ScopeEntity(
    dataMin = dataMin,
    dataMax = dataMax,
    minutesMin = minutesMin,
    minutesMax = minutesMax,
    allowedValues = allowedValues?.map { it.mapToDomain() }?.filter { it.min != -1 || it.gb != -1 } ?: emptyList(),
    minutesInscription = minutesInscription,
    dataInscription = dataInscription
)

private fun AllowedValuesEntityResponse.mapToDomain() = AllowedValuesEntity(
    gb = gb ?: -1,
    min = min ?: -1
)

private fun ConstructorEntityResponse.mapToDomain(): ConstructorEntity {
    val costType = costType.mapToDomain()
    val data = if (this.data == 999999999 && costType == CostType.FIXED) 999999999 else this.data
    // Absent options give an empty mutable set. Duplicate types collapse into one entry.
    return ConstructorEntity(
        data = data,
        min = min,
        alias = alias ?: "Свой_тариф",
        abon = abon,
        abonDiscount = abonDiscount,
        abonTariff = abonTariff,
        abonDiscountTariff = abonDiscountTariff,
        smsCount = smsCount,
        options = options?.toMutableSet() ?: mutableSetOf(),
        costType = costType,
        userCost = userCost ?: 0,
        userCostAvailable = userCostAvailable ?: ""
    )
}

/**
 * 0 maps to DYNAMIC and every other value maps to FIXED, so a server value of 2 comes back as 1
 * through CostType.mapToData.
 */
private fun Int.mapToDomain() = if (this == 0) CostType.DYNAMIC else CostType.FIXED

private fun OptionsEntityResponse.mapToDomain(constructor: ConstructorEntity) = OptionsEntity(
    type = type,
    name = name,
    description = description ?: "",
    shortDescription = shortDescription ?: "",
    price = price,
    priceDiscount = priceDiscount,
    unit = unit,
    notification = notification ?: "",
    forced = forced ?: 0,
    promotion = promotion?.map { it.mapToDomain() } ?: listOf(),
    profitableOffer = profitableOffer ?: 0,
    // A router counts only together with unlimited data in the constructor
    enable = type != "ROUTER" || constructor.options.contains("DATA_UNLIM")
)

/**
 * With isPack true it keeps options whose type contains "SMS_PACK", and with false it keeps the
 * rest. Both branches sort by ascending price and set isChecked from the constructor's selected
 * set.
 */
private fun List<OptionsEntity>.filterSmsPack(
    constructor: ConstructorEntity,
    isPack: Boolean
): List<OptionsEntity> =
    if (isPack) filter { it.type.contains("SMS_PACK") }
        .sortedBy { it.price }
        .map { option -> option.copy(isChecked = !constructor.options.firstOrNull { selected -> selected == option.type }.isNullOrEmpty()) }
    else filterNot { it.type.contains("SMS_PACK") }
        .sortedBy { it.price }
        .map { option -> option.copy(isChecked = !constructor.options.firstOrNull { selected -> selected == option.type }.isNullOrEmpty()) }

/**
 * Only options with a nonzero profitableOffer are kept, ordered by that value ascending, so an
 * option with 1 comes before one with 3.
 */
private fun List<OptionsEntity>.mapToProfitableOffers(constructor: ConstructorEntity) =
    filter { it.profitableOffer != 0 }
        .map { option -> option.copy(isChecked = !constructor.options.firstOrNull { selected -> selected == option.type }.isNullOrEmpty()) }
        .sortedBy { it.profitableOffer }

/**
 * Fixed option types that split selected options by billing period. A type listed in neither list
 * appears in neither payment list.
 */
private val optionsWithDailyPayment = mutableListOf("SOCIAL_UNLIM", "MVOICE_UNLIM")
private val optionsWithMonthlyPayment =
    mutableListOf("ROUTER", "YOUTUBE_UNLIM", "IVI", "HOME_REGION_CHECKED", "MOTIV_TV", "START")

private fun List<OptionsEntity>.mapToSelectedWithDifferentPay(
    constructor: ConstructorEntity,
    isDaily: Boolean
): List<OptionsEntity> {
    // An option must be selected in the constructor and must also be listed for the requested
    // period. For example, a selected IVI option goes to the monthly list only.
    return filter { constructor.options.contains(it.type) }
        .filter { if (isDaily) optionsWithDailyPayment.contains(it.type) else optionsWithMonthlyPayment.contains(it.type) }
}

private fun PromotionEntityResponse.mapToDomain() = PromotionEntity(
    category = category ?: "",
    name = name,
    description = description,
    priority = priority,
    applied = applied,
    savePrice = savePrice
)

private fun DetailsMessageEntityResponse.mapToDomain(): DetailsMessageEntity = DetailsMessageEntity(
    type = type,
    param = param,
    value = value,
    including = including?.map { it.mapToDomain() } ?: emptyList()
)

private fun OfferOptionsEntityResponse.mapToDomain() = OfferOptionsEntity(
    text = text,
    surchargePrice = surchargePrice ?: 0,
    options = options,
    t1 = t1 ?: -1,
    t2 = t2 ?: -1
)

/**
 * A category starts collapsed, and it is preselected only when its name is "Популярное".
 */
private fun CategoriesEntityResponse.mapToDomain() =
    CategoriesEntity(
        name = name,
        isSelected = name.isSelected(),
        isExpand = false,
        options = options.map { it.mapToDomain() }
    )

/**
 * Inserts "Все" at index 0, always expanded, and selected only when no other category is. For
 * example, [Популярное(selected), X] becomes [Все(unselected), Популярное, X].
 */
private fun List<CategoriesEntity>.addCategoryAll(): List<CategoriesEntity> {
    val list = toMutableList()
    val hasSelected = list.any { category -> category.isSelected == true }
    list.add(0, CategoriesEntity("Все", !hasSelected, isExpand = true, options = emptyList()))
    return list
}

/**
 * Drops every category that holds any option whose type contains "SMS_PACK_".
 */
private fun List<CategoriesEntity>.withoutSms(): List<CategoriesEntity> =
    this.filter {
        it.options.none { option ->
            option.type.contains("SMS_PACK_")
        }
    }

/**
 * Exact, case-sensitive comparison.
 */
private fun String.isSelected() = this == "Популярное"

private fun CategoriesOptionsEntityResponse.mapToDomain() =
    CategoriesOptionsEntity(
        type = type,
        name = name
    )

/**
 * Arguments are positional, so their order must follow the request's parameter order. The SMS
 * count comes from the first selected type containing "SMS_PACK" with its prefix removed, e.g.
 * "SMS_PACK_100" gives 100. With no such type it is null, and a non-numeric remainder makes toInt
 * throw NumberFormatException.
 */
fun ConstructorEntity.mapToData(): ConstructorEntityRequest =
    ConstructorEntityRequest(
        min,
        data,
        alias,
        abon,
        abonDiscount,
        abonTariff,
        abonDiscountTariff,
        options.firstOrNull { it.contains("SMS_PACK") }?.replace("SMS_PACK_", "")?.toInt(),
        options.toList()
    )

/**
 * Inverse of Int.mapToDomain: DYNAMIC gives 0 and FIXED gives 1.
 */
fun CostType.mapToData(): Int = if (this == CostType.DYNAMIC) 0 else 1

/**
 * The fourth argument is always null. subsFee goes through Integer.valueOf, and subsFeeDiscount
 * does too only when it is non-null. The SMS count is derived the same way as in
 * ConstructorEntity.mapToData.
 */
fun MyTariffInfoV4Entity.mapToData(): ConstructorCreateMyTariffEntityRequest =
    ConstructorCreateMyTariffEntityRequest(
        constructor.alias,
        constructor.min,
        constructor.data,
        null,
        Integer.valueOf(subsFee),
        subsFeeDiscount?.let { Integer.valueOf(it) },
        constructor.options.firstOrNull { it.contains("SMS_PACK") }?.replace("SMS_PACK_", "")?.toInt(),
        constructor.options.toList()
    )
