/*
 * Shows a chat screen for an IPririNor client. It collects the client's messages and connection
 * status as Compose state, starts the client on first composition and stops it on disposal. Each
 * time the status becomes CONNECTED, it sends client parameters and then fetches messages. A
 * message list sits above the input. The input opens a bottom sheet whose chosen file becomes the
 * pending attachment, and the input can clear it again, all through remembered MutableState passed
 * to the private helpers.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ru.zalsavan.motiv.app.chat.components

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource

import com.pririnor.pririnor_sdk.IPririNor
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.domain.entities.Message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.utils.AttachmentMeta
import ru.zalsavan.motiv.app.chat.utils.getFileMetaData
import ru.zalsavan.motiv.app.utils.ChatUtils

@Composable
fun Chat(pririnor: IPririNor, phoneNumber: String, userName: String, onCLickLink: (link: String) -> Unit) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The empty-list initial value lets the list render before the flow's first emission.
    val messages: State<List<Message>> = pririnor.messages.collectAsState(listOf())
    Log.d("CHAT", "Chat: ${messages.value}")
    val connectionState: State<ConnectionState> = pririnor.connectionStatus.collectAsState()
    val attachmentSheetState = rememberModalBottomSheetState()
    val showBottomSheet = remember { mutableStateOf(false) }
    val attachment = remember { mutableStateOf<AttachmentMeta?>(null) }

    LaunchedEffect(Unit) {
        pririnor.start()
    }

    // Keyed on the status, so this reruns on every change. The guard means each return to
    // CONNECTED, including after a reconnect, sends the parameters again and refetches.
    LaunchedEffect(connectionState.value) {
        if (connectionState.value != ConnectionState.CONNECTED) return@LaunchedEffect

        val message = context.getString(R.string.dear_subscriber)
        // The number is expected without its country code; for example, "9001234567" is sent as
        // "+79001234567".
        val newPhone = "+7$phoneNumber"
        pririnor.sendClientParams(
            message,
            newPhone,
            ChatUtils.getClientParams(context, userName)
        )
        // This fetch happens after sendClientParams, so history is requested only once the
        // parameters have been sent.
        pririnor.fetchMessages()
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list all leftover height, so MessageInput keeps its natural height
        // at the bottom.
        MessageList(
            modifier = Modifier.weight(1f),
            messages = messages.value,
            onResend = { message -> scope.launch { pririnor.resendMessage(message) } },
            onClickLink = { link -> onCLickLink(link) },
            onRefresh = { pririnor.fetchMessages() },
            onButtonClick = { text -> scope.launch { pririnor.sendMessage(text) } }
        )
        MessageInput(
            pririnor,
            { handleOpenAttachment(showBottomSheet) },
            attachment.value,
            { onClearAttachment(attachment) }
        )
    }

    // The sheet exists in composition only while this flag is true. Dismissing it by gesture
    // clears the flag directly.
    if (showBottomSheet.value) {
        val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet.value = false },
            sheetState = attachmentSheetState,
            containerColor = colorResource(id = R.color.sheet_background_color),
            dragHandle = null
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                AttachmentModal(
                    { handleAttachmentSelect(
                        scope,
                        context,
                        attachment,
                        attachmentSheetState,
                        showBottomSheet,
                        it
                    ) }
                )
            }
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            // NonCancellable replaces the scope's Job, so stop() still runs even if the remembered
            // scope is already cancelled when the composable leaves.
            scope.launch(NonCancellable) {
                pririnor.stop()
            }
        }
    }
}

private fun fetchMessages(scope: CoroutineScope, pririnor: IPririNor, loadMore: Boolean): Job =
    scope.launch {
        pririnor.fetchMessages(loadMore)
    }

private fun onClearAttachment(attachment: MutableState<AttachmentMeta?>) {
    attachment.value = null
}

private fun handleOpenAttachment(showBottomSheet: MutableState<Boolean>) {
    showBottomSheet.value = true
}

/**
 * A null Uri, meaning nothing was picked, keeps any existing attachment but still closes the
 * sheet.
 */
private fun handleAttachmentSelect(
    scope: CoroutineScope,
    context: Context,
    attachment: MutableState<AttachmentMeta?>,
    attachmentSheetState: SheetState,
    showBottomSheet: MutableState<Boolean>,
    it: Uri?
): Job =
    scope.launch {
        if (it != null) {
            attachment.value = getFileMetaData(context, it)
        }
        // hide() animates the sheet away in a child coroutine. The completion handler removes the
        // sheet from composition only after that, and only if it really ended hidden. The handler
        // also runs if the hide was cancelled, hence the visibility check.
        launch {
            attachmentSheetState.hide()
        }.invokeOnCompletion {
            if (!attachmentSheetState.isVisible) {
                showBottomSheet.value = false
            }
        }
    }
