/*
 * Exposes the cashback repository's stream of cashback data directly, with no filtering, mapping
 * or caching on the way.
 */
package ru.zalsavan.motiv.app.cashback.usecases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.cashback.models.Cashback
import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository

class GetCashbackUseCase @Inject constructor(
    private val repository: CashbackRepository
) {

    fun execute(): Flow<Cashback> =
        repository.getCashback()

}
