/*
 * Shows chat messages in a bottom-anchored, reverse-layout lazy list inside a pull-to-refresh
 * container with a background chosen by the system theme. Each message becomes a MessageItem keyed
 * by its id, and the resend, link and button callbacks are passed straight through. A single
 * remembered refreshing flag is shared by the pull-refresh state and the indicator, and the local
 * refresh helper sets and clears it around the suspending onRefresh. The file-level opt-in is
 * needed because the pull-refresh APIs are marked experimental.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package ru.zalsavan.motiv.app.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.pririnor.pririnor_sdk.domain.entities.Message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun MessageList(
    modifier: Modifier,
    messages: List<Message>,
    onResend: (Message) -> Unit,
    onClickLink: (String) -> Unit,
    onRefresh: suspend () -> Unit,
    onButtonClick: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Scroll back to the first item whenever the number of messages changes
    LaunchedEffect(messages.size) {
        scope.launch {
            // With reverseLayout, index 0 is drawn at the bottom edge, so this brings the first
            // element of messages into view there.
            listState.animateScrollToItem(0)
        }
    }

    val refreshing = remember { mutableStateOf(false) }

    // Sets the flag, suspends until onRefresh finishes, then clears it, so the indicator spins for
    // exactly that span.
    fun CoroutineScope.refresh() = launch {
        refreshing.value = true
        onRefresh()
        refreshing.value = false
    }

    // The gesture callback is not suspending, so it starts refresh as a new job in the
    // composition-bound scope; passing refreshing.value lets the state follow the flag on each
    // recomposition.
    val refreshState = rememberPullRefreshState(refreshing = refreshing.value,
                                                onRefresh = {
                                                    scope.refresh()
                                                })

    val color = if (isSystemInDarkTheme()) MessageListBackgroundDark else MessageListBackgroundLight
    Box(
        modifier = modifier
            .background(color)
            .pullRefresh(refreshState)
            .fillMaxWidth()
    ) {
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(10.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            items(
                messages,
                key = { it.id }
            ) {
                MessageItem(it, { onResend(it) }, { linkText -> onClickLink(linkText) }, onButtonClick)
            }

            if (messages.isEmpty()) {
                item {
                    Box(
                        modifier = modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {

                    }
                }
            }
        }
        // Declared after the list in the Box so it is drawn above it, pinned to the top centre.
        PullRefreshIndicator(
            refreshing = refreshing.value,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}


@Preview
@Composable
internal fun MessageListPreview(@PreviewParameter(MessageListPreviewProvider::class) list: List<Message>) {
    // All four callbacks are no-ops; only the provider's list varies.
    MessageList(Modifier, list, {}, {}, {}, {})
}
