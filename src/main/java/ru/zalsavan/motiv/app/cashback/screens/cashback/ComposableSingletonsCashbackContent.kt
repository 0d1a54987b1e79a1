/*
 * Draws CashbackContent with no loaded data (two nulls and an empty list) inside a Box painted
 * with the app background colour and aligned to the top-start corner.
 */
package ru.zalsavan.motiv.app.cashback.screens.cashback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import ru.zalsavan.motiv.app.R

@Composable
fun CashbackContentPreview() {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.color_background)),
        contentAlignment = Alignment.TopStart
    ) {
        // All four trailing lambdas do nothing, so any interaction in this render changes no
        // state.
        CashbackContent(context, null, null, listOf(), {}, {}, {}, {})
    }
}
