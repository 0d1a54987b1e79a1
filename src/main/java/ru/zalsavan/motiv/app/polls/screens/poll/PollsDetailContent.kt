/*
 * Renders a poll as a scrolling list of question widgets with a send button at the end, picking
 * the widget from each question's type. Each widget gets its current answer, looked up in
 * answersState by question id. Every selection follows the same path: the answered set is updated,
 * branching may ask the caller to reorganize the list, and the new Answer goes to
 * onQuestionAnswered. The send button is enabled only while no free-text answer is flagged and
 * consent is true. The private helper keeps the answered set keyed by id, replacing any earlier
 * entry for the same question.
 */
package ru.zalsavan.motiv.app.polls.screens.poll

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.collections.emptySet
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.polls.components.AcceptanceQuestion
import ru.zalsavan.motiv.app.polls.components.CheckBoxQuestion
import ru.zalsavan.motiv.app.polls.components.FreeTextQuestion
import ru.zalsavan.motiv.app.polls.components.RadioButtonQuestion
import ru.zalsavan.motiv.app.polls.components.RateScaleQuestion
import ru.zalsavan.motiv.app.polls.models.Answer
import ru.zalsavan.motiv.app.polls.models.AnswerType
import ru.zalsavan.motiv.app.polls.models.Option
import ru.zalsavan.motiv.app.polls.models.Question
import ru.zalsavan.motiv.app.polls.models.QuestionType

/**
 * Answers, bad-word flags and the question list come from the caller and are only read here, with
 * changes reported through the callbacks. answeredQuestions and isConsentToPersonalDataProcessing
 * are the exceptions: this function writes to them directly.
 */
@Composable
fun PollsDetailContent(
    questions: List<Question>,
    answersState: Map<Int, Answer?>,
    answeredQuestions: MutableState<MutableSet<Question>>,
    isConsentToPersonalDataProcessing: MutableState<Boolean>,
    answersWithBadWords: Map<Int, Boolean>,
    onTextChanged: (questionId: Int) -> Unit,
    reorganizeQuestionList: (questionId: Int, skippedQuestionsNumbers: List<Int>) -> Unit,
    onQuestionAnswered: (answer: Answer) -> Unit,
    onSendButtonClicked: () -> Unit,
    onScreenOutsideFreeTextQuestionClicked: () -> Unit
) {
    // The whole list is clickable with no ripple (null indication, remembered interaction source),
    // so a tap on empty space between questions calls onScreenOutsideFreeTextQuestionClicked.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onScreenOutsideFreeTextQuestionClicked() }
            ),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // One item per question, in list order. The answer is null both when no key exists and
        // when the stored value is null.
        items(questions) { question ->
            val answer = answersState[question.id]
            when (question.type) {
                is QuestionType.RateScale -> {
                    // If the stored answer is missing or is a different AnswerType, the safe cast
                    // gives null and the widget shows zero filled stars.
                    val rating = answer?.answerType as? AnswerType.RateScale
                    val filledStars = rating?.filledStars ?: 0
                    // On selection, the option text is parsed with toInt to get the star count, so
                    // option "4" stores RateScale(4). reorganizeQuestionList is called only when
                    // the chosen option has a nextQuestionNumber, and it gets a one-element list.
                    RateScaleQuestion(
                        question = question,
                        filledStarsState = filledStars,
                        questionTextColor = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_dark_color,
                        onAnswerSelected = { option ->
                            updateAnsweredQuestions(answeredQuestions, question, listOf(option))
                            option.nextQuestionNumber?.let { number ->
                                reorganizeQuestionList(question.id, listOf(number))
                            }

                            onQuestionAnswered(
                                Answer(
                                    questionId = question.id,
                                    answerType = AnswerType.RateScale(option.option.toInt())
                                )
                            )
                        }
                    )
                }

                is QuestionType.Free -> {
                    // Only the key's presence matters here, so an entry mapped to false still
                    // marks the answer as flagged.
                    val isBadWord = answersWithBadWords.containsKey(question.id)
                    val text = answer?.answerType as? AnswerType.FreeText
                    // With no stored FreeText answer, the field starts empty. The typed text is
                    // recorded in the answered set wrapped as a single Option. Free-text answers
                    // never trigger reorganization, and onTextChanged passes only the question id.
                    FreeTextQuestion(
                        question = question,
                        isBadWord = isBadWord,
                        textState = text?.text ?: "",
                        questionTextColor = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_dark_color,
                        onAnswerSelected = { text ->
                            updateAnsweredQuestions(answeredQuestions, question, listOf(Option(option = text)))

                            onQuestionAnswered(
                                Answer(
                                    questionId = question.id,
                                    answerType = AnswerType.FreeText(text)
                                )
                            )
                        },
                        onTextChanged = {
                            onTextChanged(question.id)
                        }
                    )
                }

                is QuestionType.RadioButton -> {
                    // selectedOption is null until an option is chosen. Branching works the same
                    // way as for the rate scale: the list is reorganized only if the picked option
                    // names a next question.
                    val selectedOption = (answer?.answerType as? AnswerType.RadioButton)?.selectedOption
                    RadioButtonQuestion(
                        question = question,
                        radioButtonState = selectedOption,
                        questionTextColor = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_dark_color,
                        onAnswerSelected = { option ->
                            updateAnsweredQuestions(answeredQuestions, question, listOf(option))
                            option.nextQuestionNumber?.let { number ->
                                reorganizeQuestionList(question.id, listOf(number))
                            }

                            onQuestionAnswered(
                                Answer(
                                    questionId = question.id,
                                    answerType = AnswerType.RadioButton(option)
                                )
                            )
                        }
                    )
                }

                is QuestionType.CheckBox -> {
                    // With nothing stored, no boxes are checked. The whole current set of checked
                    // options is reported on every change, not just the toggled one.
                    val checkedOptions = (answer?.answerType as? AnswerType.CheckBox)?.checkedOptions ?: emptySet()
                    // reorganizeQuestionList is always called for checkboxes. It gets the next
                    // numbers of every checked option that has one. If none has one, including
                    // when all boxes are cleared, it falls back to the following question: for
                    // example, question 3 gives listOf(4).
                    CheckBoxQuestion(
                        question = question,
                        checkedOptionsState = checkedOptions,
                        questionTextColor = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_dark_color,
                        onAnswerSelected = { options ->
                            updateAnsweredQuestions(answeredQuestions, question, options.toList())
                            options
                                .mapNotNull { it.nextQuestionNumber }
                                .let { nextQuestionNumbers ->
                                    reorganizeQuestionList(question.id,
                                        nextQuestionNumbers.ifEmpty { listOf(question.questionNumber.plus(1)) }
                                    )
                                }

                            onQuestionAnswered(
                                Answer(
                                    questionId = question.id,
                                    answerType = AnswerType.CheckBox(options)
                                )
                            )
                        })
                }

                is QuestionType.Accept -> {
                    // The consent flag is written directly, and that flag gates the send button.
                    // This answer is still reported, but it is not added to answeredQuestions.
                    val isChecked = (answer?.answerType as? AnswerType.Accept)?.isChecked ?: false
                    AcceptanceQuestion(
                        question = question,
                        checkedState = isChecked,
                        onAnswerSelected = { isChecked ->
                            isConsentToPersonalDataProcessing.value = isChecked
                            onQuestionAnswered(
                                Answer(
                                    questionId = question.id,
                                    answerType = AnswerType.Accept(isChecked)
                                )
                            )
                        }
                    )
                }
            }
            // This spacer sits inside each item, so together with the 16dp spacedBy gap there are
            // 32dp between consecutive questions.
            Spacer(Modifier.height(16.dp))
        }
        // The button is a trailing list item, so it scrolls with the questions and only appears
        // after the last one.
        item {
            // For example, one flagged free-text answer or unchecked consent disables the button.
            // It is then drawn in brightOrange at 70% alpha.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .height(48.dp),
                enabled = answersWithBadWords.isEmpty() && isConsentToPersonalDataProcessing.value,
                onClick = { onSendButtonClicked() },
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.brightOrange),
                    disabledBackgroundColor = colorResource(R.color.brightOrange).copy(alpha = 0.7f)
                )
            ) {
                Text(
                    text = stringResource(R.string.send),
                    fontSize = 16.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight.W600,
                    letterSpacing = 0.4.sp
                )
            }
        }
    }
}

// Replaces the stored entry for the question with a copy holding the new selection.
private fun updateAnsweredQuestions(
    answeredQuestions: MutableState<MutableSet<Question>>,
    currentQuestion: Question,
    selectedOptions: List<Option>
) {
    // The old entry must be removed by id first. The copy below has different options, so under
    // data-class equality it would not match the stored entry, and a plain add would leave two
    // entries for one question.
    answeredQuestions.value.removeIf { answeredQuestion -> answeredQuestion.id == currentQuestion.id }
    // The set is changed in place, and the MutableState value is not reassigned to a new set.
    answeredQuestions.value.add(currentQuestion.copy(options = selectedOptions))
}
