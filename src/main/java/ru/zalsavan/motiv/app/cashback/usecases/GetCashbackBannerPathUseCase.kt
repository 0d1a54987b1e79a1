/*
 * Passes an optional region id, null included, to the cashback repository and returns its stream
 * of banner path strings as is.
 */
package ru.zalsavan.motiv.app.cashback.usecases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository

class GetCashbackBannerPathUseCase @Inject constructor(
    private val repository: CashbackRepository
) {

    fun execute(regionId: Int?): Flow<String> =
        repository.getBannerPath(regionId)

}
