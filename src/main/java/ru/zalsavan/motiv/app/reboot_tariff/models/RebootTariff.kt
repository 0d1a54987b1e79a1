package ru.zalsavan.motiv.app.reboot_tariff.models

/**
 * @property tariffChargeDate "Дата списания"
 * @property buttonReboot активация кнопки (вкл/выкл)
 * @property promisedPayment "Обещанный платеж" - Подключена/Отключена
 * @property disablingText описание причины, по которой кнопка не активна
 * @property buttonDisablingTime время отключения кнопки
 * @property tariffId ID тарифа
 * @property balanceValue Сумма баланса
 * @property balanceInfo Информационный блок о балансе
 * @property tariffAbon "Абон плата"
 * @property serviceId ID услуги
 * @property serviceInfo название услуги
 * @property servicePrice цена услуги
 */
data class RebootTariff(
    val balanceInfo: String? = null,
    val balanceValue: Double,
    val buttonDisablingTime: String? = null,
    val buttonReboot: Boolean,
    val disablingText: String? = null,
    val promisedPayment: Boolean? = null,
    val serviceId: Int,
    val serviceInfo: String,
    val servicePrice: Int,
    val tariffAbon: Int,
    val tariffChargeDate: String,
    val tariffId: Int,
)
