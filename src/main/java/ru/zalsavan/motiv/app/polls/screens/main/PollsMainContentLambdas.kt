/*
 * Provides a shared composable slot lambda that draws the back arrow, which flips automatically in
 * right-to-left layouts.
 */
package ru.zalsavan.motiv.app.polls.screens.main

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * The null content description makes accessibility services treat this icon as decorative.
 */
internal val backArrowIcon:
    @Composable
    () -> Unit =
        {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
