/*
 * Every state the notifications view can render. The objects carry no data, while MainData,
 * ShowErrorMessage and CheckPhoneAndEmail carry text or two validation flags.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

/**
 * SendNotifications States
 */
sealed class SendNotificationsState {
    object Loading: SendNotificationsState()

    object OffNotificationState: SendNotificationsState()

    object OnNotificationState: SendNotificationsState()

    object SaveNotificationState: SendNotificationsState()

    object NoInternetState: SendNotificationsState()

    data class MainData(val info: String): SendNotificationsState()

    /**
     * The presenter fills this from HttpErrorHandler's errorMessage whenever a request fails.
     */
    data class ShowErrorMessage(val message: String): SendNotificationsState()

    data class CheckPhoneAndEmail(
            val isBadPhone: Boolean,
            val isBadEmail: Boolean
    ): SendNotificationsState()

}
