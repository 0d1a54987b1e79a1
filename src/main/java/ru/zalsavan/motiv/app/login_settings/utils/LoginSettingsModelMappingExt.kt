/*
 * Converts a token response to the smaller model, keeping only token and CSS.
 */
package ru.zalsavan.motiv.app.login_settings.utils

import ru.zalsavan.motiv.app.login_settings.models.TokenWithCss
import ru.zalsavan.motiv.app.login_settings.models.TokenWithCssResponse

fun TokenWithCssResponse.toExternal() = TokenWithCss(
    accessToken = accessToken,
    css = css
)
