package ru.zalsavan.motiv.app.utils

/**
 * Context for analytics events, set by the screen the user came from and read when an event is
 * reported.
 */
object MetricUtil {

    /** True when the tariff screens were opened from the main page's change-tariff entry. */
    var isFromMainChangeTariff = false

    /** Label of the "Мой Тариф" step the user is on, used as the event's key. */
    var changeTariffText = ""

    /** Top-up amount the user entered or picked. */
    var sum = ""

    /** Payment method the user picked for the top-up. */
    var replenishType = ""
}
