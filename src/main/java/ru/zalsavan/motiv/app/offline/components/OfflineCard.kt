/*
 * Supplies the shared card container for the offline screen, with a soft black shadow and a themed
 * background color.
 */
package ru.zalsavan.motiv.app.offline.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import ru.zalsavan.motiv.app.R

/**
 * The offline screen's card. Its own elevation is zero and depth comes only from the shadow
 * modifier; both use the 12 dp shape, so the shadow's outline matches the card corners.
 */
@Composable
internal fun OfflineCard(content: @Composable ColumnScope.() -> Unit) {
    // Modifier.shadow gives a 20 dp shadow with an opaque ambient color and a quarter-alpha spot
    // color. The card's zero elevation means the card adds no second shadow of its own.
    Card(
        modifier = Modifier.shadow(
            elevation = 20.dp,
            shape = RoundedCornerShape(12.dp),
            ambientColor = Color.Black.copy(alpha = 1f),
            spotColor = Color.Black.copy(alpha = 0.25f)
        ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.card_background_color)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        content = content
    )
}
