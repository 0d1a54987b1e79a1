/*
 * Turns cashback network responses into the app's models, covering the cashback response, a
 * service status, and FAQ lists with their nested questions, copying fields one by one.
 */
package ru.zalsavan.motiv.app.cashback.utils

import ru.zalsavan.motiv.app.cashback.models.Cashback
import ru.zalsavan.motiv.app.cashback.models.FAQ
import ru.zalsavan.motiv.app.cashback.models.Question
import ru.zalsavan.motiv.app.cashback.models.ServiceStatus
import ru.zalsavan.motiv.app.models.main.CashbackResponse
import ru.zalsavan.motiv.app.models.main.FAQResponse
import ru.zalsavan.motiv.app.models.main.QuestionModel
import ru.zalsavan.motiv.app.models.main.ServiceStatusResponse

/**
 * Fields the response carries are passed positionally, while the seven extra values come from the
 * caller and default to null, so a bare call leaves them all unset.
 */
fun CashbackResponse.toExternal(
    isCashbackEnabled: Boolean? = null,
    isCashbackEnabledButNotFound: Boolean? = null,
    isCashbackAvailable: Boolean? = null,
    totalAmount: Double? = null,
    restAmount: Double? = null,
    dueDate: String? = null,
    serviceName: String? = null
) =
    Cashback(
        cashbackId, cashbackInfo,
        chargeRest, limit, message,
        remainsId, restInfo, titleText,
        turnOn, isCashbackEnabled, isCashbackEnabledButNotFound,
        isCashbackAvailable, totalAmount, restAmount, dueDate, serviceName
    )

fun ServiceStatusResponse.toExternal() =
    ServiceStatus(servId, status)

/**
 * FAQ mapping nests, so each category is converted and its questions list goes through
 * toExternalQuestionModels, keeping list order.
 */
fun List<FAQResponse>.toExternalFAQ() =
    map { it.toExternal() }

fun FAQResponse.toExternal() =
    FAQ(
        category_id,
        category_name,
        category_rank,
        questions.toExternalQuestionModels()
    )

fun List<QuestionModel>.toExternalQuestionModels() =
    map { it.toExternal() }

fun QuestionModel.toExternal() =
    Question(
        question_id,
        question_rank,
        question_text,
        answer_text
    )
