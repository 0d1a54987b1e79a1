/*
 * Keeps the Polls screen state in one StateFlow and fills it from two use-case flows: the poll
 * list, and a banner path looked up by the region id saved in auth preferences. Each loader and
 * navigation method launches its own coroutine in viewModelScope and returns its Job, so calls are
 * not ordered against each other. Both loaders write the shared error field, which errorShown
 * resets.
 */
package ru.zalsavan.motiv.app.polls.screens.polls

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.destinations.PollsDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.polls.models.Poll
import ru.zalsavan.motiv.app.polls.usecases.GetBannerPathUseCase
import ru.zalsavan.motiv.app.polls.usecases.GetPollsUseCase
import ru.zalsavan.motiv.app.states.main.Result

/**
 * The ViewModel for Polls.
 */
class PollsViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
    @AuthSharedPreferences private val sharedPreferences: SharedPreferences,
    private val getBannerPathUseCase: GetBannerPathUseCase,
    private val getPollsUseCase: GetPollsUseCase
) : ViewModel() {

    /**
     * Every change goes through update, which applies each change atomically, so the polls and
     * banner collectors can each change their own field without losing the other's.
     */
    private val _uiState = MutableStateFlow(PollsViewState())
    val uiState: StateFlow<PollsViewState> = _uiState.asStateFlow()

    /**
     * Each call starts a new collection; a second call without cancelling the returned Job leaves
     * two collectors writing the same state.
     */
    fun getPolls(): Job = viewModelScope.launch {
        getPollsUseCase.execute()
            .asResult()
            .collect { result ->
                _uiState.update {
                    // Loading leaves state unchanged; a success replaces polls and clears any
                    // error, while an error keeps the last polls and sets only error.
                    when (result) {
                        is Result.Loading -> it
                        is Result.Success -> it.copy(polls = result.data, error = null)
                        is Result.Error -> it.copy(error = result.exception)
                    }
                }
            }
    }

    fun getBannerPath(): Job = viewModelScope.launch {
        // Falls back to region id 0 when nothing is stored under "region".
        val userRegionId = sharedPreferences.getInt("region", 0)

        getBannerPathUseCase.execute(userRegionId)
            .asResult()
            .collect { result ->
                _uiState.update {
                    // As in getPolls, a success here also clears an error raised by the polls
                    // load.
                    when (result) {
                        is Result.Loading -> it
                        is Result.Success -> it.copy(bannerImagePath = result.data, error = null)
                        is Result.Error -> it.copy(error = result.exception)
                    }
                }
            }
    }

    fun errorShown(): Job = viewModelScope.launch {
        _uiState.update { it.copy(error = null) }
    }

    fun navigateToDetailScreen(poll: Poll): Job = viewModelScope.launch {
        appNavigator.navigateTo(PollsDestination.PollsDetailScreen(poll))
    }

    fun navigateBack(): Job = viewModelScope.launch {
        // The same destination is passed twice; AppNavigator.navigateTo decides how each argument
        // is used.
        appNavigator.navigateTo(
            PollsDestination.PollsMainScreen(),
            PollsDestination.PollsMainScreen()
        )
    }
}
