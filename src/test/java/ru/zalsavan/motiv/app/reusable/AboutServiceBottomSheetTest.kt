/*
 * Renders the about sheet's content with a description that holds an HTML list item containing a
 * bold word. It then checks the resulting text node: exactly one bullet before the item, and a
 * bold span that covers only the bold word.
 */
package ru.zalsavan.motiv.app.reusable

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.R

/** The about sheet's description, written in HTML, as the sheet shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutServiceBottomSheetTest {

    @get:Rule
    val composeRule = createComposeRule()

    // A list item with a bold word: one bullet for the item, and the bold on the word itself.
    @Test
    fun aListItemWithABoldWordGetsOneBulletAndTheBoldStaysOnTheWord() {
        composeRule.setContent {
            AboutServiceBottomSheetContent(
                topIconResId = R.drawable.ic_arrow_dialog,
                aboutTitleResId = R.string.how_to_talk_to_motiv,
                closeIconResId = R.drawable.ic_close,
                titleText = "Условия",
                descriptionText = "<ul><li>Один <b>два</b> три</li></ul>",
                onButtonCloseClicked = {}
            )
        }
        // Finds the node whose text contains the first word and reads its Text semantics. The !!
        // and single() fail the test if that property is missing or holds more than one annotated
        // string.
        val text = composeRule.onNodeWithText("Один", substring = true).fetchSemanticsNode()
            .config.getOrNull(SemanticsProperties.Text)!!.single()
        assertEquals("• Один два три", text.text.trim())
        // This single fails when there is no bold span or more than one, so a bold span repeated
        // or widened over the item breaks the test.
        val bold = text.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        assertEquals("два", text.text.substring(bold.start, bold.end))
    }
}
