/*
 * Shows one poll as a composable screen. The view model holds the loaded poll and the request
 * outcomes; the screen keeps the visible questions, chosen answers, branch map and bad-words flags
 * in remembered state. Answering a question saves it through the model and can rebuild the visible
 * list from the branch map. Pressing send, if the consent flag is on, submits free-text answers
 * for a bad-words check. The check result then either flags questions with a one-time snackbar or,
 * when none are flagged, opens a confirmation dialog that builds and sends a UserPoll.
 */
package ru.zalsavan.motiv.app.polls.screens.poll

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.polls.components.ErrorSnackBarHost
import ru.zalsavan.motiv.app.polls.components.LoadingContent
import ru.zalsavan.motiv.app.polls.components.PollSuccessDialog
import ru.zalsavan.motiv.app.polls.models.Answer
import ru.zalsavan.motiv.app.polls.models.Poll
import ru.zalsavan.motiv.app.polls.models.Question
import ru.zalsavan.motiv.app.polls.models.QuestionType
import ru.zalsavan.motiv.app.polls.models.UserPoll
import ru.zalsavan.motiv.app.reusable.ConfirmationDialog
import ru.zalsavan.motiv.app.reusable.InfoDialog

/**
 * Reports the poll name through onSetTitle and routes the back gesture to the model. All state
 * here except uiState and answersState lives in remember blocks, so it survives recomposition but
 * is lost when the screen leaves composition.
 */
@Composable
fun PollsDetailScreen(onSetTitle: (String) -> Unit, model: PollsDetailViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val snackBarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    val uiState = model.uiState.collectAsStateWithLifecycle()
    val answersState = model.answersState
    // Filled from uiState only in the else branch, so the dialog's send action uses the poll last
    // seen there; while it is null, nothing is sent.
    val pollState = remember { mutableStateOf<Poll?>(null) }
    val questionsState = remember { mutableStateOf<List<Question>>(emptyList()) }
    // The state holder itself is passed to the content, which can change the set; the send path
    // reads whatever the set holds when the dialog action runs.
    val selectedAnswers = remember { mutableStateOf<MutableSet<Question>>(mutableSetOf()) }
    // Maps a question number to the ids the model derives from that question's chosen answers.
    // Writing the same key again replaces that question's earlier branch.
    val nextQuestionIds = remember { mutableStateMapOf<Int, List<Int>>() }
    // Bound to the consent checkbox in the content; while it is false, pressing send does nothing.
    val checkBadWords = remember { mutableStateOf(false) }
    val foundBadWordsQuestionNumbers = remember { mutableStateOf(mapOf<Int, Boolean>()) }
    val needOpenBadWordsDialogToUser = remember { mutableStateOf(false) }
    // Cleared after the first snackbar, so later recompositions with the same check result do not
    // queue another one.
    val openSnackAboutInvalidTextOnce = remember { mutableStateOf(false) }

    // Keyed on the whole uiState, so the title is reported again on every state change that still
    // carries a poll.
    LaunchedEffect(uiState.value) {
        uiState.value.poll?.let { onSetTitle(it.pollName) }
    }
    BackHandler { model.navigateBack() }

    // Runs when the user edits text. It drops that question's flag so its highlight disappears,
    // and it clears the model's result so the check branch stops reapplying the old flags.
    fun handleBadWordDismiss(questionNumber: Int) {
        foundBadWordsQuestionNumbers.value =
            foundBadWordsQuestionNumbers.value
                .filter { it.key != questionNumber }
                .toMap()
        model.clearBadWordState()
    }

    // For example, answering question 3 with answer ids [10, 11] stores the model's ids for [10,
    // 11] under key 3. The visible list is then rebuilt from all stored branches.
    fun handleNextQuestion(questionNumber: Int, answerQuestionIDs: List<Int>) {
        val newQuestions = model.createNextQuestionIds(answerQuestionIDs)
        nextQuestionIds[questionNumber] = newQuestions
        questionsState.value = model.filterQuestions(nextQuestionIds)
    }

    fun handleSaveAnswer(selectedQuestion: Answer) {
        model.saveAnswers(selectedQuestion)
    }

    // Only free-text answers are sent to the bad-words check
    fun handleCheckBadWord() {
        if (checkBadWords.value) {
            val freeAnswers = selectedAnswers.value.filter { it.type == QuestionType.Free }
            model.checkBadWordsForQuestions(freeAnswers)
            // Both flags are raised before the result arrives and are consumed in the
            // answersCheckedForBadWords branch below.
            needOpenBadWordsDialogToUser.value = true
            openSnackAboutInvalidTextOnce.value = true
        }
    }

    fun handleClearFocus() {
        focusManager.clearFocus()
    }

    Scaffold(snackbarHost = { ErrorSnackBarHost(snackBarHostState) }) {
        when {
            // The when takes the first true branch, so a pending check result hides the success,
            // loading and error states.
            uiState.value.answersCheckedForBadWords != null -> {
                // Only true entries are kept, e.g. {1: false, 4: true} becomes {4: true}. An empty
                // map therefore means every checked answer passed; this assignment runs during
                // composition.
                foundBadWordsQuestionNumbers.value =
                    uiState.value.answersCheckedForBadWords!!.filter { it.value }

                if (
                    foundBadWordsQuestionNumbers.value.isNotEmpty() &&
                        openSnackAboutInvalidTextOnce.value
                ) {
                    openSnackAboutInvalidTextOnce.value = false
                    // stringResource is read here, during composition, because it cannot be called
                    // inside the launched coroutine.
                    val snackbarMessage = stringResource(R.string.invalid_text)
                    coroutineScope.launch {
                        snackBarHostState.showSnackbar(snackbarMessage)
                    }
                }

                // The dialog opens only after a check with no flags, and at most once per send
                // press, since both dialog buttons clear the flag.
                if (
                    foundBadWordsQuestionNumbers.value.isEmpty() &&
                        needOpenBadWordsDialogToUser.value
                ) {
                    ConfirmationDialog(
                        imageResId = R.color.orange_text_color,
                        buttonYesTextResId = R.string.yes_text,
                        buttonNoTextResId = R.string.no_text,
                        onActionButtonClicked = { isChecked ->
                            needOpenBadWordsDialogToUser.value = false
                            pollState.value?.let {
                                // Answers are sorted by questionNumber so the sent order does not
                                // depend on set order. feedback carries the dialog's checkbox
                                // value.
                                model.sendPoll(
                                    UserPoll(
                                        abonNumber = model.getPhoneNumber(context),
                                        deviceModel = Build.MODEL,
                                        versionOs = Build.VERSION.RELEASE,
                                        versionApp = "1.9.2",
                                        pollId = it.id,
                                        categoryCrm = it.categoryCrm,
                                        pollName = it.pollName,
                                        feedback = isChecked,
                                        answeredQuestions =
                                            selectedAnswers.value.toList().sortedBy {
                                                it.questionNumber
                                            },
                                    )
                                )
                            }
                        },
                        onCloseButtonClicked = {
                            needOpenBadWordsDialogToUser.value = false
                            model.clearBadWordState()
                        },
                    )
                }
            }

            // Success replaces every other branch; closing the dialog leads back to the main
            // screen.
            uiState.value.isPollSent -> {
                PollSuccessDialog(
                    imageResId = R.drawable.lovely_corgi,
                    successTitleResId = R.string.poll_success_title,
                    buttonTextResId = R.string.to_main_page,
                    onCloseButtonClicked = { model.navigateBackToMain() },
                )
            }

            uiState.value.isLoading -> {
                LoadingContent()
            }

            // Both buttons only clear the error, which leads to the else branch; the answers stay
            // in remembered state.
            uiState.value.error != null -> {
                InfoDialog(
                    imageResId = R.drawable.shocked_corgi,
                    infoTitle = R.string.service_is_temporarily_unavailable,
                    infoMessage = R.string.please_try_to_save_the_answer_later,
                    buttonTextResId = R.string.clear_text,
                    onDialogButtonClicked = { model.clearErrorState() },
                    onCloseButtonClicked = { model.clearErrorState() },
                )
            }

            else -> {
                // The questions are seeded from the poll only while the list is empty. This keeps
                // the branch-filtered list set by handleNextQuestion from being overwritten on
                // later recompositions.
                pollState.value = uiState.value.poll
                if (questionsState.value.isEmpty()) {
                    questionsState.value = uiState.value.poll?.questions ?: emptyList()
                }
            }
        }

        // Drawn after the when under every branch, so dialogs and the loading view appear together
        // with the question list.
        PollsDetailContent(
            questions = questionsState.value,
            answersState = answersState.value,
            answeredQuestions = selectedAnswers,
            isConsentToPersonalDataProcessing = checkBadWords,
            answersWithBadWords = foundBadWordsQuestionNumbers.value,
            onTextChanged = ::handleBadWordDismiss,
            reorganizeQuestionList = ::handleNextQuestion,
            onQuestionAnswered = ::handleSaveAnswer,
            onSendButtonClicked = ::handleCheckBadWord,
            onScreenOutsideFreeTextQuestionClicked = ::handleClearFocus,
        )
    }
}
