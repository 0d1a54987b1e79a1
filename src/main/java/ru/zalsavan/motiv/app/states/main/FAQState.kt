/*
 * Closed set of FAQ screen states: Loading is a singleton with no payload, and each other variant
 * carries one value.
 */
package ru.zalsavan.motiv.app.states.main

import ru.zalsavan.motiv.app.models.main.CategoryQuestions

sealed class FAQState {
    data class QuestionsLoaded(val faq: List<CategoryQuestions>) : FAQState()
    data class ShowErrorMessage(val message: String) : FAQState()
    object Loading : FAQState()
    data class InternetState(val active: Boolean) : FAQState()
}
