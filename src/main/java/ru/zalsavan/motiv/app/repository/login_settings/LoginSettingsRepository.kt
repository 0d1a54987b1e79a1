/*
 * Contract for trading authorization, grant type and scope for a TokenWithCss, delivered as a
 * Flow.
 */
package ru.zalsavan.motiv.app.repository.login_settings

import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.login_settings.models.TokenWithCss

interface LoginSettingsRepository {
  fun getBlitzCssAttribute(authorization: String, grantType: String, scope: String): Flow<TokenWithCss>
}
