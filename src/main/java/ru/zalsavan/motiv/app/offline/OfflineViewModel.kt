/*
 * Exposes the repository's connectivity StateFlow, both as the flow itself and as a one-off
 * snapshot of its current value for callers such as a refresh action.
 */
package ru.zalsavan.motiv.app.offline

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import ru.zalsavan.motiv.app.repository.connectivity.ConnectivityRepository

class OfflineViewModel @Inject constructor(
    connectivityRepository: ConnectivityRepository
) : ViewModel() {

    private val isOnline: StateFlow<Boolean> = connectivityRepository.isConnected

    fun isOnline(): StateFlow<Boolean> {
        return isOnline
    }

    fun checkOnline(): Boolean {
        return isOnline.value
    }
}
