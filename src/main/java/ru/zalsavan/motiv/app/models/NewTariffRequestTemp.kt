/*
 * Pairs a CreateOwnTariffRequest with an integer sec value in one immutable holder.
 */
package ru.zalsavan.motiv.app.models

import ru.zalsavan.motiv.app.models.main.ownTariff.CreateOwnTariffRequest

data class NewTariffRequestTemp(val createOwnTariffRequest: CreateOwnTariffRequest, val sec: Int)
