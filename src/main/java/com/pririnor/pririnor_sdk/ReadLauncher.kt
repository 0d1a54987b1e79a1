/*
 * Launches MarkOutAsRead on a new unconfined coroutine, so a non-suspending caller can trigger it
 * without waiting.
 */
package com.pririnor.pririnor_sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ReadLauncher(private val desk: PririNor) {
    operator fun invoke() {
        CoroutineScope(Dispatchers.Unconfined).launch {
            MarkOutAsRead(desk).invoke()
        }
    }
}
