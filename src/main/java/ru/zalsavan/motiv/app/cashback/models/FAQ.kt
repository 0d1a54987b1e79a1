/*
 * One FAQ category with its rank and question list; nothing here sorts by rank.
 */
package ru.zalsavan.motiv.app.cashback.models

data class FAQ(
    val categoryId: Int,
    val categoryName: String,
    val categoryRank: Int,
    val questions: List<Question>
)
