/*
 * Shows a 44dp bar with an IPririNor client's connection state and a round button that stops the
 * client while connected or starts it again once closed. The state comes from the client's
 * connectionStatus flow, so the bar recomposes on each emission, and clicks run start or stop in a
 * coroutine scope tied to this composable.
 */
package ru.zalsavan.motiv.app.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Stop
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pririnor.pririnor_sdk.IPririNor
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R

@Composable
fun ConnectionStatus(pririNor: IPririNor) {
    // Tied to this composition, so a pending start or stop is cancelled when the bar leaves the
    // screen.
    val scope = rememberCoroutineScope()
    // The no-argument collectAsState needs a StateFlow, whose current value fills the first frame
    // without waiting for an emission.
    val connectionState by pririNor.connectionStatus.collectAsState()
    Row(
        Modifier
            .height(44.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The state's toString, for example CONNECTED for an enum, becomes the argument of the
        // connection_status resource.
        Text(text = stringResource(id = R.string.connection_status, connectionState.toString()))

        // Keeps at least 8dp between the text and the button when the row is narrow.
        Spacer(modifier = Modifier.width(8.dp))

        // Only CONNECTED and CLOSED get a button, so at most one shows and any other state shows
        // the text alone.
        if (connectionState == ConnectionState.CONNECTED) {
            IconButton(
                onClick = { scope.launch { pririNor.stop() } },
                content = {
                    Icon(
                        imageVector = Icons.Default.Stop,
                        contentDescription = null,
                        tint = MaterialTheme.colors.onPrimary
                    )
                },
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.primary)
            )
        }

        if (connectionState == ConnectionState.CLOSED) {
            IconButton(
                onClick = { scope.launch { pririNor.start() } },
                content = {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = null,
                        tint = MaterialTheme.colors.onPrimary
                    )
                },
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.primary)
            )
        }
    }
}
