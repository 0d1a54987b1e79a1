/*
 * Converts the reboot tariff and service activation network responses into the models the rest of
 * the app uses.
 */
package ru.zalsavan.motiv.app.reboot_tariff.utils

import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariff
import ru.zalsavan.motiv.app.reboot_tariff.models.RebootTariffResponse
import ru.zalsavan.motiv.app.reboot_tariff.models.ServiceActivated
import ru.zalsavan.motiv.app.reboot_tariff.models.ServiceActivatedResponse
import ru.zalsavan.motiv.app.utils.TimeUtils

/**
 * Flattens the nested service and tariff objects into top-level fields. The charge date is the
 * only value reformatted, through TimeUtils.
 */
fun RebootTariffResponse.toExternal(): RebootTariff {
    return RebootTariff(
        balanceInfo = balanceInfo,
        balanceValue = balanceValue,
        buttonDisablingTime = buttonDisablingTime,
        buttonReboot = buttonReboot,
        disablingText = disablingText,
        promisedPayment = promisedPayment,
        serviceId = service.id,
        serviceInfo = service.info,
        servicePrice = service.price,
        tariffAbon = tariff.tariffAbon,
        tariffChargeDate = TimeUtils.convertDateToString(tariff.chargeDate),
        tariffId = tariff.id,
    )
}

/**
 * Copies the service id and status by position, so their order must match the ServiceActivated
 * constructor.
 */
fun ServiceActivatedResponse.toExternal(): ServiceActivated {
    return ServiceActivated(servId, status)
}
