/*
 * Shows a full-screen loading state: a circular progress indicator in PrimaryLight, centered over
 * the app's background color resource, and a preview that renders it inside AppTheme.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.chat.components.PrimaryLight

@Composable
fun LoadingContent() {
    // fillMaxSize lets the background cover the whole parent, and contentAlignment centers the
    // indicator in both directions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.color_background)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = PrimaryLight
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LoadingScreenPreview() {
    AppTheme {
        LoadingContent()
    }
}
