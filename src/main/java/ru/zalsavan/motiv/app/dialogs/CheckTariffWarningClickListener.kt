/*
 * Receives the tariff warning sheet's button clicks; close also fires on any dismissal.
 */
package ru.zalsavan.motiv.app.dialogs

interface CheckTariffWarningClickListener {
    fun onTopUpBalanceButtonClicked()
    fun onChangeTariffButtonClicked()
    fun onCloseButtonClicked()
}
