package ru.zalsavan.motiv.app.special_offer.utils

import ru.zalsavan.motiv.app.special_offer.data.models.OfferListResponse
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService
import ru.zalsavan.motiv.app.special_offer.data.models.OfferServiceActivated
import ru.zalsavan.motiv.app.special_offer.data.models.OfferServiceActivatedResponse
import ru.zalsavan.motiv.app.special_offer.data.models.OfferServiceResponse

/**
 * OfferListResponse Mapping to External OfferList Model
 */
fun OfferListResponse.toExternal(): List<OfferService> =
    offers.map { it.toExternal() }


/**
 * OfferServiceResponse Mapping to External OfferService Model
 */
fun OfferServiceResponse.toExternal(): OfferService =
    OfferService(
        servId = servId,
        name = name,
        option = option,
        shortDescription = shortDescription,
        price = price,
        unit = unit,
        rank = rank,
        title1 = title1,
        detail1 = detail1,
        title2 = title2,
        detail2 = detail2,
        title3 = title3,
        detail3 = detail3,
        info1 = info1,
        info2 = info2,
        param = param,
        value = value
    )

/**
 * OfferServiceActivatedResponse Mapping to External OfferServiceActivated Model
 */
fun OfferServiceActivatedResponse.toExternal(): OfferServiceActivated =
    OfferServiceActivated(
        servId = servId,
        status = status
    )
