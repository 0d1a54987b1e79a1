/*
 * Process-wide mutable values held in a Kotlin object. They live only as long as the app process,
 * are not saved across restarts, and are plain fields with no synchronisation.
 */
package ru.zalsavan.motiv.app.utils

/**
 * One-shot hand-over from deep links to the screens they open: the deep link sets a flag or value,
 * the opened screen reads it and resets it. Numbers of the tariff constructor are -1 until a link
 * gives them; [data] is "" until given (digits, or "u"/"r" for unlimited / unlimited with router).
 */
object CommonTransitionVariables {

    // Sections to open
    var changePass = false
    /**
     * Each flag opens its section once. A reader that does not reset it to false would reopen the
     * section the next time the flag is checked.
     */
    var aboutTariff = false
    var charge = false
    var replenishHome = false
    var additionalFragment = false
    var exchange = false
    var details = false
    var availableServices = false
    var block = false
    var acquiring = false
    var offices = false
    var myNotification = false
    var survey = false
    var rebootTariff = false
    var cashback = false
    var offer = false

    /** Tariff to show on the change-tariff screen. */
    var otherTarifTrplId: String? = null

    /** Service to open on the services screen. */
    var servId: String? = null

    /** QR sign-in code brought by a browser link; null when the scan was started in the app. */
    var loginByBrowserCode: String? = null

    // Tariff constructor values
    var constructor = false
    /**
     * -1 marks a number the link did not give, so 0 stays a real choice.
     */
    var min = -1
    var data = ""
    var sms = -1
    var social = -1
    var yt = -1
    var ivi = -1
    var voice = -1
    var hr = -1
    var tv = -1
    var start = -1
}
