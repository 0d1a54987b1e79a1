package ru.zalsavan.motiv.app.payments.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ru.zalsavan.motiv.app.extensions.getOnlyDigitsFromPhoneNumber
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumber
import ru.zalsavan.motiv.app.payments.data.models.AcquiringLimits
import ru.zalsavan.motiv.app.payments.data.models.PaymentMethodDomain
import ru.zalsavan.motiv.app.payments.data.models.PaymentRequest
import ru.zalsavan.motiv.app.payments.data.models.PaymentResult
import ru.zalsavan.motiv.app.payments.data.models.RecommendedAmountResponse
import ru.zalsavan.motiv.app.payments.usecases.CheckUserTypeUseCase
import ru.zalsavan.motiv.app.payments.usecases.GetAcquiringLimitsUseCase
import ru.zalsavan.motiv.app.payments.usecases.GetAdditionalNumbersUseCase
import ru.zalsavan.motiv.app.payments.usecases.GetRecommendedAmountUseCase
import ru.zalsavan.motiv.app.payments.usecases.MakePaymentUseCase
import ru.zalsavan.motiv.app.payments.usecases.ValidatePaymentInputUseCase
import ru.zalsavan.motiv.app.payments.usecases.ValidatePaymentInputUseCase.ValidationResult

/**
 * PaymentsViewModel — управляет состоянием экрана оплаты.
 *
 * Этот класс:
 * - загружает данные (лимиты, рекомендация, доп. номера)
 * - обновляет поля телефона и суммы
 * - выполняет валидацию и отправку платежа (вызывает UseCase'ы, например {@link MakePaymentUseCase})
 * - инкапсулирует состояние UI и сообщения об ошибках в UiState
 */
class PaymentsViewModel @Inject constructor(
    private val getAcquiringLimits: GetAcquiringLimitsUseCase,
    private val getRecommendedAmount: GetRecommendedAmountUseCase,
    private val getAdditionalNumbers: GetAdditionalNumbersUseCase,
    private val makePayment: MakePaymentUseCase,
    private val validatePaymentInput: ValidatePaymentInputUseCase,
    private val checkUserType: CheckUserTypeUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Текущее состояние экрана (один источник правды для UI)
    private val _state = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * Read-only view, so only this class changes the screen state.
     */
    val state = _state.asStateFlow()

    // Side-effects: события, которые View должен обработать
    private val _effects = MutableSharedFlow<UiEffect>()
    /**
     * No replay: an effect emitted while nothing collects is not kept for a later collector.
     */
    val effects: SharedFlow<UiEffect> = _effects

    /**
     * Внешний запуск загрузки — сохраняет regionId в SavedStateHandle
     * и стартует "цепочку" загрузок (лимиты, рекомендация, доп. номера).
     */
    fun load(regionId: Int, phone: String) {
        // Stored before loading because loadDataForPhone and loadLimitsOnly read regionId only
        // from SavedStateHandle.
        savedStateHandle["regionId"] = regionId
        // The number handed on may be 11 digits (7...); the screen keeps the last 10, as its edits do.
        loadDataForPhone(phone.filter { it.isDigit() }.takeLast(10))
    }

    /**
     * loadJob — позволяет отменить текущую загрузку, если пользователь
     * меняет телефон до её завершения.
     */
    private var loadJob: Job? = null

    // Загрузка данных для конкретного телефона (лимиты, рекомендация, доп. номера).
    private fun loadDataForPhone(phone: String) {
        // Отменяем предыдущую задачу
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // regionId is read from SavedStateHandle, so a reload after process restart uses the
            // last value passed to load; without it, 0 is used.
            val regionId = savedStateHandle.get<Int>("regionId") ?: 0

            // Минимальное UI-состояние загрузки (покажем индикатор рекомендации)
            (_state.value as? UiState.Content)
                ?.copy(isLoadingRecommended = true, isLoadingButton = true)
                ?.let { _state.value = it }

            // 1) загрузка лимитов: нужно для определения способов оплаты и граничных значений
            val limitsResult = async { loadLimitsFor(regionId, phone) }

            // 2) запрос рекомендованной суммы в фоне
            val recommendedSumDeferred = async { loadRecommended(phone) }

            // 3) загрузка дополнительных номеров в фоне
            val additionalNumbersDeferred = async {
                loadAdditionalNumbers()
            }

            // Ожидаем готовности лимитов и строим первичный Content
            val limits = limitsResult.await() ?: (_state.value as? UiState.Content)?.limits ?: run {
                _state.value = UiState.Error("Не удалось загрузить данные")
                return@launch
            }
            val selectedMethod = limits.paymentMethodCodes.firstOrNull()
                ?.let { PaymentMethodDomain.from(it) }

            // Пытаемся получить рекомендованную сумму, но с таймаутом, чтобы не блокировать UI
            val recommended = withTimeoutOrNull(4_000) { recommendedSum(recommendedSumDeferred) }

            // Извлекаем текущую сумму из состояния (если пользователь успел ввести)
            val existingSum = ((_state.value as? UiState.Content)?.sum)
            // Sum, text and the user-entered flag are read after the limits arrive, so input typed
            // during the load is kept by applyInitialSum.
            val existingText = (_state.value as? UiState.Content)?.sumText ?: ""
            val existUserSum = ((_state.value as? UiState.Content)?.isUserEnteredSum) ?: false

            // Ждём загрузки дополнительных номеров
            val additionalNumbers = additionalNumbersDeferred.await()

            // Строим "черновое" состояние Content перед окончательной установкой стартовой суммы
            val baseContent = UiState.Content(
                limits = limits,
                phone = phone,
                sum = existingSum,
                selectedMethod = selectedMethod,
                sumText = existingText,
                isLoadingRecommended = true,
                additionalNumbers = additionalNumbers,
                isUserEnteredSum = existUserSum
            )

            // Применяем логику установки стартовой суммы:
            // - если пользователь уже ввёл сумму — не перезаписываем её
            // - если пришла рекомендация — используем её
            // - в противном случае используем значение по умолчанию из лимитов
            val contentWithSum = applyInitialSum(baseContent, limits, recommended)

            // Отправляем первое обновление UI — показываем пользователю текущие лимиты и сумму
            _state.value = contentWithSum

            // Ждём ответ с деталями рекомендации (balance/abon/tariff), если телефон не сменился
            val detailsRecommended = recommendedSumDeferred.await()
                ?.takeIf { _state.value is UiState.Content && (_state.value as UiState.Content).phone == phone }
                ?: return@launch

            // Применяем балансовые детали
            val finalContent = applyRecommendedDetails(
                _state.value as UiState.Content, detailsRecommended
            )
            // Written only when the phone in state still equals the requested phone, so details
            // from an older number never overwrite a newer one.
            _state.value = finalContent
        }
    }

    /**
     * applyInitialSum — логика подстановки стартовой суммы в состояние:
     *
     * - если пользователь сам ввёл сумму, оставляем её и только снимаем индикатор загрузки
     * - если пришла рекомендация, используем её (и помечаем isRecommendedSum = true)
     * - иначе используем значение paymentInitialSum из лимитов
     */
    private fun applyInitialSum(
        content: UiState.Content,
        limits: AcquiringLimits,
        recommended: Int?
    ): UiState.Content = when {
        // User input wins: sum and sumText stay as typed, only the spinner is cleared and
        // isRecommendedSum keeps its old value.
        content.isUserEnteredSum -> content.copy(isLoadingRecommended = false)
        else -> {
            // Example: recommended 350 gives sum 350 and text "350" marked as recommended;
            // recommended null with paymentInitialSum 500 gives 500, not marked.
            val base = recommended ?: limits.paymentInitialSum
            val isRecommended = recommended != null
            content.copy(
                sum = base,
                sumText = base.toString(),
                isLoadingRecommended = false,
                isRecommendedSum = isRecommended
            )
        }
    }

    /**
     * applyRecommendedDetails — дополняет UiState деталями, которые пришли в рекомендации:
     * - balance, subscriptionFee (abon, если он не пустой и не "0"), tariffAbon
     */
    private fun applyRecommendedDetails(
        content: UiState.Content, amount: RecommendedAmountResponse
    ) = content.copy(
        balance = amount.balance,
        subscriptionFee = amount.abon?.takeIf { it.isNotEmpty() && it != "0" },
        tariffAbon = amount.tariffAbon
    )

    /**
     * changePhone — реакция на ввод/редактирование телефона в UI.
     * Если номер изменился, передаёт его в changePhoneManual, где "сбрасывается" состояние,
     * связанное с предыдущим телефоном, и при 10 цифрах запускается загрузка данных.
     *
     * Детали:
     * - фильтруем ввод и берём последние 10 цифр
     * - очищаем рекомендации/баланс/subscription fee — они неактуальны после смены телефона
     * - отменяем предыдущую loadDataForPhone через loadJob (в loadDataForPhone)
     */
    fun changePhone(value: String) {
        val uiState = (_state.value as? UiState.Content)

        // An unchanged phone returns early so the sum and recommendation are not reset by a
        // repeated identical value.
        val isNewNumber = uiState?.phone != value
        if (!isNewNumber) return

        changePhoneManual(value)
    }

    fun changePhoneManual(value: String) {
        // Only the last 10 digits are kept, so "+7 (912) 345-67-89" becomes "9123456789"; a
        // shorter number resets the state but starts no load.
        val digits = value.filter { it.isDigit() }.takeLast(10)
        (_state.value as? UiState.Content)?.let { content ->
            _state.value = content.copy(
                phone = value,
                sum = null,
                balance = null,
                subscriptionFee = null,
                sumText = "",
                isLoadingRecommended = false,
                isRecommendedSum = false,
                isUserEnteredSum = false,
                phoneErrorText = null,
                sumErrorText = null
            )

            // Если пользователь ввёл полный номер (10 цифр),
            // автоматически запускаем загрузку данных для него.
            if (digits.length == 10) loadDataForPhone(phone = digits)
            else loadJob?.takeIf { it.isActive }?.let { it.cancel(); setButtonLoading(false) }
        }
    }

    fun changePhoneFromContacts(value: String) {
        val uiState = (_state.value as? UiState.Content)

        // Same early return as changePhone; contact picks then go through the full reset in
        // changePhoneManual.
        val isNewNumber = uiState?.phone != value
        if (!isNewNumber) return

        changePhoneManual(value)
    }

    /**
     * changePhoneFromPicker — при выборе телефона сохраняет введённую пользователем сумму,
     * иначе подставляет paymentInitialSum из лимитов, без пометки суммы как рекомендованной.
     */
    fun changePhoneFromPicker(value: String) {
        val digits = value.filter { it.isDigit() }.takeLast(10)
        (_state.value as? UiState.Content)?.let { content ->
            val userEntered = content.isUserEnteredSum
            // Unlike changePhoneManual, the sum is not cleared: a typed sum is kept, otherwise the
            // limits' initial sum is shown.
            val stableSumText = if (userEntered) content.sumText else content.limits.paymentInitialSum.toString()
            val stableExisting = if (userEntered) content.sum else
                stableSumText.filter { it.isDigit() }.toIntOrNull()

            _state.value = content.copy(
                phone = value,
                sum = stableExisting,
                balance = null,
                subscriptionFee = null,
                sumText = stableSumText,
                isLoadingRecommended = false,
                isRecommendedSum = false,
                isUserEnteredSum = userEntered,
                phoneErrorText = null,
                sumErrorText = null
            )

            // The load started here keeps the typed sum, and replaces the initial sum with a
            // recommendation if one arrives, since isUserEnteredSum stays false.
            if (digits.length == 10) loadDataForPhone(phone = digits)
        }
    }

    /**
     * changeSum — обновляет сумму при вводе пользователем и сбрасывает ошибку суммы.
     * Важно — помечаем isUserEnteredSum = true, чтобы рекомендации не затирали
     * пользовательский ввод.
     */
    fun changeSum(value: String) {
        // Non-digit characters are dropped; an empty or all-non-digit input gives null, and a
        // digit string beyond Int range also gives null.
        val intSum = value.filter { it.isDigit() }.toIntOrNull()
        (_state.value as? UiState.Content)?.let { content ->
            val sumChanged = content.sum != intSum
            // When the parsed value is unchanged (for example a leading zero is added), nothing is
            // updated, so sumText keeps its previous value.
            if (!sumChanged) return
            _state.value = content.copy(
                sum = intSum,
                sumText = value.filter { it.isDigit() },
                isLoadingRecommended = false,
                isRecommendedSum = false,
                isUserEnteredSum = true,
                sumErrorText = null
            )
        }
    }

    /**
     * selectMethod — при выборе способа оплаты.
     * Если выбранный метод — карта, показываем "toast" через UiEffect.
     */
    fun selectMethod(method: PaymentMethodDomain) {
        (_state.value as? UiState.Content)?.let { content ->
            _state.value = content.copy(selectedMethod = method)
        }
        // Для оплаты картой показываем toast.
        when (method) {
            // Emitted from a new coroutine because emit suspends until a collector takes the
            // effect when the shared flow has no buffer.
            PaymentMethodDomain.CARD -> viewModelScope.launch {
                _effects.emit(UiEffect.ShowCardPaymentToast)
            }

            else -> Unit
        }
    }

    /**
     * submit — объединяет UI-валидацию и вызов UseCase для выполнения платежа.
     *
     * Алгоритм:
     * 1) Если нет состояния Content или не выбран способ оплаты — выходим.
     * 2) Ставим кнопку в состояние загрузки.
     * 3) Подготавливаем данные (digits-only phone) — единый формат.
     * 4) Загружаем актуальные лимиты; при ошибке используем текущие.
     * 5) Выполняем локальную валидацию (ValidatePaymentInputUseCase).
     * 6) Проверяем месячный лимит отдельно (paymentTotalMaxSum).
     * 7) Проверяем, что номер обслуживается в Мотив.
     * 8) При ошибке суммы показываем её и выходим.
     * 9) Если всё ок — вызываем UseCase.invoke(...) и коллектим результат.
     */
    fun submit(isAutoPayment: Boolean? = null, minSum: String? = null) {
        // Nothing happens without Content or a selected method, so the button is never put into
        // loading in that case.
        val uiContent = (_state.value as? UiState.Content) ?: return
        val selectedMethod = uiContent.selectedMethod ?: return

        viewModelScope.launch {
            setButtonLoading(true)
            try {
                // The snapshot is taken at call time; edits made while submit runs are not seen by
                // this attempt.
                val limits = uiContent.limits
                // formatted — нормализованный формат телефона для проверок и API
                val formattedPhone = uiContent.phone.getOnlyDigitsFromPhoneNumber()
                // Checks use only digits so that the validation and the Motiv check see the same
                // string as the payment request.
                val phoneForValidation = formattedPhone.filter { it.isDigit() }
                val enteredSum = uiContent.sum

                // Загружаем актуальные лимиты на момент отправки платежа.
                val freshLimits = loadLimitsOnly(formattedPhone, fallback = limits)

                // Локальная валидация (набор проверок возвращается value object)
                val localValidation = validatePaymentInput.execute(
                    phoneForValidation, enteredSum, freshLimits, freshLimits.paymentAbonAmount
                )

                // Месячный лимит — отдельная проверка: enteredSum + paymentAbonAmount <= paymentTotalMaxSum
                val exceedsMonthly = enteredSum?.let {
                    // Example: with paymentTotalMaxSum 15000 and paymentAbonAmount 600, a sum of
                    // 14500 exceeds the limit because 14500 + 600 > 15000.
                    it > freshLimits.paymentTotalMaxSum || (it + freshLimits.paymentAbonAmount) > freshLimits.paymentTotalMaxSum
                } ?: false

                val phoneError = buildPhoneError(phoneForValidation)
                val sumError = buildSumError(enteredSum, freshLimits, exceedsMonthly)
                // The monthly-limit text is shown only when the sum is wrong; next to a phone
                // error it is hidden.
                val visibleSumError = hideLimitErrorIfNeeded(sumError, exceedsMonthly)

                // Обработка ошибки номера — обновляем UI и выходим
                if (localValidation.isBadNumber && phoneError != null) {
                    // Copies the snapshot taken at submit start, so this state also replaces any
                    // changes made during the limits request.
                    _state.value = uiContent.copy(
                        limits = freshLimits,
                        validation = localValidation,
                        phoneErrorText = phoneError,
                        sumErrorText = visibleSumError
                    )
                    return@launch
                }

                // Проверка, что номер обслуживается в Мотив; при ошибке считаем, что нет
                val isMotiv = runCatching {
                    // Any failure, whether a thrown exception or a failed Result, counts as not
                    // served, so the payment is not sent.
                    checkUserType(phoneForValidation).getOrThrow()
                }.getOrDefault(false)

                if (!isMotiv) {
                    updateErrors(
                        phoneError = "Номер не обслуживается в Мотив",
                        sumError = visibleSumError
                    )
                    // The Motiv error is set before the effect so the screen already shows the
                    // text when the effect is handled.
                    _effects.emit(UiEffect.ShowNotMotiv)
                    return@launch
                }

                // Ошибка суммы — показываем её и выходим
                if (localValidation.isBadSum && sumError != null) {
                    // The validation result is stored only for sum errors; for the Motiv error the
                    // previous validation is kept.
                    updateErrors(phoneError = null, sumError = sumError, validation = localValidation)
                    return@launch
                }

                // Без суммы платёж не отправляем
                if (enteredSum == null) return@launch

                // Вызываем UseCase: он возвращает Flow с результатом платежа
                val paymentFlow = makePayment(
                    PaymentRequest(formattedPhone, enteredSum, selectedMethod, isAutoPayment, minSum)
                )

                // Обрабатываем результат платежа
                paymentFlow.collect { result ->
                    result
                        .onSuccess { payment ->
                            when (payment) {
                                is PaymentResult.OpenUrl -> _effects.emit(UiEffect.OpenUrl(payment.url))
                                is PaymentResult.Error -> _effects.emit(UiEffect.ShowErrorMessage(payment.message))
                            }
                        }
                        .onFailure { error -> _effects.emit(UiEffect.ShowErrorMessage(error.message ?: "")) }
                }
            } finally {
                // В любом случае снимаем индикатор загрузки
                setButtonLoading(loading = false)
            }
        }
    }

    // ----- Helpers: loadLimitsFor, loadLimitsOnly, loadAdditionalNumbers, loadRecommended -----

    private suspend fun loadLimitsFor(
        regionId: Int, phone: String
    ): AcquiringLimits? = runCatching { getAcquiringLimits(regionId, phone) }.getOrNull()

    // loadLimitsOnly — используется при submit для получения актуальных лимитов
    private suspend fun loadLimitsOnly(
        phone: String, fallback: AcquiringLimits
    ): AcquiringLimits {
        val regionId = savedStateHandle.get<Int>("regionId") ?: 0
        // If the request fails, the limits from the form are used, so submit never stops because
        // of limits loading.
        return runCatching { getAcquiringLimits(regionId, phone) }.getOrElse { fallback }
    }

    // loadAdditionalNumbers — возвращает список дополнительных номеров для выбора
    private suspend fun loadAdditionalNumbers(): List<AdditionalNumber> =
        runCatching { getAdditionalNumbers().subs?.toList() ?: emptyList() }.getOrDefault(emptyList())

    // loadRecommended — асинхронный вызов - если упадёт, функция вернёт null
    private suspend fun loadRecommended(phone: String): RecommendedAmountResponse? =
        runCatching { getRecommendedAmount(phone) }.getOrNull()

    // Утилита - переключает флаг loading в UiState
    private fun setButtonLoading(loading: Boolean) {
        (_state.value as? UiState.Content)?.let { content ->
            _state.value = content.copy(isLoadingButton = loading)
        }
    }

    // Построение местного текста ошибки для телефона
    private fun buildPhoneError(
        phoneDigits: String
    ): String? = if (phoneDigits.isEmpty()) "Введите номер телефона или выберите из списка контактов" else null

    // Сформировать ошибку для суммы согласно лимитам
    private fun buildSumError(
        enteredSum: Int?, limits: AcquiringLimits, exceedsMonthly: Boolean
    ): String? = when {
        // Пустое поле суммы — показываем понятное сообщение
        enteredSum == null -> "Заполните сумму платежа"
        // Меньше минимально допустимой суммы
        enteredSum < limits.paymentMinSum -> "Минимальная сумма платежа — ${limits.paymentMinSum} рублей"
        // Превышен месячный лимит
        exceedsMonthly -> {
            // The message quotes the maximum itself, not the remaining amount.
            val currentMax = limits.paymentTotalMaxSum
            "Вы превысили лимит суммы пополнения за месяц — $currentMax ₽. Мы не сможем принять этот платёж"
        }

        else -> null
    }

    // Обновляет поля ошибок в UiState; если передан validation — сохраняем его тоже
    private fun updateErrors(phoneError: String?, sumError: String?, validation: ValidationResult? = null) {
        (_state.value as? UiState.Content)?.let { content ->
            _state.value = content.copy(
                validation = validation ?: content.validation,
                phoneErrorText = phoneError,
                sumErrorText = sumError
            )
        }
    }

    private fun hideLimitErrorIfNeeded(sumError: String?, exceedsMonthly: Boolean): String? =
        if (exceedsMonthly) null else sumError

    // UiEffect — разовые UI "события", на которые фрагмент должен отреагировать (toast, переход и т.п.),
    // чтобы не смешивать события с состоянием
    sealed class UiEffect {
        object ShowNotMotiv : UiEffect()
        object ShowCardPaymentToast : UiEffect()
        data class OpenUrl(val url: String) : UiEffect()
        data class ShowErrorMessage(val message: String) : UiEffect()
    }

    // UiState — все данные, которые фрагмент использует для рендера.
    sealed class UiState {
        object Loading : UiState()
        data class Error(val message: String) : UiState()
        /**
         * limits has no default, so Content always exists with limits; every other field can start
         * empty.
         */
        data class Content(
            val limits: AcquiringLimits,
            val phone: String = "",
            val sum: Int? = null,
            val selectedMethod: PaymentMethodDomain? = null,
            val validation: ValidationResult? = null,
            val balance: String? = null,
            val subscriptionFee: String? = null,
            val sumText: String = "",
            val isLoadingRecommended: Boolean = false,
            val isRecommendedSum: Boolean = false,
            val tariffAbon: Boolean = false,
            val additionalNumbers: List<AdditionalNumber> = emptyList(),
            val isLoadingButton: Boolean = false,
            val isUserEnteredSum: Boolean = false,
            val phoneErrorText: String? = null,
            val sumErrorText: String? = null,
        ) : UiState()
    }
}
