/*
 * A ViewModel for the main screen: it fetches account, tariff, media, story, indicator and offer
 * data and publishes each kind on its own LiveData or StateFlow. Data arrives through two paths.
 * RxJava streams from the repository are subscribed on the io scheduler, observed on the main
 * thread, and registered in compositeDisposable, which onCleared clears. Kotlin flows from the
 * repository and the four use cases are wrapped by asResult, collected in viewModelScope, and
 * folded into UI state objects. Most load methods are independent and can be called in any order;
 * viewStory is the only one that calls another (loadStories). On the Rx paths, errors are turned
 * into message strings by HttpErrorHandler, while the flow paths keep the exception.
 */
package ru.zalsavan.motiv.app.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.bonus.usecases.GetMnpUseCase
import ru.zalsavan.motiv.app.cashback.usecases.GetCashbackUseCase
import ru.zalsavan.motiv.app.db.entities.AboutTariffEntity
import ru.zalsavan.motiv.app.db.entities.IndicatorEntity
import ru.zalsavan.motiv.app.db.entities.MediaEntity
import ru.zalsavan.motiv.app.db.entities.ServiceIconEntity
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.models.main.PopUpResponse
import ru.zalsavan.motiv.app.models.main.SalesService
import ru.zalsavan.motiv.app.reboot_tariff.usecases.GetRebootTariffUseCase
import ru.zalsavan.motiv.app.repository.connectivity.ConnectivityRepository
import ru.zalsavan.motiv.app.repository.main_page.MainPageRepository
import ru.zalsavan.motiv.app.special_offer.usecases.GetOfferServicesUseCase
import ru.zalsavan.motiv.app.states.Result
import ru.zalsavan.motiv.app.states.main.Result as MainResult
import ru.zalsavan.motiv.app.utils.HttpErrorHandler

class MainPageViewModel @Inject constructor(
    private val repository: MainPageRepository,
    private val getRebootTariffUseCase: GetRebootTariffUseCase,
    private val getMnpUseCase: GetMnpUseCase,
    private val getCashbackUseCase: GetCashbackUseCase,
    private val getOfferServicesUseCase: GetOfferServicesUseCase,
    connectivityRepository: ConnectivityRepository,
    application: Application
) : AndroidViewModel(application) {
    /**
     * The handler is built from the application context, so it holds no reference to an Activity.
     * Every Rx error branch in this class goes through it.
     */
    private val errorHandler: HttpErrorHandler = HttpErrorHandler(application.applicationContext)
    /**
     * Every Rx subscription made by the load methods is added here, so onCleared can dispose all
     * of them at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Only Success or Error is ever posted here, never Loading, so observers see nothing until the
     * first response arrives.
     */
    private val _profilePicStatus = MutableLiveData<Result<Boolean>>()
    val profilePicStatus: LiveData<Result<Boolean>>
        get() = _profilePicStatus
    private val _phoneNumber = MutableLiveData<Result<String>>()
    val phoneNumber: LiveData<Result<String>>
        get() = _phoneNumber

    /**
     * Holds the boolean returned by repository.getStatus(), wrapped in Success.
     */
    private val _isBlockedLiveData = MutableLiveData<Result<Boolean>>()
    val isBlockedLiveData: LiveData<Result<Boolean>> = _isBlockedLiveData

    private val _popUpLiveData = MutableLiveData<Result<PopUpResponse>>()
    val popUpLiveData: LiveData<Result<PopUpResponse>> = _popUpLiveData

    /**
     * Starts as null, which tells "never requested" apart from any state that loadSalesServices
     * has stored. Each MainResult from asResult is stored unchanged.
     */
    private val _salesServices = MutableStateFlow<MainResult<List<SalesService>>?>(null)
    val salesServices: StateFlow<MainResult<List<SalesService>>?>
        get() = _salesServices.asStateFlow()

    private val _stories = MutableStateFlow(StoriesUiState())
    val stories: StateFlow<StoriesUiState>
        get() = _stories.asStateFlow()

    private val _indicatorsState = MutableStateFlow(IndicatorsUiState())
    val indicatorsState: StateFlow<IndicatorsUiState>
        get() = _indicatorsState.asStateFlow()

    private val _balanceLiveData = MutableLiveData<Result<Double>>()
    val balanceLiveData: LiveData<Result<Double>> = _balanceLiveData

    private val _tariffLiveData = MutableLiveData<Result<AboutTariffEntity>>()
    val tariffLiveData: LiveData<Result<AboutTariffEntity>> = _tariffLiveData

    private val _indicatorsMapLiveData = MutableLiveData<Result<Map<String, IndicatorEntity>>>()
    val indicatorsMapLiveData: LiveData<Result<Map<String, IndicatorEntity>>> =
        _indicatorsMapLiveData

    private val _iconsLiveData = MutableLiveData<Result<List<ServiceIconEntity>>>()
    val iconsLiveData: LiveData<Result<List<ServiceIconEntity>>> = _iconsLiveData

    private val _allIconsLiveData = MutableLiveData<Result<List<ServiceIconEntity>>>()
    val allIconsLiveData: LiveData<Result<List<ServiceIconEntity>>> = _allIconsLiveData

    private val _mediaLiveData = MutableLiveData<Result<List<MediaEntity>>>()
    val mediaLiveData: LiveData<Result<List<MediaEntity>>> = _mediaLiveData

    /**
     * Carries only completion: Success(Unit) or an error message, never the loaded data itself.
     */
    private val _mainInfoLiveData = MutableLiveData<Result<Unit>>()
    val mainInfoLiveData: LiveData<Result<Unit>> = _mainInfoLiveData

    private val _isLogout = MutableLiveData<Result<Boolean>>()
    val isLogout: LiveData<Result<Boolean>> = _isLogout

    private val _rebootTariff = MutableStateFlow(RebootTariffUiState())
    val rebootTariff: StateFlow<RebootTariffUiState> = _rebootTariff.asStateFlow()

    private val _mnpBonus = MutableStateFlow(MnpBonusUiState())
    val mnpBonus: StateFlow<MnpBonusUiState> = _mnpBonus.asStateFlow()

    private val _cashback = MutableStateFlow(CashbackUiState())
    val cashback: StateFlow<CashbackUiState> = _cashback.asStateFlow()

    private val _specialOffer = MutableStateFlow(SpecialOfferUiState())
    val specialOffer: StateFlow<SpecialOfferUiState> = _specialOffer.asStateFlow()

    /**
     * Null until checkInternetConnection receives its first value, so the UI can tell "unknown"
     * apart from "offline".
     */
    private val _networkState = MutableStateFlow<Boolean?>(null)
    val networkState: StateFlow<Boolean?> = _networkState.asStateFlow()
    private val isOnline = connectivityRepository
        .isConnected

    /**
     * Each call launches a new collector that runs until viewModelScope is cancelled. Calling it
     * twice gives two collectors writing the same value.
     */
    fun checkInternetConnection() = viewModelScope.launch {
        isOnline.collect { online ->
            _networkState.value = online
        }
    }

    /**
     * The coroutine only subscribes and then ends; the returned Job does not follow the request.
     * Loading is set synchronously on the main dispatcher, before the Rx work starts.
     */
    fun loadMainInfo() = viewModelScope.launch {
        _mainInfoLiveData.value = Result.Loading
        compositeDisposable.add(
            repository.getMainInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The payload of getMainInfo is not kept here; a success only signals
                    // completion.
                    _mainInfoLiveData.value = Result.Success(Unit)
                }, { error: Throwable ->
                    val e = errorHandler.getErrorMessage(error)
                    _mainInfoLiveData.value = Result.Error(e.errorMessage)
                })
        )
    }

    /**
     * Overwrites whatever value is there without touching the repository. A later loadPhoneNumber
     * result replaces it again.
     */
    fun setPhoneNumber(phoneNumber: String) {
        _phoneNumber.value = Result.Success(phoneNumber)
    }

    /**
     * A null number from the repository is posted as an empty string, so Success always carries a
     * non-null String.
     */
    fun loadPhoneNumber() = viewModelScope.launch {
        compositeDisposable.add(
            repository.getPhoneNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ number ->
                    _phoneNumber.value = Result.Success(number ?: "")
                }, { error ->
                    _phoneNumber.value = Result.Error(parseErrorMessage(error))
                })
        )
    }

    /**
     * A null status is treated as false, so observers always get a concrete Boolean.
     */
    fun loadProfilePicStatus() = viewModelScope.launch {
        compositeDisposable.add(
            repository.getProfilePicStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    _profilePicStatus.value = Result.Success(status ?: false)
                }, { error ->
                    _profilePicStatus.value = Result.Error(parseErrorMessage(error))
                })
        )
    }

    fun loadStatus() = viewModelScope.launch {
        compositeDisposable.add(
            repository.getStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isBlocked ->
                    _isBlockedLiveData.value = Result.Success(isBlocked)
                }, { error ->
                    _isBlockedLiveData.value =
                        Result.Error(errorHandler.getErrorMessage(error).errorMessage)
                })
        )
    }

    /**
     * The repository's answer to the logout request is posted as Success(isLogout). A failure
     * becomes an error message instead of throwing.
     */
    fun doLogout(logout: Logout) = viewModelScope.launch {
        compositeDisposable.add(
            repository.logout(logout)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isLogout ->
                    _isLogout.value = Result.Success(isLogout)
                }, { error ->
                    _isLogout.value =
                        Result.Error(errorHandler.getErrorMessage(error).errorMessage)
                })
        )
    }

    fun loadPopUp() = viewModelScope.launch {
        compositeDisposable.add(
            repository.getMainPopUp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ popUpResponse ->
                    _popUpLiveData.value = Result.Success(popUpResponse)
                }, { error ->
                    _popUpLiveData.value = Result.Error(errorHandler.getErrorMessage(error).errorMessage)
                })
        )
    }

    /**
     * Each call starts another collection of getSalesServices, and each emission replaces the
     * previous value in _salesServices.
     */
    fun loadSalesServices() = viewModelScope.launch {
        repository.getSalesServices().asResult().collect { salesServices ->
            _salesServices.value = salesServices
        }
    }

    /**
     * update applies the change atomically. Loading clears both items and error, so a reload
     * blanks the stories already shown. Success clears the error, and Error drops the items. For
     * example, Success(list) followed by Loading leaves items = null until the next Success.
     */
    fun loadStories() = viewModelScope.launch {
        repository.getStories().asResult().collect { resource ->
            _stories.update { current ->
                when (resource) {
                    is MainResult.Loading -> current.copy(isLoading = true, items = null, error = null)
                    is MainResult.Success -> current.copy(isLoading = false, items = resource.data, error = null)
                    is MainResult.Error -> current.copy(isLoading = false, items = null, error = resource.exception)
                }
            }
        }
    }

    /**
     * Only a Success result triggers loadStories, which runs as a separate coroutine. Loading and
     * Error results are ignored, so a failed view leaves the story list as it was. If the flow
     * emits Success twice, the stories are reloaded twice.
     */
    fun viewStory(id: Int) = viewModelScope.launch {
        repository.viewStory(id).asResult().collect { resource ->
            if (resource is MainResult.Success) {
                loadStories()
            }
        }
    }

    /**
     * Uses the same state transitions as loadStories: Loading blanks the items, Success fills them
     * and clears the error, and Error keeps only the exception.
     */
    fun loadIndicators() = viewModelScope.launch {
        repository.getIndicators().asResult().collect { resource ->
            _indicatorsState.update { current ->
                when (resource) {
                    is MainResult.Loading -> current.copy(isLoading = true, items = null, error = null)
                    is MainResult.Success -> current.copy(isLoading = false, items = resource.data, error = null)
                    is MainResult.Error -> current.copy(isLoading = false, items = null, error = resource.exception)
                }
            }
        }
    }

    /**
     * forceRefresh is passed to the repository unchanged. doOnSubscribe runs on the subscribing
     * thread, which is main here, so setting the LiveData value there is allowed even though the
     * work runs on io.
     */
    fun loadAccountBalance(forceRefresh: Boolean) = viewModelScope.launch {
        compositeDisposable.add(
            repository.getAccountBalance(forceRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Posted at subscribe time, so Loading always comes before the Success or
                    // Error for this request.
                    _balanceLiveData.value = Result.Loading
                }
                .subscribe({ balance ->
                    _balanceLiveData.value = Result.Success(balance)
                }, { error ->
                    _balanceLiveData.value = Result.Error(errorHandler.getErrorMessage(error).errorMessage)
                })
        )
    }

    /**
     * Follows the same Loading, then Success or Error sequence as loadAccountBalance, using the
     * tariff entity as the payload.
     */
    fun loadAboutTariff(forceRefresh: Boolean) = viewModelScope.launch {
        compositeDisposable.add(
            repository.getAboutTariff(forceRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    _tariffLiveData.value = Result.Loading
                }
                .subscribe({ tariff ->
                    _tariffLiveData.value = Result.Success(tariff)
                }, { error ->
                    _tariffLiveData.value = Result.Error(errorHandler.getErrorMessage(error).errorMessage)
                })
        )
    }

    /**
     * The icon set depends on forceRefresh passed to getServiceIcons. loadAllServicesIcons fills a
     * separate LiveData and never posts Loading.
     */
    fun loadServicesIcons(forceRefresh: Boolean) = viewModelScope.launch {
        compositeDisposable.add(
            repository.getServiceIcons(forceRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    _iconsLiveData.value = Result.Loading
                }
                .subscribe({ icons ->
                    _iconsLiveData.value = Result.Success(icons)
                }, { error ->
                    _iconsLiveData.value = Result.Error(errorHandler.getErrorMessage(error).errorMessage)
                })
        )
    }

    fun loadAllServicesIcons() = viewModelScope.launch {
        compositeDisposable.add(
            repository.getAllServiceIcons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ icons ->
                    _allIconsLiveData.value = Result.Success(icons)
                }, { error ->
                    _allIconsLiveData.value = Result.Error(errorHandler.getErrorMessage(error).errorMessage)
                })
        )
    }

    /**
     * Loading is posted before any data. distinctUntilChanged then drops a media list equal to the
     * one just emitted, so a source that emits cached data and then identical fresh data produces
     * only one Success.
     */
    fun loadBannersMedia(forceRefresh: Boolean) = viewModelScope.launch {
        compositeDisposable.add(
            repository.getBannersMedia(forceRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    _mediaLiveData.value = Result.Loading
                }
                .distinctUntilChanged()
                .subscribe({ media ->
                    _mediaLiveData.value = Result.Success(media)
                }, { error ->
                    _mediaLiveData.value = Result.Error(errorHandler.getErrorMessage(error).errorMessage)
                })
        )
    }

    /**
     * Loading leaves the state unchanged, so an earlier item stays visible during a refetch.
     * Success replaces the item and clears the error, and Error drops the item. This differs from
     * stories, where Loading blanks the data.
     */
    fun getRebootTariff() = viewModelScope.launch {
        getRebootTariffUseCase.execute().asResult().collect { resource ->
            _rebootTariff.update { current ->
                when (resource) {
                    is MainResult.Loading -> current
                    is MainResult.Success -> current.copy(item = resource.data, error = null)
                    is MainResult.Error -> current.copy(item = null, error = resource.exception)
                }
            }
        }
    }

    /**
     * Replaces the state with a fresh default whatever it held, discarding both item and error.
     */
    fun clearRebootTariffState() = viewModelScope.launch {
        _rebootTariff.update { RebootTariffUiState() }
    }

    /**
     * Folds results the same way as getRebootTariff: Loading keeps the current state, Success
     * stores the item, Error stores only the exception.
     */
    fun getMnpBonus() = viewModelScope.launch {
        getMnpUseCase.execute().asResult().collect { resource ->
            _mnpBonus.update { current ->
                when (resource) {
                    is MainResult.Loading -> current
                    is MainResult.Success -> current.copy(item = resource.data, error = null)
                    is MainResult.Error -> current.copy(item = null, error = resource.exception)
                }
            }
        }
    }

    /**
     * Uses the same fold as getRebootTariff and getMnpBonus, applied to the cashback use case.
     */
    fun getCashback() = viewModelScope.launch {
        getCashbackUseCase.execute().asResult().collect { resource ->
            _cashback.update { current ->
                when (resource) {
                    is MainResult.Loading -> current
                    is MainResult.Success -> current.copy(item = resource.data, error = null)
                    is MainResult.Error -> current.copy(item = null, error = resource.exception)
                }
            }
        }
    }

    /**
     * phoneNumber is passed straight to the use case. The results are folded like the other
     * use-case states, so the previous offer stays visible while loading.
     */
    fun getSpecialOffer(phoneNumber: String) = viewModelScope.launch {
        getOfferServicesUseCase.execute(phoneNumber).asResult().collect { resource ->
            _specialOffer.update { current ->
                when (resource) {
                    is MainResult.Loading -> current
                    is MainResult.Success -> current.copy(item = resource.data, error = null)
                    is MainResult.Error -> current.copy(item = null, error = resource.exception)
                }
            }
        }
    }

    /**
     * Used by loadPhoneNumber and loadProfilePicStatus. The other Rx paths call
     * errorHandler.getErrorMessage inline with the same effect.
     */
    private fun parseErrorMessage(error: Throwable): String {
        return errorHandler.getErrorMessage(error).errorMessage
    }

    /**
     * clear() disposes every pending Rx subscription, so no callback writes to LiveData after the
     * ViewModel is gone. The coroutine collectors are cancelled separately when viewModelScope is
     * cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
