/*
 * Composable that stacks a centered top app bar above caller content in a column filling all
 * available space. The title uses a fixed 16sp Roboto style, with its colour taken from resources.
 * The navigation icon, optional actions and bar colours are passed straight to the bar. The bar's
 * window insets are zeroed, so any status bar spacing must come from the caller's modifier or a
 * parent.
 */
package ru.zalsavan.motiv.app.reusable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenWithHeader(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable (RowScope.() -> Unit)? = null,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    content: @Composable () -> Unit
) {
    // fillMaxSize is appended to the caller's modifier, so the column always takes the whole
    // available area whatever modifier is passed.
    Column(modifier = modifier.fillMaxSize()) {
        // The bar always gets an actions lambda: it calls the nullable actions in the bar's
        // RowScope when it is set and otherwise leaves that slot empty.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = title,
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 22.sp, // Интерлиньяж (высота строки)
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontWeight = FontWeight(weight = 400),
                        color = colorResource(R.color.primary_text_color),
                        letterSpacing = 0.sp,
                    ),
                )
            },
            navigationIcon = navigationIcon,
            actions = { actions?.invoke(this) },
            windowInsets = WindowInsets(0.dp), // Отключаем отступы системы
            colors = colors,
        )

        // The content is emitted after the bar, so the column places it directly below. No weight
        // is applied, so the content's own modifiers decide its height.
        content()
    }
}
