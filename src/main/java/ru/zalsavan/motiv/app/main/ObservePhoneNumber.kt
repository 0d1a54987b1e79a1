/*
 * Reloads the fragment's main info on each selected phone number emitted by the session.
 */
package ru.zalsavan.motiv.app.main

import ru.zalsavan.motiv.app.session.SessionManager

internal suspend fun observeSelectedPhoneNumber(fragment: MainPageFragment) {
    SessionManager.selectedPhoneNumberFlow.collect(PhoneNumberCollector(fragment))
}
