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
        serviceId = servId,
        name = name,
        option = option,
        shortDescription = shortDescription,
        price = price,
        unit = unit,
        rank = rank,
        stepTitlePrimary = title1,
        stepDescriptionPrimary = detail1,
        stepTitleSecondary = title2,
        stepDescriptionSecondary = detail2,
        stepTitleFinal = title3,
        stepDescriptionFinal = detail3,
        preStepsInfo = info1,
        postStepsInfo = info2,
        param = param,
        value = value
    )

/**
 * OfferServiceActivatedResponse Mapping to External OfferServiceActivated Model
 */
fun OfferServiceActivatedResponse.toExternal(): OfferServiceActivated =
    OfferServiceActivated(
        serviceId = servId,
        status = status
    )
