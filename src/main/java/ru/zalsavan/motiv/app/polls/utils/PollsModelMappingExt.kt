/*
 * Converts poll data between network response and request classes and app models as extension
 * functions. Incoming data goes SurveyListResponse to SurveyResponse to QuestionResponse to
 * OptionResponse, with each level mapped by its own toExternal and null nested lists turned into
 * empty ones. Outgoing answers go from UserPoll to UserPollRequest, which holds a nested
 * PollRequest, then from Question to QuestionRequest and from Option to OptionRequest. Two small
 * mappers turn a Unit result into PollSent and an isCorrect value into ContainsBadWord.
 */
package ru.zalsavan.motiv.app.polls.utils

import ru.zalsavan.motiv.app.models.main.ownTariff.isCorrect
import ru.zalsavan.motiv.app.polls.models.ContainsBadWord
import ru.zalsavan.motiv.app.polls.models.Option
import ru.zalsavan.motiv.app.polls.models.OptionRequest
import ru.zalsavan.motiv.app.polls.models.OptionResponse
import ru.zalsavan.motiv.app.polls.models.Poll
import ru.zalsavan.motiv.app.polls.models.PollRequest
import ru.zalsavan.motiv.app.polls.models.PollSent
import ru.zalsavan.motiv.app.polls.models.Question
import ru.zalsavan.motiv.app.polls.models.QuestionRequest
import ru.zalsavan.motiv.app.polls.models.QuestionResponse
import ru.zalsavan.motiv.app.polls.models.QuestionType
import ru.zalsavan.motiv.app.polls.models.SurveyListResponse
import ru.zalsavan.motiv.app.polls.models.SurveyResponse
import ru.zalsavan.motiv.app.polls.models.UserPoll
import ru.zalsavan.motiv.app.polls.models.UserPollRequest

fun SurveyListResponse.toExternal(): List<Poll> {
    return surveys.map {
        it.toExternal()
    }
}

/**
 * numberSurvey becomes numberPoll and surveySubject becomes pollName. A null questions list yields
 * a Poll with no questions.
 */
fun SurveyResponse.toExternal(): Poll {
    return Poll(
        id = id, numberPoll = numberSurvey, categoryCrm = categoryCrm, pollName = surveySubject,
        infoText = infoText, questions = questions?.toExternalQuestions() ?: listOf()
    )
}

fun List<QuestionResponse>.toExternalQuestions(): List<Question> {
    return map {
        it.toExternal()
    }
}

fun QuestionResponse.toExternal(): Question {

    // Matching is exact, so any other value, such as "Rate_Scale", falls through to Accept instead
    // of failing.
    val qType = when (this.type) {
        "rate_scale" -> QuestionType.RateScale
        "free" -> QuestionType.Free
        "check_box" -> QuestionType.CheckBox
        "radio_button" -> QuestionType.RadioButton
        else -> QuestionType.Accept
    }

    return Question(
        id = id,
        type = qType,
        questionNumber = questionNumber,
        text = text,
        options = options?.toExternalOptions() ?: listOf()
    )
}

fun List<OptionResponse>.toExternalOptions(): List<Option> {
    return map { it.toExternal() }
}

fun OptionResponse.toExternal(): Option {
    return Option(id = id, option = option, nextQuestionNumber = nextQuestionNumber)
}

/**
 * The questions sent come from answeredQuestions. The poll's id, name and CRM category are nested
 * in PollRequest next to feedback.
 */
fun UserPoll.toNetwork(): UserPollRequest = UserPollRequest(
    abonNumber = abonNumber,
    deviceModel = deviceModel,
    pollRequest = PollRequest(
        categoryCrm = categoryCrm,
        feedback = feedback,
        questions = answeredQuestions.toNetworkQuestions(),
        pollId = pollId,
        pollName = pollName
    ),
    versionOs = versionOs,
    versionApp = versionApp
)

fun List<Question>.toNetworkQuestions(): List<QuestionRequest> {
    return map {
        it.toNetwork()
    }
}

/**
 * id, type and questionNumber are dropped, so only the question text and its options are sent.
 */
fun Question.toNetwork(): QuestionRequest =
    QuestionRequest(
        text = text,
        options = options.toNetworkOptions()
    )

fun List<Option>.toNetworkOptions(): List<OptionRequest> {
    return map {
        it.toNetwork()
    }
}

/**
 * Only the option text is sent; id and nextQuestionNumber are left out.
 */
fun Option.toNetwork(): OptionRequest = OptionRequest(
    option = option,
)

/**
 * Any Unit receiver maps to the single PollSent object, because there is no data to carry over.
 */
fun Unit.toExternal(): PollSent {
    return PollSent
}

/**
 * Only badWord is copied into ContainsBadWord.
 */
fun isCorrect.toExternal(): ContainsBadWord {
    return ContainsBadWord(badWord = this.badWord)
}
