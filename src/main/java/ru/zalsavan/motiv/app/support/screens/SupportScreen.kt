/*
 * Draws the support tab as a scrolling column of tappable cards and decides, from
 * SupportViewModel's state, which cards appear and what the chat card does. The view model's
 * StateFlow is collected into uiState, so poll results and the chat note flag recompose the list
 * as they change. Navigation is left to the caller's callbacks. The screen itself only owns the
 * local flag that shows the chat info dialog.
 */
package ru.zalsavan.motiv.app.support.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reusable.InfoDialog

/**
 * The support tab's entries: the chat (after the note about the new chat, the first time), the
 * messengers ([onMessengerClicked] gets the link to open), FAQ, offices and, while there is a poll
 * to take, the surveys.
 */
@Composable
fun SupportScreen(
    supportViewModel: SupportViewModel = hiltViewModel(),
    onChatClicked: () -> Unit,
    onMessengerClicked: (String) -> Unit,
    onFaqClicked: () -> Unit,
    onOfficesClicked: () -> Unit,
    onPollsClicked: () -> Unit
) {
    val uiState by supportViewModel.uiState.collectAsState()
    // Plain remember, not rememberSaveable, so an open dialog is gone after a configuration change
    // or process recreation.
    val showChatInfo = remember { mutableStateOf(false) }

    // Asked once when the tab enters composition.
    LaunchedEffect(Unit) {
        // Re-entering composition, such as when the tab's view is recreated, runs this again, so
        // the surveys entry is refreshed then.
        supportViewModel.getPolls()
    }

    if (showChatInfo.value) {
        // The close button only hides the dialog and does not record the note as seen, so the next
        // chat tap shows it again.
        InfoDialog(
            imageResId = R.drawable.ic_pilot,
            infoTitle = R.string.chat_dialog_section_info_title,
            infoMessage = R.string.chat_dialog_new_pilot_info_message,
            buttonTextResId = R.string.chat_dialog_effectiveness_early_btn,
            onCloseButtonClicked = { showChatInfo.value = false }
        ) {
            // The note is recorded as seen before onChatClicked runs, so later chat taps skip the
            // dialog.
            showChatInfo.value = false
            supportViewModel.chatInfoShown()
            onChatClicked()
        }
    }

    // These are resolved here because stringResource is composable and cannot be called inside the
    // click lambdas. The Telegram link comes from the view model state instead.
    val whatsappLink = stringResource(R.string.support_whatsapp_link)
    val viberLink = stringResource(R.string.support_viber_link)
    // Modifier order matters here. The background comes before the scroll, so it fills the
    // viewport, and the 16 dp padding comes after it, so the padding scrolls with the cards.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.basic_background_color))
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        SupportItem(stringResource(R.string.highlight_chat)) {
            // isChatInfoShown is read at tap time. While the note is unseen, the tap only opens
            // the dialog, and the chat opens from the dialog's action.
            if (uiState.isChatInfoShown) onChatClicked() else showChatInfo.value = true
        }
        SupportItem(stringResource(R.string.support_telegram)) { onMessengerClicked(uiState.messengers.telegram) }
        // The WhatsApp and Viber cards appear only when the view model found their packages
        // installed, while Telegram is always listed.
        if (uiState.messengers.isWhatsapp) {
            SupportItem(stringResource(R.string.support_whatsapp)) { onMessengerClicked(whatsappLink) }
        }
        if (uiState.messengers.isViber) {
            SupportItem(stringResource(R.string.support_viber)) { onMessengerClicked(viberLink) }
        }
        SupportItem(stringResource(R.string.questions_and_answers_title), onFaqClicked)
        SupportItem(stringResource(R.string.support_offices), onOfficesClicked)
        // hasPolls starts false, so the surveys card appears only after getPolls succeeds with a
        // non-empty list.
        if (uiState.hasPolls) {
            SupportItem(stringResource(R.string.polls_top_bar_title_text), onPollsClicked)
        }
    }
}

/**
 * Draws a card with the title taking all free width through weight(1f) and a chevron at the end.
 * The whole card is the click target.
 */
@Composable
private fun SupportItem(title: String, onClick: () -> Unit) {
    Card(
        modifier = Modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(R.color.card_background_color),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                style = TextStyle(
                    color = colorResource(R.color.textBlack),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 24.sp
                )
            )
            // The icon has no content description because the title beside it already names the
            // entry.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = colorResource(R.color.text_secondary_color)
            )
        }
    }
}
