/*
 * Declares an MVP view contract with no methods of its own.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

import com.hannesdorfmann.mosby3.mvp.MvpView

interface GetNotificationsView: MvpView {
}
