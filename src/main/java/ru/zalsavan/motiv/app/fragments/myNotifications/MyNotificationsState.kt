/*
 * Lists what render can draw: a loading marker, an error text for the dialog, or the loaded
 * response.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

import ru.zalsavan.motiv.app.models.MyNotificationsResponse

sealed class MyNotificationsState {
    object Loading : MyNotificationsState()
    data class ShowErrorMessage(val message: String): MyNotificationsState()
    data class MainData(val info: MyNotificationsResponse) : MyNotificationsState()
}
