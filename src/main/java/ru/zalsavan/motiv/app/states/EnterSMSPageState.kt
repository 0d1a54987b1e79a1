package ru.zalsavan.motiv.app.states

/**
 * State Of Enter Display Page
 */
class EnterSMSPageState(
    var showTimer: Boolean,
    var showError: Boolean,
    var smsResended: Boolean,
    var autorize: Boolean,
    var errorMessage: String?,
    var countdown: Long?
)
