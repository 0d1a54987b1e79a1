/*
 * Closed set of question kinds, so a when over them needs no else branch.
 */
package ru.zalsavan.motiv.app.polls.models

sealed class QuestionType {
    object CheckBox : QuestionType()
    object RadioButton : QuestionType()
    object Accept : QuestionType()
    object Free : QuestionType()
    object RateScale : QuestionType()
}
