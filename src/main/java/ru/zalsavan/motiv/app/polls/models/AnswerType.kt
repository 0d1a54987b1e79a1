/*
 * Closed set of answer shapes, one subclass per question kind, so a `when` over `AnswerType` can
 * be exhaustive.
 */
package ru.zalsavan.motiv.app.polls.models

sealed class AnswerType {
    data class Accept(val isChecked: Boolean): AnswerType()
    /**
     * `selectedOption` is nullable, so a radio answer can exist with nothing chosen.
     */
    data class RadioButton(val selectedOption: Option?): AnswerType()
    data class CheckBox(val checkedOptions: Set<Option>): AnswerType()
    data class FreeText(val text: String): AnswerType()
    data class RateScale(val filledStars: Int): AnswerType()
}
