/*
 * Suspends while the Material 3 sheet hides, so it must run inside a coroutine.
 */
package ru.zalsavan.motiv.app.payments

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
