/*
 * Groups a category's id, rank and name with its QuestionModel list; it is not a data class, so
 * equality is by reference.
 */
package ru.zalsavan.motiv.app.models.main

class CategoryQuestions (
    val categoryId: Int,
    val categoryRank: Int,
    val categoryName: String,
    val questions: List<QuestionModel>
)
