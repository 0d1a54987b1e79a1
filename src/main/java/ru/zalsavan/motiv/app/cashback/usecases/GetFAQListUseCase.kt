/*
 * Queries the cashback repository for FAQ entries, narrowed by an optional region, question id and
 * system name.
 */
package ru.zalsavan.motiv.app.cashback.usecases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.cashback.models.FAQ
import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository

class GetFAQListUseCase @Inject constructor(
    private val repository: CashbackRepository
) {

    /**
     * Each filter defaults to null, so callers name only the ones they need, and nulls reach the
     * repository unchanged.
     */
    fun execute(
        regionId: Int? = null,
        questionId: Int? = null,
        systemName: String? = null
    ): Flow<List<FAQ>> =
        repository.getFAQList(
            regionId,
            questionId,
            systemName
        )

}
