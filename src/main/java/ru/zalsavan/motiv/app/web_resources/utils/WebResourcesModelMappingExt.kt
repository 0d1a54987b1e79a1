/*
 * Reduces a full token exchange reply to the smaller TokenExchange model.
 */
package ru.zalsavan.motiv.app.web_resources.utils

import ru.zalsavan.motiv.app.web_resources.models.TokenExchange
import ru.zalsavan.motiv.app.web_resources.models.TokenExchangeResponse

/**
 * Маппинг [TokenExchangeResponse] в [TokenExchange]
 */
fun TokenExchangeResponse.toExternal(): TokenExchange {
    // Expiry, scope and both token types are dropped; only the access token string is carried
    // over.
    return TokenExchange(
            accessToken = accessToken
    )
}
