/*
 * Runs sign-in with AppAuth in one of two ways. If stored client credentials exist, it requests a
 * client_credentials token right away; otherwise it waits for the enter button, which asks the
 * view model to register, and on RegistrationSuccess opens an authorization-code request in a
 * Custom Tab. The browser result returns through authorizationLauncher and is exchanged for a
 * token, and a token from either path goes to the view model. The view model's AuthCompleted state
 * then loads main page data and starts MainPageActivity. Screen changes come from
 * AuthViewModel.uiState, and dialogs share the single currentDialog slot, so a new dialog replaces
 * the old one.
 */
package ru.zalsavan.motiv.app.auth

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.auth.utils.AppAuthConfiguration
import ru.zalsavan.motiv.app.auth.utils.AuthStorage
import ru.zalsavan.motiv.app.databinding.FragmentAuthBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.observeWithLifecycle
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.main.MainPageViewModel
import ru.zalsavan.motiv.app.offline.OfflineFragment
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen
import ru.zalsavan.motiv.app.states.Result
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.isConnect
import javax.inject.Inject

/**
 * Hilt injects sharedPrefs when the fragment attaches, so the field is already set when
 * onViewCreated starts every flow here.
 */
@AndroidEntryPoint
class AuthFragment : Hilt_AuthFragment(R.layout.fragment_auth) {

    private var _viewBinding: FragmentAuthBinding? = null
    /**
     * The binding exists only between onViewCreated and onDestroyView; reading viewBinding outside
     * that window, for example from a late token callback, throws NullPointerException.
     */
    private val viewBinding get() = _viewBinding!!


    /**
     * Holds CLIENT_ID, CLIENT_SECRET, SCOPE and the is_account_delete flag; missing string keys
     * are read as "" through the elvis fallbacks below.
     */
    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    /**
     * showRetryDialog and showErrorDialog dismiss whatever this slot holds before replacing it,
     * and AuthCompleted dismisses it, so at most one of those dialogs is tracked at a time.
     */
    private var currentDialog: AlertDialog? = null

    private val viewModel: AuthViewModel by viewModels()

    companion object {
        fun newInstance() = AuthFragment()
    }

    /**
     * Registered as a property initializer, because the Activity Result API needs launchers
     * registered before the fragment is started. RESULT_OK goes on to response parsing,
     * RESULT_CANCELED resets the UI, and any other code is ignored; result.data!! throws if an OK
     * result carries no Intent.
     */
    private val authorizationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when {
                result.resultCode == Activity.RESULT_OK -> handleAuthorizationResponse(result.data!!)
                result.resultCode == Activity.RESULT_CANCELED -> clearUiState()
            }
        }

    /**
     * Only an OK result from the date settings screen leads to logout; any other result code
     * leaves this screen as it is.
     */
    private val openDateTimeSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                logout()
            }
        }

    private fun clearUiState() {
        viewModel.clearUiState()
    }

    /**
     * An error carried in the redirect Intent stops processing before any response is parsed.
     * Otherwise the parsed response is exchanged for a token; if parsing yields null,
     * createExchangeTokenRequest returns null and no request is sent.
     */
    private fun handleAuthorizationResponse(data: Intent) {
        val error = AuthorizationException.fromIntent(data)
        when {
            error != null -> {
                handleAuthorizationError(error)
                return
            }
        }

        when {
            else -> {
                val authResponse = AuthorizationResponse.fromIntent(data)
                attemptGetToken(authorizationResponse = authResponse)
            }
        }
    }


    /**
     * Checks run in order, so error "invalid_client" wins even when the description also says
     * "Invalid ID Token". The chosen text also decides, inside showErrorDialog, whether OK opens
     * date settings or logs out.
     */
    private fun handleAuthorizationError(error: AuthorizationException) {
        val errorText = when {
            error.error == "invalid_client" -> getString(R.string.auth_error_invalid_client_text)
            error.errorDescription == "Invalid ID Token" -> getString(R.string.auth_error_invalid_id_token_text)
            else -> getString(R.string.auth_error_text)
        }
        showErrorDialog(errorText)
    }

    /**
     * isAuthorized true builds a client_credentials request from stored values, and false builds a
     * code exchange from the browser response. Only exceptions thrown while building or starting
     * the request reach the catch; failures of the network call itself arrive later in
     * handleTokenResponse.
     */
    private fun attemptGetToken(
        isAuthorized: Boolean = false, authorizationResponse: AuthorizationResponse? = null,
    ) {
        try {
            val request = when {
                isAuthorized -> createTokenRequest()
                else -> createExchangeTokenRequest(authorizationResponse)
            }

            request?.let { performTokenRequest(it) }

        } catch (e: Exception) {
            showErrorDialog(getString(R.string.auth_error_text))
        }
    }

    /**
     * Uses the client_credentials grant with CLIENT_ID and SCOPE read from sharedPrefs, so no user
     * interaction is involved.
     */
    private fun createTokenRequest(): TokenRequest {
        val clientId = sharedPrefs.getString("CLIENT_ID", null) ?: ""
        val scope = sharedPrefs.getString("SCOPE", null) ?: ""
        val authServiceConfig = AppAuthConfiguration.authServiceConfig

        return TokenRequest.Builder(authServiceConfig, clientId)
            .setGrantType("client_credentials")
            .setScopes(scope)
            .build()
    }


    private fun createExchangeTokenRequest(authorizationResponse: AuthorizationResponse?): TokenRequest? {
        return authorizationResponse?.createTokenExchangeRequest()
    }

    /**
     * The secret comes from AuthStorage first, then from sharedPrefs. The callback runs
     * asynchronously, so handleTokenResponse can fire after the view has been destroyed.
     */
    private fun performTokenRequest(tokenRequest: TokenRequest) {
        val clientSecret = AuthStorage.getClientSecret() ?: sharedPrefs.getString("CLIENT_SECRET", null) ?: ""
        var clientId = AuthStorage.getClientId() ?: sharedPrefs.getString("CLIENT_ID", null) ?: ""
        val clientAuth = getClientAuthentication(clientSecret)

        Log.e("AuthFragment", "performTokenRequest")

        AppAuthConfiguration.getAuthService(requireContext())
            .performTokenRequest(tokenRequest, clientAuth) { response, exception ->
                handleTokenResponse(exception, response)
            }
    }

    /**
     * Drops a leading "Basic " and decodes the rest as UTF-8; for example, "Basic YWI6Y2Q=" gives
     * "ab:cd". Base64.decode throws IllegalArgumentException on malformed input.
     */
    private fun decodeBase64(encodedString: String): String {
        val base64String = encodedString.removePrefix("Basic ").trim()
        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
        return String(decodedBytes, Charsets.UTF_8)
    }

    /**
     * ClientSecretBasic sends the request's client id together with this secret in an HTTP Basic
     * Authorization header.
     */
    private fun getClientAuthentication(clientSecret: String): ClientAuthentication {
        return ClientSecretBasic(clientSecret)
    }


    /**
     * An exception takes priority over any response; with no exception and a null response,
     * handleTokenSuccess does nothing.
     */
    private fun handleTokenResponse(exception: AuthorizationException?, response: TokenResponse?) {
        when {
            exception != null -> handleTokenError(exception)
            else -> handleTokenSuccess(response)
        }
    }

    private fun handleTokenError(exception: AuthorizationException) {
        // Skipped when the fragment is detached, because getString and requireContext would throw.
        if (!isAdded) return
        // Matches on errorDescription. The retry reruns only the client_credentials path, which
        // does nothing if CLIENT_ID or CLIENT_SECRET is empty.
        if (exception.errorDescription == "Network error") {
            showRetryDialog { attemptGetTokenIfNeeded() }
            return
        }
        handleAuthorizationError(exception)
    }

    /**
     * Register parameters are saved before the token is handed over; a null accessToken is passed
     * on as "".
     */
    private fun handleTokenSuccess(response: TokenResponse?) {
        response?.let {
            saveRegisterParameters()
            completeAuth(it.accessToken ?: "")
        }
    }


    private fun saveRegisterParameters() {
        viewModel.saveRegisterParameters()
    }


    /**
     * The login container and the progress bar are always shown as opposites.
     */
    private fun updateUi(isSending: Boolean) = with(viewBinding) {
        containerLogin.isVisible = !isSending
        progressBar.isVisible = isSending
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding has to come first, because every step in setUpUi uses viewBinding or
        // viewLifecycleOwner.
        _viewBinding = FragmentAuthBinding.bind(view)
        setUpUi()
    }

    /**
     * The deletion notice is shown before any token attempt. observeAuthData attaches last, and
     * its collector runs only once the view lifecycle reaches STARTED, after all these calls have
     * returned.
     */
    private fun setUpUi() {
        checkingAccountDeletion()
        attemptGetTokenIfNeeded()
        setUpClicks()
        observeAuthData()
        setUpConfigurationInfo()
    }

    /**
     * The flag is reset right after showing, so the notice appears once per deletion. This dialog
     * is not stored in currentDialog, so later dialogs do not dismiss it.
     */
    private fun checkingAccountDeletion() {
        if (sharedPrefs.getBoolean("is_account_delete", false)) {
            val message = getString(R.string.account_deleted_message)
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.Motiv_App_MaterialAlertDialog
            ).apply {
                setMessage(message)
                setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            }.create().apply {
                show()
            }
            PreferenceHelper.set(
                sharedPrefs,
                "is_account_delete",
                false
            )
        }
    }

    /**
     * Both values must be non-empty, otherwise nothing happens and the screen waits for the enter
     * button. Unlike performTokenRequest, this reads only sharedPrefs and not AuthStorage.
     */
    private fun attemptGetTokenIfNeeded() {
        val clientId = sharedPrefs.getString("CLIENT_ID", null) ?: ""
        val clientSecret = sharedPrefs.getString("CLIENT_SECRET", null) ?: ""
        when {
            clientId.isNotEmpty() && clientSecret.isNotEmpty() -> {
                setLoadingState()
                attemptGetToken(isAuthorized = true)
            }
        }
    }

    private fun setLoadingState() {
        viewModel.setLoadingState()
    }

    private fun doRegister() {
        viewModel.doRegister()
    }

    /**
     * Registration results come back through uiState as RegistrationSuccess or Error, not through
     * a return value.
     */
    private fun setUpClicks() {
        viewBinding.btnEnter.setOnClickListener {
            doRegister()
        }
    }

    private fun checkInternetConnection() {
        viewModel.checkInternetConnection()
    }

    private fun observeAuthData() {
        // Collection pauses below STARTED, so states emitted while the view is stopped are handled
        // only after it restarts.
        viewModel.uiState.observeWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            Log.e("AuthFragment", "state: $state")
            when (state) {
                is AuthUiState.Idle -> updateUi(isSending = false)
                is AuthUiState.Error -> {
                    // Here a network error is matched on errorCode, while handleTokenError matches
                    // errorDescription. The retry rechecks connectivity and then tries the
                    // stored-credential path; errors with a null description show nothing.
                    if (state.error.errorCode == "Network error") {
                        showRetryDialog { checkInternetConnection(); attemptGetTokenIfNeeded() }
                    } else
                        state.error.errorDescription?.let {
                            showErrorDialog(it)
                        }
                }

                is AuthUiState.Loading -> updateUi(isSending = true)
                is AuthUiState.NetworkState -> {
                    // When offline, this fragment is replaced in main_container by
                    // OfflineFragment, so a later online state reaches a fragment that is being
                    // removed.
                    viewBinding.noInternetView.root.isVisible = !state.isOnline
                    if (state.isOnline)
                        attemptGetTokenIfNeeded()
                    else
                        openFragment(fragment = (OfflineFragment.newInstance(true)))

                }

                is AuthUiState.AuthCompleted -> {
                    currentDialog?.dismiss()
                    loadInitialData()
                    // Returns only from this invocation of the collector lambda; collection
                    // continues.
                    return@observeWithLifecycle
                }

                is AuthUiState.RegistrationSuccess -> {
                    val registerParams = state.registerParam
                    // Missing register parameters fall back to "". When offline, the retry
                    // dialog's OK runs authorization without rechecking connectivity, and the
                    // loading state is set in both branches.
                    val doAuthFun: () -> Unit = {
                        attemptAuthorization(
                            registerParams?.clientId ?: "",
                            registerParams?.redirectUri ?: "",
                            registerParams?.scope ?: ""
                        )
                    }
                    when {
                        isConnect(requireActivity()) -> doAuthFun()
                        else -> showRetryDialog { doAuthFun() }
                    }
                    setLoadingState()
                }

            }
        }
    }

    /**
     * The transaction is tagged with the fragment's simple class name, and commit() runs
     * asynchronously.
     */
    fun openFragment(fragment: Fragment) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.main_container, fragment, fragment.javaClass.simpleName).commit()
    }


    /**
     * Does nothing once the fragment is detached. The dialog is dismissed before onRetry runs, so
     * onRetry may open a new dialog.
     */
    private fun showRetryDialog(onRetry: () -> Unit) {
        if (isAdded) {
            currentDialog?.dismiss()
            currentDialog = MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog).apply {
                setMessage(getString(R.string.internet_connection_lost_error))
                setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()

                    onRetry()
                }
            }.create()
            currentDialog?.show()
        }
    }

    /**
     * The OK action depends on matching errorText against the invalid-ID-token string: a match
     * opens date settings, and any other text logs out. clearUiState runs as soon as the dialog is
     * shown, so the screen behind it returns to idle.
     */
    private fun showErrorDialog(errorText: String) {
        currentDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        currentDialog = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Motiv_App_MaterialAlertDialog
        ).apply {
            setMessage(errorText)
            setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                if (errorText == getString(R.string.auth_error_invalid_id_token_text))
                    openDateTimeSettings()
                else
                    logout()
            }
        }.create()
        currentDialog?.show()
        clearUiState()
    }

    private fun showErrorDialogTest(errorText: String) {
        currentDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        currentDialog = MaterialAlertDialogBuilder(
            requireContext(), R.style.Motiv_App_MaterialAlertDialog
        ).apply {
            setMessage(errorText)
            setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                logout()
            }
        }.create()

        currentDialog?.show()
        clearUiState()
    }

    /**
     * The outcome is handled by openDateTimeSettingsLauncher.
     */
    private fun openDateTimeSettings() {
        val dateTimeSettingsIntent = Intent(Settings.ACTION_DATE_SETTINGS)
        openDateTimeSettingsLauncher.launch(dateTimeSettingsIntent)
    }

    /**
     * Auth data is cleared before the restart, so SplashScreen starts without the stored
     * credentials.
     */
    private fun logout() {
        PreferenceHelper.clearAuthData(requireContext())
        restartApp()
    }

    private fun restartApp() {
        // NEW_TASK with CLEAR_TASK replaces the whole task, so the user cannot navigate back to
        // this screen.
        val intent = Intent(requireActivity(), SplashScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        requireActivity().startActivity(intent)
    }

    private fun attemptAuthorization(clientId: String, redirectUri: String, scope: String) {
        try {
            // Checks that some app can view an http URI before using a Custom Tab; if none can,
            // the no-browser error is shown.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            if (browserIntent.resolveActivity(requireContext().packageManager) == null) {
                showErrorDialog(getString(R.string.no_browser_error))
                return
            }
            // Adds access_type=online as an extra query parameter alongside the code response type
            // and the login prompt.
            val prompt: MutableMap<String, String> = HashMap()
            prompt["access_type"] = "online"

            val builder = AuthorizationRequest.Builder(
                AppAuthConfiguration.authServiceConfig,
                clientId,
                "code",
                redirectUri.toUri()
            ).apply {
                setScopes(scope)
                setAdditionalParameters(prompt)
                setPrompt("login")
            }

            val authRequest = builder.build()

            val colorPrimaryDark = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
            // The same toolbar colour is used for both the light and the dark scheme.
            val customTabsBuilder = CustomTabsIntent.Builder().apply {
                setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(colorPrimaryDark)
                        .build()
                )
                setColorSchemeParams(
                    CustomTabsIntent.COLOR_SCHEME_DARK,
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(colorPrimaryDark)
                        .build()
                )
            }

            val customTabsIntent = customTabsBuilder.build()
            launchForResult(
                AppAuthConfiguration.getAuthService(requireContext())
                    .getAuthorizationRequestIntent(authRequest, customTabsIntent)
            )
        } catch (e: Exception) {
            // Any exception while building or launching the request is logged and reported with
            // the generic auth error.
            Log.e("AuthFragment", "Authorization failed", e)
            showErrorDialog(getString(R.string.auth_error_text))
        }
    }


    private fun launchForResult(authIntent: Intent) {
        authorizationLauncher.launch(authIntent)
    }

    private fun completeAuth(token: String) {
        viewModel.completeAuth(token, "blitz")
    }

    private fun loadInitialData() {
        // The delegate scopes MainPageViewModel to this fragment. A new observer is registered
        // each time AuthCompleted is handled, and every Success starts MainPageActivity.
        val viewModel: MainPageViewModel by viewModels()

        viewModel.mainInfoLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    updateUi(isSending = false)
                    openNewActivity()
                }

                is Result.Error -> {
                    updateUi(isSending = false)
                    showErrorDialog(it.errorMessage)
                }

                is Result.Loading -> {
                    updateUi(isSending = true)
                }
            }
        }
        viewModel.loadMainInfo()
    }

    private fun openNewActivity() {
        val intent = Intent(requireActivity(), MainPageActivity::class.java).apply {
            // Forwards the host activity's deepLink extra, which is null when absent; CLEAR_TASK
            // with NEW_TASK removes this task.
            putExtra("deepLink", requireActivity().intent.getStringExtra("deepLink"))
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        requireActivity().startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here keeps the destroyed view from being held while the fragment
        // instance lives on.
        _viewBinding = null
    }


    private fun setUpConfigurationInfo() {
    }
}
