/*
 * Holds two read-only state streams: uiState follows the app update lookup, and networkState
 * mirrors connectivity. Each changes only after its method is called, and the returned Job runs in
 * viewModelScope.
 */
package ru.zalsavan.motiv.app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.repository.connectivity.ConnectivityRepository
import ru.zalsavan.motiv.app.repository.main.MainRepository
import ru.zalsavan.motiv.app.states.main.Result

@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: MainRepository,
    connectivityRepository: ConnectivityRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow<MainUiState>(MainUiState.Idle)
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()

    /**
     * Stays null until checkInternetConnection starts collecting, so null means unknown rather
     * than offline.
     */
    private val _networkState = MutableStateFlow<Boolean?>(null)
    val networkState: StateFlow<Boolean?> = _networkState.asStateFlow()

    private val isOnline: StateFlow<Boolean> = connectivityRepository.isConnected

    fun checkInternetConnection(): Job = viewModelScope.launch {
        // StateFlow hands its current value at once, so networkState is set as soon as collection
        // starts; collecting never completes by itself.
        isOnline.collect { _networkState.value = it }
    }

    fun getMobileAppUpdateInfo(): Job = viewModelScope.launch {
        repository.getMobileAppUpdateInfo().asResult().collect { result ->
            _uiState.update {
                // The previous state is ignored: a failed lookup becomes NavigateToAuth, a
                // successful one passes its data to NavigateToStub.
                when (result) {
                    is Result.Loading -> MainUiState.Loading
                    is Result.Success -> MainUiState.NavigateToStub(result.data)
                    is Result.Error -> MainUiState.NavigateToAuth
                }
            }
        }
    }

}
