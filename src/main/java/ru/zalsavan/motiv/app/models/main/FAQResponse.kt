/*
 * Models one question category with its rank and question list, and converts itself into a
 * CategoryQuestions value.
 */
package ru.zalsavan.motiv.app.models.main

data class FAQResponse(
    val category_id: Int,
    val category_name: String,
    val category_rank: Int,
    val questions: List<QuestionModel>
) {
    fun toCategoryQuestionList(): CategoryQuestions {
        // Reorders the fields to id, rank, name, questions and passes the same list reference
        // along.
        return CategoryQuestions(category_id, category_rank, category_name, questions)
    }
}
