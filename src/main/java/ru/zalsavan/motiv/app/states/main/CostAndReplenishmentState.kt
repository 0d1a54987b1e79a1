package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.MainPageAccumData
import ru.zalsavan.motiv.app.models.main.SubPaymentsResponse
import ru.zalsavan.motiv.app.models.main.costsDetalization.CostsDetalizationModel

/**
 * Whole state of the costs and replenishment screen. Fields are var because the reducer changes
 * the previous state in place.
 */
data class CostAndReplenishmentState(
    var costsShown: Boolean,
    var costsDetalizationData: CostsDetalizationModel? = null,
    var mainDataLoaded: Boolean,
    var replenishmentShown: Boolean,
    var errorShown: Boolean,
    var errorText: String? = null,
    var mainData: MainPageAccumData? = null,
    var loadingCostsData: Boolean,
    var replenishmentData: List<SubPaymentsResponse>? = null,
    var replenishmentDataLoaded: Boolean,
    var loadingMainData: Boolean,
    var connectionLost: Boolean,
    var connectionResume: Boolean,
    var appIsDeprecated: Boolean
)
