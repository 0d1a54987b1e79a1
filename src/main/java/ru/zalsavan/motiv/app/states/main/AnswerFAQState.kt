/*
 * Sealed states for an FAQ answer screen: loading, an error, a loaded question with its answer,
 * and connectivity.
 */
package ru.zalsavan.motiv.app.states.main

sealed class AnswerFAQState {

    object Loading : AnswerFAQState()

    data class ShowErrorMessage(val message: String) : AnswerFAQState()

    data class QuestionsLoaded(val questionText: String, val answerText: String) : AnswerFAQState()

    data class InternetState(val active: Boolean) : AnswerFAQState()
}
