/*
 * Renders CashbackFAQContent in two Android Studio previews: a night-mode one at 480x900 dp and a
 * default one at 720x1280 dp. Both use one hard-coded Question.
 */
package ru.zalsavan.motiv.app.cashback.screens.faq

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.cashback.models.Question

@Composable
@Preview(
    name = "DarkMode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    heightDp = 900,
    widthDp = 480
)
@Preview(heightDp = 1280, widthDp = 720)
fun CashbackFAQContentSample() {
    val questionFAQSampleData = Question(
        questionId = 0,
        questionRank = 0,
        questionText = "Как стать участником акции?",
        answerText = "У участников акции “Кэшбэк” отображается счётчик суммы, оставшейся до начисления гигабайт. В мобильном приложении “Связь” - в разделе “Кэшбэк”. На сайте operator.example в разделе “Услуги” - “Кэшбэк”"
    )
    // The background colour is resolved from resources, so each preview picks up the variant for
    // its own night mode.
    Box(
        modifier = Modifier.background(colorResource(id = R.color.color_background))
    ) {
        // The empty lambda means link taps in the preview do nothing.
        CashbackFAQContent(
            questionFAQSampleData,
            onUrlClicked = {})
    }
}
