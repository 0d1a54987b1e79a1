/*
 * Drives the cashback screen by turning use-case flows into a single CashbackViewState stream that
 * the UI observes through uiState. loadCashbackScreenData merges the banner path, the FAQ list and
 * the user's cashback into one content or error state. activateService and disableService each
 * collect one use-case flow and map every Result to loading, error or an enabled/disabled state,
 * replacing whatever the screen showed before. The methods share only _uiState, and whichever
 * coroutine writes last decides the visible state. Navigation calls go to AppNavigator inside
 * viewModelScope.
 */
package ru.zalsavan.motiv.app.cashback.screens.cashback

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.cashback.models.Cashback
import ru.zalsavan.motiv.app.cashback.models.FAQ
import ru.zalsavan.motiv.app.cashback.usecases.ActivateServiceUseCase
import ru.zalsavan.motiv.app.cashback.usecases.DisableServiceUseCase
import ru.zalsavan.motiv.app.cashback.usecases.GetCashbackBannerPathUseCase
import ru.zalsavan.motiv.app.cashback.usecases.GetCashbackUseCase
import ru.zalsavan.motiv.app.cashback.usecases.GetFAQListUseCase
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.destinations.CashbackDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.states.main.Result

class CashbackViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
    @AuthSharedPreferences private val sharedPreferences: SharedPreferences,
    private val getCashbackBannerPathUseCase: GetCashbackBannerPathUseCase,
    private val getCashbackUseCase: GetCashbackUseCase,
    private val activateServiceUseCase: ActivateServiceUseCase,
    private val disableServiceUseCase: DisableServiceUseCase,
    private val getFAQListUseCase: GetFAQListUseCase
) : ViewModel() {

    /**
     * Starts as Idle; clearState returns it there, and every other method overwrites it without
     * reading the previous value.
     */
    private val _uiState: MutableStateFlow<CashbackViewState> = MutableStateFlow(CashbackViewState.Idle)
    val uiState: StateFlow<CashbackViewState> get() = _uiState.asStateFlow()

    /**
     * Запрос пути на баннер и получения данных о кэшбэке у пользователя и API FAQ
     */
    fun loadCashbackScreenData(): Job = viewModelScope.launch {

        // Set before any flow is built, so the UI shows loading until combine produces its first
        // value.
        _uiState.value = CashbackViewState.LoadingState

        // Falls back to 0 when no region has been stored in the auth preferences.
        val region = sharedPreferences.getInt(
            "region",
            0
        )

        val bannerPathFlow = getCashbackBannerPathUseCase.execute(region).asResult()
        val faqListFlow = getFAQListUseCase.execute(systemName = "cashback").asResult()
        val getUserCashbackFlow = getCashbackUseCase.execute().asResult()

        // Combine waits until each of the three flows has emitted once, then reruns the lambda on
        // every later emission from any of them. The terminal collect() suspends this coroutine
        // until all three flows complete.
        combine(
            bannerPathFlow,
            faqListFlow,
            getUserCashbackFlow
        ) { bannerPathResult: Result<String>, faqListResult: Result<List<FAQ>>, getUserCashbackResult: Result<Cashback> ->
            when {
                // Errors are checked in a fixed order (banner, then FAQ, then cashback), so only
                // the first failing source is reported. A non-Error result, including Loading,
                // falls through to the else branch, where the as? casts turn it into null or an
                // empty list.
                bannerPathResult is Result.Error -> {
                    _uiState.value = CashbackViewState.ErrorState(error = bannerPathResult.exception)
                }
                faqListResult is Result.Error -> {
                    _uiState.value = CashbackViewState.ErrorState(error = faqListResult.exception)
                }
                getUserCashbackResult is Result.Error -> {
                    _uiState.value =
                        CashbackViewState.ErrorState(error = getUserCashbackResult.exception)
                }
                else -> {
                    // Сохранение данных полученной от расположения на бэкенде картинки
                    val bannerPath = (bannerPathResult as? Result.Success)?.data

                    // Сохранение списка часто задаваемых вопросов (FAQ) из первой полученной категории
                    val faqList =
                        ((faqListResult as? Result.Success)?.data)?.firstOrNull()?.questions
                            ?: emptyList()

                    // Сохранение данных об участии пользователя в услуге кэшбэка
                    val userCashback = (getUserCashbackResult as? Result.Success)?.data


                    // bannerPath and userCashback can be null here when their result was not a
                    // Success.
                    _uiState.value = CashbackViewState.ContentState(
                        bannerImagePath = bannerPath,
                        faqList = faqList,
                        cashback = userCashback
                    )
                }
            }
        }.collect()
    }

    fun activateService(serviceId: Int): Job = viewModelScope.launch {
        // Each emission of the use-case flow produces a new state, so a Loading result followed by
        // a Success shows LoadingState and then CashbackEnabled.
        activateServiceUseCase.execute(serviceId).asResult().collect { activateServiceResult ->
            _uiState.update {
                when (activateServiceResult) {
                    is Result.Error -> {
                        CashbackViewState.ErrorState(error = activateServiceResult.exception)
                    }
                    is Result.Loading -> {
                        CashbackViewState.LoadingState
                    }
                    is Result.Success -> {
                        // Replaces any ContentState, so the screen's data has to be loaded again
                        // to show content after activation.
                        CashbackViewState.CashbackEnabled
                    }
                }
            }
        }
    }

    fun disableService(serviceId: Int): Job = viewModelScope.launch {
        // Mirrors activateService, differing only in the use case it calls and in ending with
        // CashbackDisabled.
        disableServiceUseCase.execute(serviceId).asResult().collect { disableServiceResult ->
            _uiState.update {
                when (disableServiceResult) {
                    is Result.Error -> {
                        CashbackViewState.ErrorState(error = disableServiceResult.exception)
                    }
                    is Result.Loading -> {
                        CashbackViewState.LoadingState
                    }
                    is Result.Success -> {
                        CashbackViewState.CashbackDisabled
                    }
                }
            }
        }
    }

    /**
     * Runs as a launched coroutine, so the reset to Idle takes effect asynchronously rather than
     * before this call returns.
     */
    fun clearState(): Job = viewModelScope.launch {
        _uiState.update { CashbackViewState.Idle }
    }

    /**
     * The questionId is passed through unchanged to the FAQ destination.
     */
    fun navigateToCashbackFAQScreen(questionId: Int): Job = viewModelScope.launch {
        appNavigator.navigateTo(
            destination = CashbackDestination.CashbackFAQScreen(questionId)
        )
    }

    fun navigateBack(): Job = viewModelScope.launch {
        appNavigator.navigateTo(
            destination = CashbackDestination.CashbackMainScreen(),
            popUpTo = CashbackDestination.CashbackMainScreen()
        )
    }
}
