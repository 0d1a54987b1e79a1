/*
 * Builds the polls screen as one scrolling column: a single header item with the banner, the
 * description and a title, then one card per poll in list order. The theme picks resource ids for
 * colours, which are passed down to the child composables. A card click hands that poll to the
 * caller's onItemClicked.
 */
package ru.zalsavan.motiv.app.polls.screens.polls

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.polls.components.PollCard
import ru.zalsavan.motiv.app.polls.components.PollsDescriptionText
import ru.zalsavan.motiv.app.polls.components.PollsTitleText
import ru.zalsavan.motiv.app.polls.models.Poll
import ru.zalsavan.motiv.app.reusable.BannerImage

@Composable
fun PollsContent(
    context: Context,
    polls: List<Poll>,
    imageUrl: String,
    onItemClicked: (poll: Poll) -> Unit
) {
    // These are colour resource ids, not resolved colours; the child composables resolve them.
    val cardBackground = if (isSystemInDarkTheme()) R.color.cardview_dark_background else R.color.cardview_light_background
    val textColor = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_secondary_color
    val textTitleColor = if (isSystemInDarkTheme()) R.color.text_color_grey_light else R.color.text_dark_color

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The header stays in one item, so the 16dp spacedBy gap falls between the header and the
        // cards, not between the header's own pieces.
        item {
            Spacer(modifier = Modifier.height(16.dp))

            BannerImage(context, imageUrl)

            Spacer(modifier = Modifier.height(24.dp))

            PollsDescriptionText(textColor = textColor)

            Spacer(modifier = Modifier.height(16.dp))

            // An empty list swaps the title for the empty-state text, and no cards follow.
            PollsTitleText(if (polls.isEmpty()) R.string.polls_empty_text else R.string.polls_title_text, textTitleColor)

            Spacer(modifier = Modifier.height(16.dp))

        }


        // A list of zero polls gives zero items here.
        items(count = polls.size) { index ->
            val poll = polls[index]

            PollCard(poll, cardBackground, onItemClicked = onItemClicked)
        }
    }
}
