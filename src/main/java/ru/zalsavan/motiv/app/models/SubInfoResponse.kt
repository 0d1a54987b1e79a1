package ru.zalsavan.motiv.app.models

/**
 * Field names keep the snake_case of the server payload, so renaming one breaks mapping. blocked
 * defaults to null when absent.
 */
data class SubInfoResponse (
    val contract_number: String,
    val full_name: String,
    val msisdn: String,
    val personal_account: Int,
    val region: Region,
    val blocked: Boolean? = null,
    val change_it: Boolean? //информация о возможности статуса "в работе" - для ИТ списания или сотрудников
)
