/*
 * Defines the chat palette, light and dark Material typographies, shapes and a set of extended
 * text styles, plus the AppTheme composable that installs them. AppTheme builds an
 * ExtendedTypography, provides it through LocalExtendedTypography, then wraps content in
 * MaterialTheme and a Surface. It picks colors and typography by darkTheme. AppTheme.typography
 * reads LocalExtendedTypography.current, so it returns these custom styles only inside this
 * composable. Anywhere else it gets the fallback of five TextStyle.Default values.
 */
@file:JvmName("AppThemeKt")

package ru.zalsavan.motiv.app.chat.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Surface
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.zalsavan.motiv.app.R

/**
 * bodyOrange in the extended styles uses PrimaryLight directly, in both light and dark mode.
 */
val PrimaryLight = Color(0xFFF37021)
val PrimaryDark = Color(0xCCF37021)
private val Secondary = Color(0xFF696969)

val MessageListBackgroundLight = Color(0xFFEEEDEA)
val MessageListBackgroundDark = Color(0xFF333333)

val outMessageBackgroundLight = Color(0xFFFFFFFF)
val outMessageBackgroundDark = Color(0xFF2C2D35)

val inMessageBackgroundLight = Color(0xFFEFDBCC)
val inMessageBackgroundDark = Color(0xFF93522A)

val HeaderBackgroundLight = Color(0xFFFAFAF9)
val HeaderBackgroundDark = Color(0xFF191919)

/**
 * Light-palette primary is built from this alias, so changing PrimaryLight also changes the light
 * Material primary and the bodyOrange color.
 */
val MessageInputIconTintLight = PrimaryLight
val MessageInputIconTintDark = Color(0x80DADADA)

/**
 * These reach text only through body1 of the matching typography.
 */
private val textPrimaryLight = Color(0xFF3F3F3F)
private val textPrimaryDark = Color(0xFFDADADA)

val textSecondaryLight = Color(0xFF888888)
val textSecondaryDark = Color(0xFFDADADA)

/**
 * Used by subtitle2 in both typographies and by titleSmall in the extended styles, whatever the
 * theme.
 */
private val textSubtitle = Color(0xFFB4B4B4)

/**
 * Slots not named here keep the Material defaults of lightColors/darkColors; onPrimary is white in
 * both palettes.
 */
private val LightColors = lightColors(primary = MessageInputIconTintLight, secondary = Secondary, onPrimary = Color.White)
private val DarkColors = darkColors(primary = PrimaryDark, secondary = Secondary, onPrimary = Color.White)

/**
 * Light and dark typographies differ only in the colors of body1 and caption, so edits to sizes or
 * weights must be made in both. h6, body2 and subtitle1 set no color, so their text takes the
 * current content color. Slots not listed keep Material defaults.
 */
val typographyLight = Typography(
    h6 = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
    ),
    body1 = TextStyle(
        color = textPrimaryLight,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default),
    body2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default
    ),
    subtitle1 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    ),
    subtitle2 = TextStyle(
        color = textSubtitle,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default),
    caption = TextStyle(
        color = textSecondaryLight,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default)
)

val typographyDark = Typography(
    h6 = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
    ),
    body1 = TextStyle(
        color = textPrimaryDark,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default),
    body2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default
    ),
    subtitle1 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    ),
    subtitle2 = TextStyle(
        color = textSubtitle,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default),
    caption = TextStyle(
        color = textSecondaryDark,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default)
)

/**
 * Shared by both themes; large components get square corners.
 */
val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)

/**
 * Static local: a new provided value recomposes the whole subtree rather than only its readers.
 */
val LocalExtendedTypography = staticCompositionLocalOf {
    ExtendedTypography(
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default
    )
}

/**
 * darkTheme defaults to the system setting at composition time, and callers can override it.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {

    // Rebuilt on every recomposition of AppTheme. It ignores darkTheme, so these colors stay the
    // same in dark mode, such as the fixed text color of body and title.
    val extendedTypography = ExtendedTypography(
        body = TextStyle(
            color = Color(0xFF000000),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.roboto))
        ),
        title = TextStyle(
            color = Color(0xFF000000),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.roboto_bold))
        ),
        bodyWhite = TextStyle(
            color = Color(0xFFffffff),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.roboto_bold))
        ),
        bodyOrange = TextStyle(
            color = PrimaryLight,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.roboto))
        ),
        titleSmall = TextStyle(
            color = textSubtitle,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default),
    )
    // Provider sits outside MaterialTheme so both the theme and content see the extended styles.
    CompositionLocalProvider(LocalExtendedTypography provides extendedTypography) {
        MaterialTheme(
            colors = if (darkTheme) DarkColors else LightColors,
            typography = if (darkTheme) typographyDark else typographyLight,
            shapes = shapes
        ) {
            // Surface paints the theme surface color and sets the content color that uncolored
            // text styles fall back to.
            Surface(content = content)
        }
    }
}
