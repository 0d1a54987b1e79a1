package ru.zalsavan.motiv.app.polls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.polls.models.Option
import ru.zalsavan.motiv.app.polls.models.Question
import ru.zalsavan.motiv.app.polls.models.QuestionType

/**
 * Отображает вопрос с возможностью оценить его по шкале звёзд.
 *
 * @param question Вопрос, который необходимо оценить.
 * @param filledStarsState Заданное количество заполненных звёзд, которое нужно предварительно выбрать.
 * @param questionTextColor Цвет текста вопроса.
 * @param onAnswerSelected Функция обратного вызова, вызываемая при выборе ответа.
 */
@Composable
fun RateScaleQuestion(question: Question, filledStarsState: Int, questionTextColor: Int, onAnswerSelected: (Option) -> Unit) {
    Column {
        QuestionText(question.text, questionTextColor)
        Spacer(modifier = Modifier.height(8.dp))
        val options = question.options
        // The card background and title color follow the system dark theme, not AppTheme; the
        // question text color is supplied by the caller instead.
        val cardBackgroundColor = if (isSystemInDarkTheme()) R.color.cardview_dark_background else R.color.cardview_light_background
        val textColor = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_secondary_color

        RateScaleCard(options, filledStarsState, cardBackgroundColor, textColor) { selectedOption -> onAnswerSelected(selectedOption) }
    }
}

/**
 * Функция для созадния "карточки" ответов, отображающей звезды.
 *
 * @param options Список вариантов ответов (необходим только для определения количесиво звёзд и их
 * функции обратного вызова).
 * @param filledStarsState Предварительно заданное количество заполненных звёзд.
 * @param textColor Цвет текста заголовка карточки (надписи "Ваша оценка").
 * @param onAnswerSelected Функция обратного вызова, которая получает выбранный вариант.
 * */
@Composable
private fun RateScaleCard(
    options: List<Option>,
    filledStarsState: Int,
    cardBackgroundColor: Int,
    textColor: Int,
    onAnswerSelected: (Option) -> Unit
) {
    // One star per option, so an empty option list draws an empty row and no star can be tapped.
    val starCount = options.size
    // filledStarsState is read only on first composition; a later change of the argument does not
    // reset the stars, because remember has no key. The count then changes only through a tap.
    val filledStars = remember { mutableStateOf(filledStarsState) } // Количество заполненных звезд

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = 5.dp,
        backgroundColor = colorResource(id = cardBackgroundColor)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Ваша оценка",
                style = TextStyle(
                    color = colorResource(id = textColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 20.sp
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (i in 0 until starCount) {
                    // A filledStarsState of zero or below leaves every star empty; a value above
                    // the option count fills them all.
                    val isFilled = i < filledStars.value

                    // Создаем remember для onClick
                    val starClickHandler = remember(i, options, onAnswerSelected) {
                        {
                            // The star count is i + 1 because i is zero-based: tapping the third
                            // star (i = 2) fills three stars, and every star with index below 3
                            // renders filled.
                            filledStars.value = i + 1
                            // The option passed on is the one at the tapped index, so options must
                            // be ordered from the lowest to the highest rating.
                            onAnswerSelected(options[i])
                        }
                    }

                    // Использование функции IconStar для отображения звезды
                    IconStar(isFilled, starClickHandler)
                }
            }
        }
    }
}

/**
 * Функция для создания изображения звезды с заданной функцией обратного вызова при нажатии на неё.
 *
 * @param isFilled Указывает, заполнена ли звезда.
 * @param onClick Функция обратного вызова для обработки кликов по звезде.
 */
@Composable
fun IconStar(isFilled: Boolean, onClick: () -> Unit) {
    val iconResource = if (isFilled) R.drawable.ic_star_filled else R.drawable.ic_star_empty
    val coroutineScope = rememberCoroutineScope()
    val animatedScale = remember { Animatable(1f) } // Начальный масштаб

    Image(
        painter = painterResource(iconResource),
        contentDescription = null,
        modifier = Modifier.pointerInput(onClick) {
            detectTapGestures(onTap = {
                onClick()
                coroutineScope.launch {
                    // Scale rises to 1.2 over 300 ms and returns to 1 over another 300 ms, a 600
                    // ms pulse per tap.
                    animatedScale.animateTo(1.2f, animationSpec = tween(300)) // Увеличение масштаба
                    animatedScale.animateTo(1f, animationSpec = tween(300))   // Возврат к обычному масштабу
                }
            })
        }.scale(animatedScale.value) // Применение анимированного масштаба
    )
}

/**
 * Функция для отображения "превью" вопроса.
 */
@Preview(showBackground = true)
@Composable
fun RateScaleQuestionPreview() {
    AppTheme {
        // Пример вопроса
        val question = Question(
            id = 1,
            text = "Насколько вы довольны?",
            type = QuestionType.RateScale, questionNumber = 1,
            options = listOf(
                Option(id = 1, option = "1"),
                Option(id = 2, option = "2"),
                Option(id = 3, option = "3"),
                Option(id = 4, option = "4"),
                Option(id = 5, option = "5")
            )
        )

        // Пример выбранной оценки
        val selectedAnswer = 3

        // The lambda parameter shadows the outer selectedAnswer; the preview handler does nothing
        // with the chosen option.
        RateScaleQuestion(question, selectedAnswer, R.color.text_color_black) { selectedAnswer ->
            // Обработка выбранного ответа
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RateScaleCardPreview() {
    AppTheme {
        val options = listOf(
            Option(id = 1, option = "1"),
            Option(id = 2, option = "2"),
            Option(id = 3, option = "3"),
            Option(id = 4, option = "4"),
            Option(id = 5, option = "5")
        )
        // Three of five stars start filled, matching the preselected value in the question
        // preview.
        val filledStarsState = 3

        RateScaleCard(options, filledStarsState, R.color.cardview_light_background, R.color.text_secondary_color) { selectedAnswer ->
            // Обработка выбранного ответа
        }
    }
}
