/*
 * Holds a composable lambda that renders RadioButtonQuestion for a fixed sample question with five
 * options, inside a padded box filled with the app background color.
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
import ru.zalsavan.motiv.app.polls.models.Option
import ru.zalsavan.motiv.app.polls.models.Question
import ru.zalsavan.motiv.app.polls.models.QuestionType

/**
 * The Question and its option list are built inside the lambda, so each recomposition creates them
 * anew.
 */
val radioButtonQuestionLambda: @Composable () -> Unit = {
    val question = Question(
        id = 1,
        type = QuestionType.RateScale,
        questionNumber = 1,
        text = "Каким сервисом в приложении Вы чаще всего пользуетесь?",
        options = listOf(
            Option(id = 1, option = "Пополнение баланса"),
            Option(id = 2, option = "Мои номера"),
            Option(id = 3, option = "Отложенный платёж"),
            Option(id = 4, option = "Настрой Свой тариф"),
            Option(id = 5, option = "Мои уведомления")
        )
    )
    
    Box(
        modifier = Modifier.background(colorResource(id = R.color.color_background))
    ) {
        // The padding is applied inside the outer Box, so the outer Box's background also fills
        // the 16 dp margin around the question.
        Box(
            modifier = Modifier.padding(16.dp)
        ) {
            // onAnswerSelected does nothing, so choosing an option has no effect outside
            // RadioButtonQuestion, and the question text color follows dark theme.
            RadioButtonQuestion(
                question = question,
                questionTextColor = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_dark_color,
                onAnswerSelected = {}
            )
        }
    }
}
