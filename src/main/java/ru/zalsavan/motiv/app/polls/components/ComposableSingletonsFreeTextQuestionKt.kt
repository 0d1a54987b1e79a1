/*
 * Holds one shared composable with no parameters. It renders FreeTextQuestion with fixed sample
 * data on the app background colour, padded by 16 dp, with empty text and callbacks that do
 * nothing.
 */
package ru.zalsavan.motiv.app.polls.components

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.polls.models.Question
import ru.zalsavan.motiv.app.polls.models.QuestionType

@Suppress("FunctionName", "ObjectPropertyName", "PrivatePropertyName")
object `ComposableSingletons$FreeTextQuestionKt` {
    /**
     * It captures nothing, so this one stored lambda can be reused on every composition.
     */
    internal val `lambda$_663438465`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(color = colorResource(id = R.color.color_background))
        ) {
            val freeTextQuestion = Question(
                id = 1,
                type = QuestionType.RateScale,
                questionNumber = 1,
                text = "Что бы вам хотелось изменить в нашем приложении?"
            )
            Box(modifier = Modifier.padding(16.dp)) {
                // The colour resource is chosen from the system theme each time this composes:
                // light grey in dark mode, dark text otherwise.
                val secondaryTextColor = if (isSystemInDarkTheme()) {
                    R.color.text_color_grey_light
                } else {
                    R.color.text_dark_color
                }
                // textState stays "" and onTextChanged does nothing, so typed input never shows up
                // in the field.
                FreeTextQuestion(
                    question = freeTextQuestion,
                    isBadWord = false,
                    textState = "",
                    questionTextColor = secondaryTextColor,
                    onAnswerSelected = {},
                    onTextChanged = {}
                )
            }
        }
    }
}
