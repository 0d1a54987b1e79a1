/*
 * Decides how a tapped link is opened: links whose host belongs to the configured web-resource
 * sites get an access token first, and all other links open directly in an external app. For a
 * matching link, the link is stored in SavedStateHandle and a client-credentials token is
 * requested through AppAuth. That token is then exchanged via the repository, and
 * TokenExchangeCollector either hands the tokenized link to a callback or opens it in the browser.
 * Failures surface through errorState, which the UI reads and resets with clearErrorState.
 */
package ru.zalsavan.motiv.app.web_resources

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import net.openid.appauth.AuthorizationException
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

import ru.zalsavan.motiv.app.auth.utils.AppAuthConfiguration
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.appendAccessToken
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.repository.web_resources.OpeningWebResourcesRepository
import ru.zalsavan.motiv.app.utils.Constants

// Ключ ссылки на веб-ресурс
private const val LINK_VALUE = "link_value"

class OpeningWebResourcesViewModel @Inject constructor(
    private val repository: OpeningWebResourcesRepository,
    private val application: Application,
    @AuthSharedPreferences private val sharedPrefs: SharedPreferences,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * Internal so that TokenExchangeCollector can publish exchange errors; null means there is no
     * error to show.
     */
    internal val _errorState = MutableStateFlow<String?>(null)
    val errorState: StateFlow<String?> get() = _errorState.asStateFlow()

    fun clearErrorState() {
        _errorState.value = null
    }

    private fun getWebResourceSites(): List<String> =
        Constants.WEB_RESOURCE_SITE.split(",")

    private fun isWebResourceLink(link: String): Boolean {
        val host = Uri.parse(link).host?.lowercase() ?: return false
        val sites = getWebResourceSites() + Constants.WEB_RESOURCE_SHOP + Constants.WEB_RESOURCE_LK
        // A link matches a site when its host equals the site's host or is a subdomain of it, and
        // the trimmed site text also appears somewhere in the link.
        return sites.any { site ->
            val trimmed = site.trim()
            // A site written without a scheme, such as "example.com/path", parses with a null
            // host, so its host is cut from the raw text before the first '/' and ':'. Blank
            // entries give an empty host and are rejected by the next check.
            val siteHost = (Uri.parse(trimmed).host
                ?: trimmed.substringBefore('/').substringBefore(':')).lowercase()
            siteHost.isNotEmpty()
                    && (host == siteHost || host.endsWith(".$siteHost"))
                    && link.contains(trimmed)
        }
    }

    /**
     * No callback is passed here, so a successful token flow ends with TokenExchangeCollector
     * opening the browser. Non-matching links are launched straight away.
     */
    fun onResourceClicked(link: String) = viewModelScope.launch {
        when {
            isWebResourceLink(link) -> {
                saveLink(link)
                attemptGetToken()
            }
            else -> {
                createIntent(link).also(::startActivityWithIntent)
            }
        }
    }

    private fun saveLink(link: String) {
        // Kept in SavedStateHandle because the token callbacks read the link back later instead of
        // receiving it as an argument.
        savedStateHandle["link_value"] = link
    }

    private fun attemptGetToken(onComplete: ((String) -> Unit)? = null) {
        val tokenRequest = createTokenRequest()
        performTokenRequest(tokenRequest, onComplete)
    }

    private fun createTokenRequest(): TokenRequest {
        // Missing preferences become empty strings, so the request is still built and any
        // rejection comes back through handleTokenResponse.
        val clientId = sharedPrefs.getString("CLIENT_ID", null).orEmpty()
        val scope = sharedPrefs.getString("SCOPE", null).orEmpty()

        val requestBuilder = TokenRequest.Builder(
            AppAuthConfiguration.authServiceConfig,
            clientId
        ).apply {
            setGrantType("client_credentials")
            setScopes(scope)
        }
        return requestBuilder.build()
    }


    private fun performTokenRequest(tokenRequest: TokenRequest, onComplete: ((String) -> Unit)? = null) {
        val clientSecret = sharedPrefs.getString("CLIENT_SECRET", null).orEmpty()
        val authService = AppAuthConfiguration.getAuthService(application)

        // The AppAuth callback receives either an exception or a response. ClientSecretBasic sends
        // the client secret as HTTP Basic credentials.
        authService.performTokenRequest(tokenRequest, getClientAuthentication(clientSecret)) { response, ex ->
            handleTokenResponse(ex, response, onComplete)
        }
    }

    private fun getClientAuthentication(clientSecret: String): ClientAuthentication = ClientSecretBasic(clientSecret)

    private fun handleTokenResponse(
        exception: AuthorizationException?,
        response: TokenResponse?,
        onComplete: ((String) -> Unit)? = null
    ) {
        when {
            // On failure, or when the response has no token, only a caller that passed onComplete
            // hears back, and it receives the stored link without a token. With no callback, the
            // flow stops here.
            exception != null -> {
                exception.errorDescription?.let { Log.d("OpeningWebResourcesViewModel", "handleTokenResponse: $it") }
                onComplete?.invoke(savedStateHandle.get<String>("link_value") ?: "")
            }

            response?.accessToken != null -> {
                response.accessToken?.let {
                    exchangeTokenForWebResources(it, onComplete)
                }?: onComplete?.invoke(savedStateHandle.get<String>("link_value") ?: "")
            }

            else -> onComplete?.invoke(savedStateHandle.get<String>("link_value") ?: "")
        }
    }

    private fun exchangeTokenForWebResources(subjectToken: String, onComplete: ((String) -> Unit)? = null) =
        viewModelScope.launch {
            val link = savedStateHandle.get<String>("link_value") ?: ""
            val clientSecret = sharedPrefs.getString("CLIENT_SECRET", null).orEmpty()
            val clientId = sharedPrefs.getString("CLIENT_ID", null).orEmpty()
            val clientSecretBasic = getClientAuthentication(clientSecret)
            // The Basic Authorization header built from the client id and secret is passed to the
            // repository directly rather than through AppAuth.
            val headers = clientSecretBasic.getRequestHeaders(clientId)
            val authorizationHeader = headers["Authorization"].orEmpty()
            // Token exchange: the client-credentials token is the subject token, traded for an
            // opaque token carrying the two listed scopes.
            repository.exchangeTokenForWebResources(
                authorizationHeader,
                "urn:ietf:params:oauth:grant-type:token-exchange",
                "sso_www sso_shop",
                "opaque",
                "urn:ietf:params:oauth:token-type:access_token",
                subjectToken
            ).asResult().collect(TokenExchangeCollector(onComplete, link, this@OpeningWebResourcesViewModel))
        }

    /**
     * Called by TokenExchangeCollector when no callback was given.
     */
    internal fun openLinkWithTokenInBrowser(accessToken: String, link: String) {
        link.appendAccessToken(accessToken).let(::createIntent).also(::startActivityWithIntent)
    }

    private fun createIntent(link: String) =
        Uri.parse(link).let { uri ->
            Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }
        }

    /**
     * Unlike onResourceClicked, this hands the final URL to the caller instead of launching it.
     * Non-matching links are returned unchanged at once.
     */
    fun getProcessedUrl(link: String, onComplete: (String) -> Unit) =
        when {
            isWebResourceLink(link) -> {
                saveLink(link)
                attemptGetToken(onComplete)
            }

            else -> onComplete(link)
        }

    private fun startActivityWithIntent(intent: Intent) {
        val context = getApplication<Application>().applicationContext
        try {
            // Needed because startActivity is called on the application context rather than on an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {

            Log.e(
                "IntentError",
                "No Activity found to handle the intent: $intent"
            )

            // A link with no handler is reported to the UI through errorState instead of crashing
            // the app.
            _errorState.value = "Нет приложения, способного обработать открытие ссылки"
        }
    }
}
