/*
 * Drives a poll-answering screen. The poll arrives as a JSON navigation argument, is parsed once
 * at construction, and is published through uiState along with flags for the bad-word check,
 * sending, loading and errors. Answers are kept outside uiState in two Compose states keyed by
 * question id: one holds free text and one holds chosen options. checkBadWordsForQuestions checks
 * free-text questions through checkBadWordUseCase, and sendPoll submits a UserPoll through
 * sendPollUseCase; both write their outcome into uiState. Question branching is resolved against
 * the parsed poll, so createNextQuestionIds and filterQuestions return empty lists if poll is
 * null.
 */
package ru.zalsavan.motiv.app.polls.screens.poll

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.asResult
import ru.zalsavan.motiv.app.navigation.arguments.PollsDetailScreenArguments
import ru.zalsavan.motiv.app.navigation.destinations.PollsDestination
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.polls.models.Answer
import ru.zalsavan.motiv.app.polls.models.Poll
import ru.zalsavan.motiv.app.polls.models.Question
import ru.zalsavan.motiv.app.polls.models.QuestionType
import ru.zalsavan.motiv.app.polls.models.UserPoll
import ru.zalsavan.motiv.app.polls.usecases.SendPollUseCase
import ru.zalsavan.motiv.app.polls.utils.QuestionTypeAdapter
import ru.zalsavan.motiv.app.reusable.CheckBadWordUseCase
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.states.main.Result
import ru.zalsavan.motiv.app.utils.PreferenceHelper

class PollsDetailViewModel @Inject constructor(
    private val appNavigator: AppNavigator,
    private val checkBadWordUseCase: CheckBadWordUseCase,
    private val sendPollUseCase: SendPollUseCase,
    private val savedStateHandle: SavedStateHandle,
    @AuthSharedPreferences private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Only this class writes the screen state; callers read it through the read-only uiState view
     * below.
     */
    private val _uiState: MutableStateFlow<PollsDetailViewState> = MutableStateFlow(PollsDetailViewState())
    val uiState: StateFlow<PollsDetailViewState>
        get() = _uiState.asStateFlow()

    // Текущая анкета
    private var poll: Poll? = null

    // Ответ на вопрос со свободным ответом
    // Ключ - id вопроса
    // Значение - текст ответа
    private val _textState: MutableState<Map<Int, String>> = mutableStateOf(mutableMapOf())
    val textState: State<Map<Int, String>> = _textState

    // Ответ на вопрос с вариантами
    // Ключ - id вопроса
    // Значение - ответ, связанный с id вопроса
    private val _answersState: MutableState<Map<Int, Answer>> = mutableStateOf(mutableMapOf())
    val answersState: State<Map<Int, Answer>> = _answersState

    /**
     * Parsing runs during construction, so poll and the first uiState are set before any public
     * method can be called.
     */
    init {
        initArgs()
    }

    private fun initArgs() {
        // QuestionTypeAdapter is registered so that QuestionType fields in the JSON are read by
        // that adapter instead of Gson's default enum handling.
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(
                QuestionType::class.java,
                QuestionTypeAdapter()
            )
            .create()

        // The argument is required, and checkNotNull throws IllegalStateException if it is absent.
        // In the argument, slashes appear as the "~SLASH~" token, and they are restored before
        // parsing.
        poll = checkNotNull(savedStateHandle.get<String>(PollsDetailScreenArguments.ArgPollsDetail.name))
            .replace("~SLASH~", "/")
            .let { studentDataJson ->
                gson.fromJson(studentDataJson, Poll::class.java)
            }

        // This replaces any previous state entirely, so the bad-word result, sent flag and error
        // all start cleared.
        _uiState.update {
            PollsDetailViewState(
                poll = poll,
                answersCheckedForBadWords = null,
                isPollSent = false,
                error = null
            )
        }
    }

    /**
     * Produces a map from question id to a flag that is true when the text was reported as bad. A
     * null answersCheckedForBadWords means no check result is present.
     */
    fun checkBadWordsForQuestions(
        questions: List<Question>
    ) = viewModelScope.launch {
        // Only Free questions are checked, and each one is awaited in turn. The text is taken from
        // the question's first option, and first() throws if options is empty.
        val badWords = questions
            .asFlow()
            .filter { it.type == QuestionType.Free }
            .map {
                it.id to checkBadWord(
                    text = it.options.first().option
                )
            }
            .flowOn(Dispatchers.IO)
            .toList()
            .toMap()
        _uiState.update {
            it.copy(answersCheckedForBadWords = badWords, isPollSent = false, error = null)
        }
    }

    /**
     * Turns the streaming use case into a single Boolean. The first Success or Error resumes the
     * caller, and later emissions only update uiState.
     */
    private suspend fun checkBadWord(text: String): Boolean = suspendCancellableCoroutine<Boolean> { continuation ->
        val job = viewModelScope.launch {
            // Результат передаётся только один раз
            var resumed = false
            // Loading emissions leave the state unchanged and do not resume the caller. An Error
            // resumes with false, so a failed check counts as no bad word but still records the
            // exception in uiState.
            checkBadWordUseCase.execute(
                word = text
            )
                .asResult()
                .collect { response ->
                    _uiState.update { state ->
                        when (response) {
                            is Result.Success -> {
                                if (!resumed) {
                                    resumed = true
                                    continuation.resume(value = response.data.badWord) { }
                                }
                                state.copy(isPollSent = false, error = null)
                            }
                            is Result.Error -> {
                                if (!resumed) {
                                    resumed = true
                                    continuation.resume(value = false) { }
                                }
                                state.copy(isPollSent = false, error = response.exception)
                            }
                            is Result.Loading -> state
                        }
                    }
                }
        }
        // If the awaiting coroutine is cancelled, the collecting job is cancelled too, so it does
        // not keep running on its own.
        continuation.invokeOnCancellation { job.cancel() }
    }

    // Сохранение ответа на вопрос с текстовым ответом
    fun saveAnswersOfFreeTextQuestions(questionId: Int, text: String) {
        // A new map is assigned instead of mutating the current one, because only assigning a new
        // value makes the State notify its readers. Saving again for the same questionId replaces
        // the earlier text.
        _textState.value = _textState.value
            .toMutableMap()
            .apply {
                this[questionId] = text
            }
    }

    // Сохранение выбранного ответа на вопросы
    fun saveAnswers(answer: Answer) {
        // Keyed by questionId, so each question holds at most one chosen Answer, and a later
        // choice replaces the earlier one.
        _answersState.value = _answersState.value
            .toMutableMap()
            .apply {
                this[answer.questionId] = answer
            }
    }

    // Отправка анкеты
    fun sendPoll(userPoll: UserPoll) = viewModelScope.launch {
        // Every branch clears answersCheckedForBadWords. Loading sets isLoading, Success sets
        // isPollSent, and Error stores the exception.
        sendPollUseCase.execute(userPoll)
            .asResult()
            .collect { response ->
                _uiState.update { state ->
                    when (response) {
                        is Result.Success -> {
                            state.copy(
                                answersCheckedForBadWords = null,
                                isLoading = false,
                                isPollSent = true,
                                error = null
                            )
                        }
                        is Result.Error -> {
                            state.copy(
                                answersCheckedForBadWords = null,
                                isLoading = false,
                                isPollSent = false,
                                error = response.exception
                            )
                        }
                        is Result.Loading -> {
                            state.copy(
                                answersCheckedForBadWords = null,
                                isLoading = true,
                                isPollSent = false,
                                error = null
                            )
                        }
                    }
                }
            }
    }

    /**
     * Returns the bad-word result to its unchecked null state without touching the other fields.
     */
    fun clearBadWordState() = viewModelScope.launch {
        _uiState.update { it.copy(answersCheckedForBadWords = null) }
    }

    fun clearErrorState() = viewModelScope.launch {
        _uiState.update { it.copy(error = null) }
    }

    // Получение номера телефона
    fun getPhoneNumber(context: Context): String {
        // For the main account, the number comes from the "phone number" preference, or an empty
        // string if it is not stored. Otherwise SessionManager.selectedPhoneNumber is used.
        return if (SessionManager.isMainAccountSelected(context)) {
            PreferenceHelper.run {
                sharedPreferences.get<String>("phone number")
            } ?: ""
        } else SessionManager.selectedPhoneNumber
    }

    // Получение id следующих вопросов по их номерам
    fun createNextQuestionIds(nextQuestionNumbers: List<Int>): List<Int> {
        // Maps question numbers to question ids. Numbers with no matching question are dropped;
        // for example, [3, 9] becomes a one-element list if only number 3 exists.
        return nextQuestionNumbers.mapNotNull { nextQuestionNumber ->
            poll?.questions
                ?.find {
                    it.questionNumber == nextQuestionNumber
                }
                ?.id
        }
    }

    // Исключение вопросов, пропускаемых между вопросом и ближайшим следующим по переходу
    fun filterQuestions(questionAndNextQuestionIds: SnapshotStateMap<Int, List<Int>>): List<Question> {
        // Collects the ids of every question that lies strictly between a question and its nearest
        // jump target, merged across all entries.
        val allQuestionsInGap = poll?.let {
            val allQuestionsInGap = HashSet<Int>()

            questionAndNextQuestionIds.forEach { (questionId, nextQuestionIds) ->
                val nextQuestionId = nextQuestionIds.min()

                val startIndex = it.questions.indexOfFirst { it.id == questionId }
                val lastIndex = it.questions.indexOfFirst { it.id == nextQuestionId }

                // Entries whose question or target id is missing from the poll add nothing to the
                // skipped set.
                if (startIndex == -1 || lastIndex == -1) return@forEach

                // Example: with question ids in order [10, 11, 12, 13, 14] and the entry 10 to
                // [13, 14], the target is 13. The indexes are 0 and 3, so subList(1, 3) skips 11
                // and 12, and the result is [10, 13, 14].
                val questionsInGap = it.questions.subList(startIndex + 1, lastIndex)

                allQuestionsInGap.addAll(questionsInGap.map { it.id })
            }

            allQuestionsInGap
        }

        return poll
            ?.questions
            ?.filterNot {
                // The set is null only when poll is null, and in that case the list being filtered
                // is null too. The result is then an empty list.
                if (allQuestionsInGap == null) return@filterNot false

                allQuestionsInGap.contains(it.id)
            }
            ?: listOf()
    }

    /**
     * Both navigation methods pass the same destination for both navigateTo arguments.
     */
    fun navigateBack() = viewModelScope.launch {
        appNavigator.navigateTo(PollsDestination.PollsScreen(), PollsDestination.PollsScreen())
    }

    fun navigateBackToMain() = viewModelScope.launch {
        appNavigator.navigateTo(PollsDestination.PollsMainScreen(), PollsDestination.PollsMainScreen())
    }
}
