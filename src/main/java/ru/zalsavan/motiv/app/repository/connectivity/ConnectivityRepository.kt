/*
 * Tracks whether the device should be treated as online by joining two states: whether the system
 * reports any Wi-Fi or cellular network with internet capability, and the result of an HTTP HEAD
 * probe to a fixed URL. A system network callback, registered once at construction, updates the
 * network state and starts a probe when a network appears or becomes validated. Both states are
 * combined into isConnected, which is shared eagerly in the application scope.
 */
package ru.zalsavan.motiv.app.repository.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.di.ApplicationScope

@Singleton
class ConnectivityRepository @Inject constructor(
    @ApplicationContext context: Context,
    @ApplicationScope private val appScope: CoroutineScope
) {
    private companion object {
        private const val TAG = "ConnectivityRepo"
        private const val CHECK_URL = "https://status-check.example/"
    }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Системное состояние
    private val _isNetworkAvailable = MutableStateFlow(false)

    // Доменное состояние
    private val _domainState = MutableStateFlow<DomainState>(DomainState.Checking)

    private sealed class DomainState {
        object Checking : DomainState()
        object Available : DomainState()
        object Unavailable : DomainState()
    }

    /**
     * A present network alone counts as connected; without one, the result is true while a probe
     * is pending or has succeeded. For example, network=false with Unavailable gives false, while
     * network=false with Checking gives true. Until the combine first runs, readers see the
     * initial true.
     */
    val isConnected: StateFlow<Boolean> =
        combine(_isNetworkAvailable, _domainState) { network, domainState ->

            // наличие сети само по себе считается подключением
            val result = network || domainState == DomainState.Available || domainState == DomainState.Checking

            Log.d(TAG, "combine → network=$network, domain=$domainState, isConnected=$result")
            result
        }
            .stateIn(appScope, SharingStarted.Eagerly, true)

    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    /**
     * Holds every network reported available, so losing one of several, such as Wi-Fi while
     * cellular remains, does not clear the network state.
     */
    private val availableNetworks = ConcurrentHashMap.newKeySet<Network>()

    private val callback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            Log.d(TAG, "onAvailable()")
            availableNetworks.add(network)
            _isNetworkAvailable.value = true

            // при появлении сети — проверить домен
            checkDomain("onAvailable")
        }

        override fun onLost(network: Network) {
            Log.d(TAG, "onLost()")
            availableNetworks.remove(network)
            if (availableNetworks.isNotEmpty()) return
            _isNetworkAvailable.value = false

            // домен тоже недоступен
            _domainState.value = DomainState.Unavailable
        }

        override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
            val validated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            Log.d(TAG, "onCapabilitiesChanged(validated=$validated)")

            if (validated) {
                // сеть подтверждена → проверяем домен
                checkDomain("onCapabilitiesChanged(validated=true)")
            }
        }
    }

    /**
     * Runs after the fields above are initialized, as Kotlin does in declaration order, so the
     * manager, request and callback exist when registration happens.
     */
    init {
        Log.d(TAG, "registerNetworkCallback()")
        connectivityManager.registerNetworkCallback(networkRequest, callback)
    }

    private fun checkDomain(reason: String) {
        Log.d(TAG, "checkDomain() reason=$reason")

        // Each call launches its own probe on the IO dispatcher, marking the state Checking first
        // so isConnected stays true until the probe finishes.
        appScope.launch(Dispatchers.IO) {
            _domainState.value = DomainState.Checking

            val ok = isSiteAvailable()
            Log.d(TAG, "checkDomain result=$ok")

            _domainState.value =
                if (ok) DomainState.Available else DomainState.Unavailable
        }
    }

    private fun isSiteAvailable(): Boolean {
        return try {
            Log.d(TAG, "HEAD $CHECK_URL")

            val conn = (URL(CHECK_URL).openConnection() as HttpURLConnection).apply {
                connectTimeout = 3000
                readTimeout = 3000
                requestMethod = "HEAD"
                instanceFollowRedirects = true
            }

            conn.connect()
            val code = conn.responseCode

            Log.d(TAG, "HEAD responseCode=$code")

            // Any 2xx or 3xx code counts as reachable, so 301 passes and 404 fails; a connect or
            // read taking over 3000 ms, or any other exception, yields false.
            code in 200..399
        } catch (e: Exception) {
            Log.e(TAG, "HEAD error", e)
            false
        }
    }
}
