/*
 * Holds two composable lambdas as internal properties, so the same instances are reused on each
 * recomposition rather than rebuilt.
 */
package ru.zalsavan.motiv.app.cashback.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQScreen

// Composable lambdas shared by CashbackMainContent, created once.
object ComposableSingletonsCashbackMainContentKt {

    /**
     * The arrow mirrors in right-to-left layouts; the null contentDescription leaves it unlabelled
     * for accessibility services.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }

    /**
     * Navigation destination content that ignores its back stack entry and always shows
     * CashbackFAQScreen.
     */
    internal val faqDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CashbackFAQScreen()
    }
}
