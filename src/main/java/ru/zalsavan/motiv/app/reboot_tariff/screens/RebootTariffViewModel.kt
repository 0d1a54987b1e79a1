/*
 * Backs the reboot-tariff screen. It loads tariff data and activates services through use cases,
 * turning each Result emission into a single uiState. It also copies a countdown text kept in
 * SharedPreferences into timerState. On construction it reads the stored end time and text, then
 * registers a listener so later writes to the text key reach timerState. The countdown itself runs
 * in a WorkManager TimerWorker, which the view model only enqueues.
 */
package ru.zalsavan.motiv.app.reboot_tariff.screens

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.zalsavan.motiv.app.di.TempValueSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.reboot_tariff.usecases.ActivateServiceUseCase
import ru.zalsavan.motiv.app.reboot_tariff.usecases.GetRebootTariffUseCase
import ru.zalsavan.motiv.app.models.ErrorResponse
import ru.zalsavan.motiv.app.states.main.Result
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.TimerWorker

internal class RebootTariffViewModel @Inject constructor(
    private val getRebootTariffUseCase: GetRebootTariffUseCase,
    private val activateServiceUseCase: ActivateServiceUseCase,
    private val application: Application,
    @TempValueSharedPreferences private val sharedPreferences: SharedPreferences
) : AndroidViewModel(application) {

    private val _uiState: MutableStateFlow<RebootTariffViewState> =
        MutableStateFlow(RebootTariffViewState.Idle)
    val uiState: StateFlow<RebootTariffViewState> = _uiState.asStateFlow()

    private val _timerState =
        MutableStateFlow<String?>(null)
    /**
     * Null means there is nothing to show: no value was restored, the stored end time has passed,
     * or the text key was removed.
     */
    val timerState: StateFlow<String?> = _timerState.asStateFlow()


    init {
        // Restoring comes first so the starting value is set before listener-driven updates begin.
        restoreTimerState()
        observeTimerStateChanges()
    }

    private fun restoreTimerState() {
        // A missing end time yields -1, so the current time is past it and the expired branch
        // runs, resetting both keys.
        val endTime = sharedPreferences.getLong("end_time", -1)
        val remainingTime = sharedPreferences.getString("formatted_remaining_time", null)

        if (endTime != null) {
            // Compares wall-clock milliseconds. The saved text is shown only while the end time
            // lies ahead, and it is the last value written, not recomputed from the end time.
            if (System.currentTimeMillis() >= endTime) {
                PreferenceHelper.set(sharedPreferences, "end_time", null)
                PreferenceHelper.set(sharedPreferences, "formatted_remaining_time", null)
                _timerState.value = null
            } else {
                _timerState.value = remainingTime
            }
        }
    }

    // SharedPreferences holds its listeners only weakly, so the view model keeps this one alive.
    private lateinit var timerStateListener: SharedPreferences.OnSharedPreferenceChangeListener

    private fun observeTimerStateChanges() {
        // Only changes to the formatted text key update timerState. Changes to end_time are
        // ignored, so expiry is checked only at construction.
        timerStateListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "formatted_remaining_time" -> {
                    _timerState.value =
                        sharedPreferences.getString("formatted_remaining_time", null)
                }
            }
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(timerStateListener)
    }

    fun getRebootTariff(): Job =
        viewModelScope.launch {
            // Each emission replaces the whole state, so a Loading emission drops previously
            // loaded data until Success or Error arrives.
            getRebootTariffUseCase.execute().asResult().collect { result ->
                _uiState.update {
                    when (result) {
                        is Result.Loading -> {
                            RebootTariffViewState.LoadingState
                        }

                        is Result.Error -> {
                            RebootTariffViewState.ErrorState(result.exception)
                        }

                        is Result.Success -> {
                            RebootTariffViewState.RebootTariffDataState(result.data)
                        }
                    }
                }
            }
        }

    fun activateService(serviceId: Int): Job =
        viewModelScope.launch {
            activateServiceUseCase.execute(serviceId).asResult().collect { result ->
                _uiState.update {
                    when (result) {
                        is Result.Loading -> {
                            RebootTariffViewState.LoadingState
                        }

                        is Result.Error -> {
                            RebootTariffViewState.ErrorState(result.exception)
                        }

                        is Result.Success -> {
                            // A successful call is not enough on its own: only this exact status
                            // text counts as activation, and any other status becomes ErrorState.
                            if (result.data.status == "Услуга успешно подключена") {
                                RebootTariffViewState.ServiceActivatedState
                            } else {
                                RebootTariffViewState.ErrorState(ErrorResponse("", ""))
                            }
                        }
                    }
                }
            }
        }

    /**
     * Each call enqueues a separate one-time TimerWorker with the duration as input. Nothing here
     * cancels an earlier request or sets timerState, which changes only through the preference
     * listener.
     */
    fun startTimer(duration: Long) {
        val workRequest = OneTimeWorkRequestBuilder<TimerWorker>()
            .setInputData(workDataOf("duration" to duration))
            .build()
        WorkManager.getInstance(application.applicationContext).enqueue(workRequest)
    }

    /**
     * Resets to Idle from any state, including loaded data or activation success, not just from
     * errors.
     */
    fun clearErrorState(): Job =
        viewModelScope.launch {
            _uiState.update {
                RebootTariffViewState.Idle
            }
        }
}
