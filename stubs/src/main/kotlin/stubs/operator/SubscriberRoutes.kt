/*
 * The subscriber API's calls (the app's api.SubscriberServices and api.AuthServices), answered by
 * the operator stand-in (OperatorServer) from the account's sections. Catalog and pre-sign-in reads
 * are open; the subscriber's own calls need an access token. Writes change the sections, so the
 * next read shows them. SMS codes the stand-in "sends" are kept in the section sms_code.
 */
package stubs.operator

import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import kotlin.math.ceil
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import stubs.operator.OperatorServer.Call
import stubs.operator.OperatorServer.Companion.error
import stubs.operator.OperatorServer.Companion.ok
import stubs.operator.OperatorServer.Companion.string
import stubs.operator.OperatorServer.Reply

internal fun OperatorServer.subscriberRoutes() {
    catalogRoutes()

    // Tariff, balance, packages
    authorized("GET", "subscriber/tariff") { ok(account.section("tariff")) }
    authorized("GET", "subscriber/info") { ok(account.section("subscriber_info")) }
    authorized("GET", "subscriber/balance") { ok(account.section("balance")) }
    authorized("GET", "subscriber/status") {
        val status = account.obj("subscriber_status")
        ok(status.with("status", status.getValue("status").jsonObject.with("codeword", JsonPrimitive(account.section("code_word") != JsonNull))))
    }
    // Block ("block", temporarily or for loss), as the app asks, with no proof; unblock
    // ("unblock") with the code word when the account holds one (each wrong word takes one of the
    // attempts left), without one with the passport data on record. The answer is the new status.
    authorized("POST", "subscriber/block") {
        val request = json()
        val block = when (request.string("block")) {
            "block" -> true
            "unblock" -> false
            else -> return@authorized error(400, "invalid_action", "Неизвестное действие ${request.string("block")}")
        }
        val word = account.section("code_word").takeIf { it != JsonNull }?.jsonPrimitive?.content
        val attempts = account.section("codeword_attempts").jsonPrimitive.content.toInt()
        if (!block && word != null) {
            if (attempts <= 0) return@authorized codewordRefused("Попытки ввода кодового слова исчерпаны, обратитесь в офис", 0)
            if (request.string("codeword") != word) {
                account.set("codeword_attempts", JsonPrimitive(attempts - 1))
                return@authorized codewordRefused("Неверное кодовое слово", attempts - 1)
            }
        } else if (!block) {
            val passport = account.obj("passport")
            val wrong = listOf("series", "number", "date_of", "date_of_birth").associateWith { request.string(it) != passport.string(it) }
            if (wrong.values.any { it }) return@authorized Reply(400, buildJsonObject {
                put("error_code", "invalid_passport"); put("error_description", "Паспортные данные не совпадают")
                wrong.forEach { (field, isWrong) -> put(field, isWrong) }
            })
        }
        account.set("codeword_attempts", JsonPrimitive(3))
        val loss = (request["loss"] as? JsonPrimitive)?.content == "true"
        val status = buildJsonObject {
            put("id", if (block) 4 else 1)
            put("name", if (block) "Заблокирован" else "Активен")
            if (block) put("info_text", if (loss) "Номер заблокирован в связи с утерей или кражей" else "Номер временно заблокирован по вашему желанию")
        }
        account.update("subscriber_status") { it.jsonObject.with("status", status) }
        account.update("subscriber_info") { it.jsonObject.with("blocked", JsonPrimitive(block)) }
        ok(buildJsonObject { put("status", buildJsonObject { put("id", if (block) 4 else 1); put("name", status.string("name")) }) })
    }
    authorized("GET", "subscriber/remains") { ok(account.section("remains")) }
    authorized("GET", "subscriber/remains/total") { ok(account.section("remains")) }
    authorized("GET", "subscriber/indicators") { ok(account.section("indicators")) }
    authorized("GET", "subscriber/exchange") { ok(account.section("exchange")) }
    // Minutes to gigabytes: the minutes leave the tariff's minutes package and minutes * rate
    // gigabytes join its internet package; what is exchanged comes off the allowed maximum.
    authorized("POST", "subscriber/exchange") {
        val exchange = account.obj("exchange")
        val minutes = json().number("minutes")?.toInt() ?: 0
        val maxMinutes = exchange.number("max_minutes")?.toInt() ?: 0
        if (exchange.string("available") != "true") return@authorized error(409, "not_available", "Обмен минут недоступен")
        if (minutes !in 1..maxMinutes) return@authorized error(400, "invalid_minutes", "Можно обменять от 1 до $maxMinutes мин")
        val gigabytes = minutes * (exchange.number("rate") ?: 0.0)
        account.changePackage("VOICE", -minutes.toDouble(), false)
        account.changePackage("DATA", gigabytes, true)
        val voiceLeft = account.list("remains").map { it.jsonObject }
            .first { it.string("type") == "VOICE" && primary(it) }.number("rest_amount")!!.toInt()
        val left = minOf(maxMinutes - minutes, voiceLeft)
        account.set("exchange", exchange.with("max_minutes", JsonPrimitive(left)).with("available", JsonPrimitive(left > 0)))
        Reply(200)
    }
    authorized("GET", "subscriber/tariffs/available") { ok(account.section("available_tariffs")) }
    authorized("PUT", "subscriber/tariff") {
        val id = json().string("id")
        val tariff = account.list("available_tariffs").map { it.jsonObject }.find { it.string("id") == id }
            ?: return@authorized error(404, "not_found", "Нет тарифа $id")
        val name = tariff.getValue("name")
        account.setTariff(buildJsonObject {
            put("id", tariff.getValue("id")); put("name", name); put("constructor", JsonNull)
            put("abon_sum", tariff.string("subscription_fee"))
        })
        ok(buildJsonObject { put("tariff", buildJsonObject { put("id", tariff.getValue("id")); put("name", name) }) })
    }
    authorized("POST", "subscriber/balance/check") {
        val abon = json().number("abon") ?: 0.0
        val balance = account.balance()
        ok(buildJsonObject {
            put("allowed", balance >= abon)
            put("info_text", if (balance >= abon) "Средств достаточно для перехода" else "Пополните баланс для перехода")
            put("recommended_payment", ceil(maxOf(abon - balance, 0.0)).toInt())
            put("values", JsonArray(listOf(account.section("balance"))))
        })
    }

    // Own tariff constructor: priced from minutes and gigabytes; creating one makes it the tariff.
    authorized("POST", "subscriber/own-tariff/info") {
        val constructor = json()["constructor"] as? JsonObject ?: account.obj("own_tariff").getValue("constructor").jsonObject
        val price = ownTariffPrice(constructor.number("min"), constructor.number("data"))
        ok(account.obj("own_tariff").with("constructor", constructor).with("abon", JsonPrimitive("$price")))
    }
    authorized("POST", "subscriber/own-tariff") {
        val constructor = json().getValue("constructor").jsonObject
        account.setTariff(ownTariff(constructor, ownTariffPrice(constructor.number("min"), constructor.number("data"))))
        Reply(200)
    }
    authorized("POST", "subscriber/own-tariff/v4/info") {
        val info = account.obj("own_tariff_v4")
        val request = json()
        val asked = request["constructor"] as? JsonObject
        val constructor = info.getValue("constructor").jsonObject.let { old ->
            if (asked == null) old else JsonObject(old + asked.filterValues { it != JsonNull })
        }.let { c -> request["cost_type"]?.takeIf { it != JsonNull }?.let { c.with("cost_type", it) } ?: c }
        val price = ownTariffPrice(constructor.number("min"), constructor.number("data"))
        ok(info.with("constructor", constructor.with("abon", JsonPrimitive(price)).with("abon_tariff", JsonPrimitive(price)))
            .with("abon", JsonPrimitive("$price")).with("subs_fee", JsonPrimitive("$price")))
    }
    authorized("POST", "subscriber/own-tariff/v3") {
        val constructor = json().getValue("constructor").jsonObject
        account.setTariff(ownTariff(constructor, constructor.number("abon")?.toInt() ?: ownTariffPrice(constructor.number("min"), constructor.number("data"))))
        Reply(200)
    }

    // Services
    authorized("GET", "subscriber/services") { ok(JsonArray(account.list("services").filter { connected(it.jsonObject) })) }
    authorized("GET", "subscriber/services/available") { ok(account.section("services")) }
    authorized("POST", "subscriber/services/{serviceId}/activate") { p -> account.switchService(p.getValue("serviceId"), true) }
    authorized("POST", "subscriber/services/{serviceId}/disable") { p -> account.switchService(p.getValue("serviceId"), false) }
    authorized("GET", "subscriber/services/list") {
        val enabled = query["enabled"] == "true"
        ok(JsonArray(account.list("services").map { it.jsonObject }.filter { !enabled || connected(it) }.map { service ->
            val on = connected(service)
            buildJsonObject {
                put("id", service.string("id")); put("serviceName", service.string("name")); put("price", service.string("price"))
                // The screens write the interval right after the price: "45₽ в месяц", "50₽".
                put("interval", "₽" + ((service["interval"] as? JsonObject)?.string("name")?.let { " $it" } ?: ""))
                put("subFee", service.string("price")); put("activPrice", service.string("price_on"))
                put("toggleState", if (!service.getValue("unlock").jsonPrimitive.content.toBoolean()) "ActiveAndDisabled" else if (on) "ActiveAndEnabled" else "InactiveAndEnabled")
                put("notAvailableOnTariff", service["not_available_on_tariff"] ?: JsonNull); put("isExistOnSub", on)
                put("categories", service["categories"] ?: JsonNull)
            }
        }))
    }
    authorized("GET", "subscriber/services/icons") { ok(account.section("icons")) }
    authorized("GET", "subscriber/services/catalog") { ok(account.section("catalog_services")) }
    authorized("GET", "subscriber/cashback") {
        val cashback = account.obj("cashback")
        val on = account.list("services").any { it.jsonObject.string("id") == cashback.string("cashback_id") && connected(it.jsonObject) }
        ok(cashback.with("turn_on", JsonPrimitive(on)))
    }
    authorized("GET", "subscriber/reboot-tariff") { ok(account.obj("reboot_tariff").with("balance_value", JsonPrimitive(account.balance()))) }
    authorized("POST", "subscriber/offers/{serviceId}/activate") { p ->
        val id = p.getValue("serviceId")
        val offers = account.obj("offers").getValue("offers").jsonArray
        if (offers.none { it.jsonObject.string("serv_id") == id }) return@authorized error(404, "not_found", "Нет акции $id")
        account.update("offers") { JsonObject(mapOf("offers" to JsonArray(offers.filter { it.jsonObject.string("serv_id") != id }))) }
        ok(buildJsonObject { put("serv_id", id.toInt()); put("status", "Услуга успешно подключена") })
    }
    authorized("GET", "subscriber/mnp/offer") { ok(account.section("mnp_offer")) }
    authorized("POST", "subscriber/mnp/cancel") {
        val category = query["category"]
        account.update("mnp_offer") { offers -> JsonArray(offers.jsonArray.filter { it.jsonObject.string("category") != category }) }
        ok(buildJsonObject { put("case_CRM", "CRM-" + Random.nextInt(100000, 999999)) })
    }

    // Deferred payment
    authorized("GET", "subscriber/deferred-payment") { ok(account.section("deferred_payment")) }
    authorized("POST", "subscriber/deferred-payment") {
        val info = account.obj("deferred_payment")
        if (info.string("payment_available") != "true") return@authorized error(409, "not_available", "Отложенный платёж уже подключен")
        val sum = json().number("pay_sum") ?: info.number("pay_sum") ?: 0.0
        account.topUp(account.msisdn(), sum, "Отложенный платёж")
        account.set("deferred_payment", info.with("payment_available", JsonPrimitive(false))
            .with("info_text", JsonPrimitive("Отложенный платёж на ${sum.toInt()} ₽ подключен")))
        Reply(200)
    }

    // Additional numbers: adding one is confirmed with the SMS code sent for it.
    authorized("GET", "subscriber/additional-numbers") { ok(account.section("additional_numbers")) }
    authorized("POST", "subscriber/additional-numbers/info") {
        val asked = Json.parseToJsonElement(body).jsonArray.map { it.jsonObject.string("number") }
        val known = account.list("additional_numbers_info").associateBy { it.jsonObject.string("number") }
        // A number linked during the session has the info of a new subscriber (linked_number_info).
        ok(JsonArray(asked.map { known[it] ?: account.obj("linked_number_info").with("number", JsonPrimitive(it)) }))
    }
    authorized("POST", "subscriber/additional-numbers") {
        val request = json()
        val number = withCountryCode(request.string("phone_number").orEmpty())
        if (!Regex("7\\d{10}").matches(number)) return@authorized error(400, "invalid_number", "Номер должен быть в формате 7XXXXXXXXXX")
        if (number == account.msisdn() || account.additionalNumbers().any { it.string("number") == number })
            return@authorized error(409, "number_exists", "Номер уже добавлен")
        account.sendSmsCode("additional_number", buildJsonObject { put("phone_number", number); put("is_in_smart_device", request["is_in_smart_device"] ?: JsonPrimitive(false)) })
        ok(JsonObject(emptyMap()))
    }
    authorized("POST", "subscriber/additional-numbers/verify") {
        val pending = account.takeSmsCode("additional_number", json().string("verification_code"))
            ?: return@authorized error(400, "invalid_code", "Неверный код подтверждения")
        val number = pending.getValue("phone_number")
        account.update("additional_numbers") { list ->
            val subs = list.jsonObject["subs"] as? JsonArray ?: JsonArray(emptyList())
            JsonObject(mapOf("subs" to JsonArray(subs + buildJsonObject { put("number", number); put("unlock", true); put("city", false); put("delete", true) })))
        }
        Reply(200)
    }
    authorized("DELETE", "subscriber/additional-numbers") {
        val number = (query["phone_number"] ?: json().string("phone_number"))?.let(::withCountryCode)
        if (account.additionalNumbers().none { it.string("number") == number }) return@authorized error(404, "not_found", "Нет такого номера")
        account.update("additional_numbers") { numbers ->
            JsonObject(mapOf("subs" to JsonArray(numbers.jsonObject.getValue("subs").jsonArray.filter { it.jsonObject.string("number") != number })))
        }
        account.update("additional_numbers_info") { list -> JsonArray(list.jsonArray.filter { it.jsonObject.string("number") != number }) }
        Reply(200)
    }

    // Code word: every change is confirmed with the SMS code sent for it.
    authorized("POST", "subscriber/code-word") {
        val request = json()
        val action = request.string("action")
        val word = request.string("codeword")
        val hasWord = account.section("code_word") != JsonNull
        when {
            action !in listOf("add", "change", "delete") -> error(400, "invalid_action", "Неизвестное действие $action")
            action == "add" && hasWord -> error(409, "codeword_exists", "Кодовое слово уже установлено")
            action != "add" && !hasWord -> error(404, "codeword_absent", "Кодовое слово не установлено")
            action != "delete" && word.isNullOrBlank() -> error(400, "codeword_empty", "Укажите кодовое слово")
            else -> {
                account.sendSmsCode("code_word", buildJsonObject { put("action", action); put("codeword", word) })
                ok(buildJsonObject { put("code_expired_time", LocalDateTime.now().plusMinutes(5).withNano(0).toString()); put("code", "sms_sent") })
            }
        }
    }
    authorized("POST", "subscriber/code-word/verify") {
        val pending = account.takeSmsCode("code_word", json().string("verification_code"))
            ?: return@authorized error(400, "invalid_code", "Неверный код подтверждения")
        val delete = pending.string("action") == "delete"
        account.set("code_word", if (delete) JsonNull else pending.getValue("codeword"))
        ok(buildJsonObject {
            put("title", if (delete) "Кодовое слово удалено" else "Кодовое слово сохранено")
            put("details", if (delete) "Кодовое слово больше не нужно при обращении в офис" else "Назовите его при обращении в офис или по телефону")
        })
    }

    // Stories, polls, notifications
    authorized("GET", "subscriber/stories") { ok(account.section("stories")) }
    authorized("POST", "subscriber/stories/{id}/view") { p ->
        val id = p.getValue("id")
        if (account.list("stories").none { it.jsonObject.string("id") == id }) return@authorized error(404, "not_found", "Нет истории $id")
        account.update("stories") { it.jsonArray.mapWhere({ story -> story.string("id") == id }) { story -> story.with("looked", JsonPrimitive(true)) } }
        ok(buildJsonObject { put("stories_id", id.toInt()); put("status", "viewed") })
    }
    authorized("GET", "subscriber/surveys") { ok(account.section("surveys")) }
    authorized("POST", "subscriber/surveys") {
        val poll = json()
        val id = poll.getValue("survey").jsonObject.string("survey_id")
        account.update("sent_polls") { JsonArray(it.jsonArray + poll) }
        account.update("surveys") { surveys -> JsonObject(mapOf("surveys" to JsonArray(surveys.jsonObject.getValue("surveys").jsonArray.filter { it.jsonObject.string("id") != id }))) }
        Reply(200)
    }
    authorized("GET", "subscriber/notifications") { ok(account.section("notifications")) }
    authorized("POST", "subscriber/notifications") { notifications(account, json(), on = true) }
    authorized("PUT", "subscriber/notifications") { notifications(account, json(), on = true) }
    authorized("DELETE", "subscriber/notifications") { notifications(account, null, on = false) }

    // FAQ, offices, banners
    authorized("GET", "subscriber/faq") { ok(account.section("faq")) }
    authorized("GET", "subscriber/faq/answer") {
        account.list("faq").flatMap { it.jsonObject.getValue("questions").jsonArray }.find { it.jsonObject.string("question_id") == query["question_id"] }
            ?.let { ok(it) } ?: error(404, "not_found", "Нет такого вопроса")
    }
    authorized("GET", "subscriber/offices") { ok(account.section("offices")) }
    authorized("GET", "subscriber/offices/search") {
        val text = query["query"].orEmpty().lowercase()
        ok(JsonArray(account.offices().filter { text in it.string("address").orEmpty().lowercase() }.map {
            buildJsonObject {
                put("companyId", it.getValue("company_id")); put("address", it.getValue("address"))
                put("lat", it.getValue("lat")); put("lon", it.getValue("lon")); put("region", it.getValue("region"))
            }
        }))
    }
    authorized("GET", "subscriber/office") {
        account.offices().find { it.string("company_id") == query["company_id"] }?.let { ok(it) } ?: error(404, "not_found", "Нет такого офиса")
    }
    authorized("GET", "subscriber/banners") { ok(JsonArray(account.list("media").filter { it.jsonObject.string("name") == "deferred_payment" })) }

    // Costs and payments. Top-ups by card or SBP open a payment page of this stand-in; visiting it pays.
    authorized("GET", "subscriber/costs") { ok(account.section("costs")) }
    authorized("GET", "subscriber/payments") { ok(account.section("payments")) }
    // The detailed bill by e-mail: days of a period not ahead of today, to addresses that look like e-mails; kept in costs_emails.
    authorized("POST", "subscriber/costs/email") {
        val request = json()
        val from = request.string("date_from")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val to = request.string("date_to")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        if (from == null || to == null || from > to || to > LocalDate.now()) return@authorized error(400, "invalid_period", "Неверный период детализации")
        val emails = (request["emails"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
        if (emails.isEmpty() || emails.any { !EMAIL.matches(it) }) return@authorized error(400, "invalid_email", "Неверный адрес электронной почты")
        account.update("costs_emails") { sent ->
            JsonArray(sent.jsonArray + buildJsonObject {
                put("date_from", "$from"); put("date_to", "$to"); put("emails", JsonArray(emails.map { JsonPrimitive(it) }))
            })
        }
        Reply(200)
    }
    authorized("GET", "subscriber/payments/limits") { ok(account.section("payment_limits")) }
    authorized("GET", "payments/limits") { ok(account.section("payment_limits")) }
    authorized("GET", "payments/recommended-amount") {
        // For the number asked: the main one, or a linked one with its own tariff and balance.
        val phone = query["phone"]?.let(::withCountryCode)
        val info = account.list("additional_numbers_info").map { it.jsonObject }.firstOrNull { it.string("number") == phone }
        val abon = if (info == null) account.tariffAbon() else (info["tariff"] as? JsonObject)?.number("abon") ?: 0.0
        val balance = if (info == null) account.balance() else (info["balance"] as? JsonObject)?.number("value") ?: 0.0
        ok(buildJsonObject {
            put("recommended_amount", "${ceil(maxOf(abon - balance, 0.0)).toInt()}")
            put("tariff_abon", true); put("abon", "${abon.toInt()}"); put("balance", "$balance"); put("price_options", "0")
        })
    }
    authorized("POST", "subscriber/payments/card") { order(account, json(), kopecks = true, gateway = "Банковская карта") }
    authorized("POST", "payments/acquire") { order(account, json(), kopecks = true, gateway = "Банковская карта") }
    authorized("POST", "payments/acquire/sbp") { order(account, json(), kopecks = false, gateway = "СБП") }
    authorized("POST", "subscriber/payments/gpay") {
        val request = json()
        outOfLimits(account, request.number("payment_sum") ?: 0.0)?.let { return@authorized it }
        account.topUp(request.string("number").orEmpty(), request.number("payment_sum") ?: 0.0, "Google Pay")
        Reply(200)
    }
    route("GET", "pay/{orderId}") { p ->
        val id = p.getValue("orderId")
        val order = account.obj("orders")[id]?.jsonObject ?: return@route error(404, "not_found", "Нет заказа $id")
        account.update("orders") { JsonObject(it.jsonObject - id) }
        account.topUp(order.string("number").orEmpty(), order.number("amount") ?: 0.0, order.string("gateway").orEmpty())
        order.string("forward_url")?.let { Reply(302, location = it) }
            ?: ok(buildJsonObject { put("order_id", id); put("status", "paid") })
    }

    // Autopayment
    authorized("GET", "subscriber/autopayment") { ok(account.section("autopayment")) }
    // The main number's autopayment as the legacy screen reads it: on when a sum is set.
    authorized("GET", "subscriber/autopayment/status") {
        val msisdn = account.msisdn()
        val own = account.section("autopayment").jsonArray.map { it.jsonObject }.first { it.string("msisdn") == msisdn }
        ok(buildJsonObject {
            put("status", own["autopay_sum"] !is JsonNull)
            put("autopay_sum", own.getValue("autopay_sum"))
            put("autopay_level", own.getValue("autopay_level"))
            put("content", account.section("autopayment_content"))
        })
    }
    authorized("PUT", "subscriber/autopayment") {
        val request = json()
        val msisdn = account.msisdn()
        account.update("autopayment") {
            it.jsonArray.mapWhere({ entry -> entry.string("msisdn") == msisdn }) { entry ->
                entry.with("autopay_sum", request.getValue("autopay_sum")).with("autopay_level", request.getValue("autopay_level"))
            }
        }
        Reply(200)
    }

    // Signing out
    authorized("POST", "subscriber/logout") {
        // Naming the subscriber ends every session of the number, not only the calling one.
        if (json().string("username") != null) expireTokens()
        else revoke(header("Authorization").orEmpty().removePrefix("Bearer "))
        Reply(200)
    }
    authorized("DELETE", "subscriber/account") {
        expireTokens()
        Reply(200)
    }
    // Password: the new one is stored only when the old one matches.
    authorized("PUT", "subscriber/password") {
        val request = json()
        val new = request.string("new_password")
        when {
            request.string("old_password") != account.section("password").jsonPrimitive.content ->
                error(400, "invalid_password", "Неверный текущий пароль")
            new.isNullOrBlank() -> error(400, "password_empty", "Укажите новый пароль")
            else -> {
                account.set("password", JsonPrimitive(new))
                Reply(200)
            }
        }
    }
}

/** The calls the app makes before sign-in or without a token: auth parameters, catalog, app version. */
private fun OperatorServer.catalogRoutes() {
    route("GET", "auth/params") { ok(account.section("auth_param")) }
    route("GET", "auth/user-type") { ok(account.section("user_type")) }
    route("GET", "catalog/media") {
        val active = query["active"] == "true"
        ok(JsonArray(account.list("media").map { it.jsonObject }
            .filter { banner -> query["system_name"].let { it == null || banner.string("name") == it } && query["banner_id"].let { it == null || banner.string("id") == it } }
            .map { banner -> if (!active) banner else banner.with("media", JsonArray(banner.getValue("media").jsonArray.filter { it.jsonObject.string("active") == "true" })) }))
    }
    route("GET", "catalog/icons") { ok(account.section("icons")) }
    route("GET", "catalog/tariffs") {
        val tariffs = account.obj("catalog_tariffs").getValue("tariffs").jsonArray
        ok(JsonObject(mapOf("tariffs" to JsonArray(tariffs.filter { it.jsonObject.string("id") == query["tariff_id"] }))))
    }
    route("GET", "catalog/faq") {
        val faq = account.obj("catalog_faq")
        val categories = query["system_name"]?.let { faq[it]?.jsonArray.orEmpty() } ?: faq.values.flatMap { it.jsonArray }
        val question = query["question_id"]
        ok(JsonArray(if (question == null) categories else categories.mapNotNull { category ->
            val questions = category.jsonObject.getValue("questions").jsonArray.filter { it.jsonObject.string("question_id") == question }
            if (questions.isEmpty()) null else category.jsonObject.with("questions", JsonArray(questions))
        }))
    }
    route("GET", "catalog/pop-ups") { ok(account.section("popups")) }
    route("GET", "catalog/sales-services") { ok(account.section("sales_services")) }
    // The offers are the subscriber's own number's; another number (a linked one) has none.
    route("GET", "catalog/offers") {
        val number = query["phone_number"].orEmpty().filter(Char::isDigit).takeLast(10)
        if (number.isEmpty() || number == account.msisdn().takeLast(10)) ok(account.section("offers"))
        else ok(buildJsonObject { put("offers", JsonArray(emptyList())) })
    }
    route("GET", "app/update-info") {
        val latest = account.section("app_version").jsonPrimitive.content
        ok(account.obj("app_update").with("actual", JsonPrimitive(version(query["version"].orEmpty()) >= version(latest))))
    }
}

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

private fun Account.obj(name: String) = section(name).jsonObject
private fun Account.list(name: String) = section(name).jsonArray
private fun Account.msisdn() = obj("subscriber_info").string("msisdn").orEmpty()
private fun Account.balance() = obj("balance").number("value") ?: 0.0
private fun Account.additionalNumbers() = (obj("additional_numbers")["subs"] as? JsonArray).orEmpty().map { it.jsonObject }
private fun Account.offices() = obj("offices").getValue("companies").jsonArray.map { it.jsonObject }
private fun Account.tariffAbon() = obj("tariff").getValue("tariff").jsonObject.number("abon_sum") ?: 0.0

private fun JsonObject.number(key: String): Double? = (get(key) as? JsonPrimitive)?.let { it.doubleOrNull ?: it.content.toDoubleOrNull() }

private fun codewordRefused(description: String, attemptsLeft: Int) = Reply(400, buildJsonObject {
    put("error_code", "invalid_codeword"); put("error_description", description); put("incorrect_counter", attemptsLeft)
})

private fun connected(service: JsonObject) = service.getValue("status").jsonObject.string("id") == "1"

private fun version(text: String) = text.split(".").map { it.toIntOrNull() ?: 0 }.let { (it + listOf(0, 0, 0)).take(3) }
    .fold(0L) { sum, part -> sum * 1000 + part }

/** Connects or disconnects a service of the catalog; the answer is the app's {serv_id, status}. */
private fun Account.switchService(id: String, on: Boolean): Reply {
    if (list("services").none { it.jsonObject.string("id") == id }) return error(404, "not_found", "Нет услуги $id")
    val status = buildJsonObject { put("id", if (on) 1 else 2); put("name", if (on) "Подключена" else "Не подключена") }
    update("services") { services ->
        services.jsonArray.mapWhere({ it.string("id") == id }) {
            it.with("status", status).with("date", if (on) JsonPrimitive(LocalDate.now().toString()) else JsonNull)
        }
    }
    return ok(buildJsonObject { put("serv_id", id.toInt()); put("status", if (on) "Услуга успешно подключена" else "Услуга успешно отключена") })
}

private fun primary(remain: JsonObject) = (remain["services"] as? JsonObject)?.string("primary") == "true"

/**
 * Adds [amount] (minutes, or gigabytes for DATA) to the rest of the tariff's package of [type], and
 * to its total when [grows]; the remains count megabytes, the indicators gigabytes (as text).
 */
private fun Account.changePackage(type: String, amount: Double, grows: Boolean) {
    val inRemains = if (type == "DATA") amount * 1024 else amount
    fun JsonObject.plus(key: String, by: Double, asText: Boolean): JsonObject {
        val value = (number(key) ?: 0.0) + by
        return this.with(key, if (asText) JsonPrimitive(if (value % 1.0 == 0.0) "${value.toLong()}" else "$value") else JsonPrimitive(Math.round(value)))
    }
    update("remains") { remains ->
        remains.jsonArray.mapWhere({ it.string("type") == type && primary(it) }) {
            val rest = it.plus("rest_amount", inRemains, false)
            if (grows) rest.plus("total_amount", inRemains, false) else rest
        }
    }
    update("indicators") { indicators ->
        val packages = indicators.jsonObject.getValue("package_remains").jsonArray.mapWhere({ it.string("type") == type }) {
            val rest = it.plus("rest_amount", amount, true)
            if (grows) rest.plus("total_amount", amount, true) else rest
        }
        indicators.jsonObject.with("package_remains", packages)
    }
}

/** Makes [tariff] (the app's TariffResponse.tariff) the subscriber's tariff. */
private fun Account.setTariff(tariff: JsonObject) = update("tariff") { it.jsonObject.with("tariff", tariff) }

private fun ownTariffPrice(minutes: Double?, gigabytes: Double?) = 150 + 20 * (gigabytes ?: 0.0).toInt() + (minutes ?: 0.0).toInt() / 4

/** The own tariff built from a constructor request, as TariffResponse.tariff with its constructor. */
private fun ownTariff(constructor: JsonObject, price: Int) = buildJsonObject {
    put("id", 20)
    put("name", "Мой тариф")
    put("constructor", buildJsonObject {
        put("abon", "$price"); put("abon_discount", JsonNull)
        put("data", constructor.string("data")); put("min", constructor.string("min")); put("sms", constructor.string("sms_count") ?: "0")
        listOf("social_network_unlim", "motiv_voice_unlim", "data_unlim", "ivi", "youtube_unlim", "motiv_tv", "start", "home_region_checked").forEach { put(it, false) }
        put("router", JsonNull)
    })
    put("abon_sum", "$price")
}

/** The app sends additional numbers without the country code (ten digits); the account keeps them with it. */
private fun withCountryCode(number: String) = if (Regex("\\d{10}").matches(number)) "7$number" else number

/** Keeps a pending action with a new 6-digit SMS code under [flow] in the section sms_code. */
private fun Account.sendSmsCode(flow: String, pending: JsonObject) {
    val code = Random.nextInt(100000, 1000000).toString()
    update("sms_code") { it.jsonObject.with(flow, pending.with("code", JsonPrimitive(code))) }
}

/** The pending action of [flow] when [code] is its SMS code, which is then used up; null otherwise. */
private fun Account.takeSmsCode(flow: String, code: String?): JsonObject? {
    var taken: JsonObject? = null
    update("sms_code") { codes ->
        val pending = codes.jsonObject[flow]?.jsonObject
        if (pending == null || code == null || pending.string("code") != code) codes
        else { taken = pending; JsonObject(codes.jsonObject - flow) }
    }
    return taken
}

/** Raises the balance of the main or an additional number (with or without the country code 7) and records the payment. */
private fun Account.topUp(payee: String, amount: Double, gateway: String) {
    val number = if (payee.length == 10) "7$payee" else payee
    if (number == msisdn()) update("balance") { it.jsonObject.with("value", JsonPrimitive((it.jsonObject.number("value") ?: 0.0) + amount)) }
    else update("additional_numbers_info") { list ->
        list.jsonArray.mapWhere({ it.string("number") == number }) { info ->
            val balance = info["balance"] as? JsonObject ?: buildJsonObject { put("type", 1); put("value", 0.0) }
            info.with("balance", balance.with("value", JsonPrimitive((balance.number("value") ?: 0.0) + amount)))
        }
    }
    update("payments") { payments ->
        JsonArray(listOf(buildJsonObject { put("amount", amount); put("date", LocalDate.now().toString()); put("gateway", gateway) }) + payments.jsonArray)
    }
}

/** The refusal of a payment of [amount] roubles outside the acquiring limits that the stand-in serves; null within them. */
private fun Call.outOfLimits(account: Account, amount: Double): Reply? {
    val limits = account.obj("payment_limits")
    val min = limits.number("payment_min_sum") ?: 0.0
    val max = limits.number("payment_total_max_sum") ?: Double.MAX_VALUE
    return if (amount in min..max) null else error(400, "invalid_sum", "Сумма платежа должна быть от ${min.toInt()} до ${max.toInt()} ₽")
}

/** Opens a top-up order and answers with the address of its payment page on this stand-in. */
private fun Call.order(account: Account, request: JsonObject, kopecks: Boolean, gateway: String): Reply {
    val sum = request.number("payment_sum") ?: return error(400, "invalid_sum", "Не указана сумма")
    outOfLimits(account, if (kopecks) sum / 100 else sum)?.let { return it }
    val id = UUID.randomUUID().toString()
    account.update("orders") {
        it.jsonObject.with(id, buildJsonObject {
            put("number", request.string("number")); put("amount", if (kopecks) sum / 100 else sum)
            put("gateway", gateway); put("forward_url", request["forward_url"] ?: JsonNull)
        })
    }
    return ok(buildJsonObject { put("order_id", id); put("form_url", "http://${header("Host")}/pay/$id") })
}

/** Turns missed-call notifications on (to the number and e-mail of [data]) or off. */
private fun notifications(account: Account, data: JsonObject?, on: Boolean): Reply {
    account.update("notifications") { old ->
        old.jsonObject.with("notifications", JsonPrimitive(on)).with("donor", if (!on) JsonNull else buildJsonObject {
            put("status_id", 1); put("status_name", "Подключено"); put("donor_number", account.msisdn()); put("contact_name", "")
            put("accepter_number", data?.get("number") ?: JsonNull); put("email", data?.get("email") ?: JsonNull)
        })
    }
    return Reply(200)
}
