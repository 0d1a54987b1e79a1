/*
 * Holds three composable lambdas that each draw a Material icon: two show the auto-mirrored back
 * arrow and one shows a close cross.
 */
package ru.zalsavan.motiv.app.special_offer.screens.main

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSpecialOfferMainContentKt {
    /**
     * A null contentDescription marks each icon as decorative, so accessibility services skip it.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }

    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }

    val lambda3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null
        )
    }
}
