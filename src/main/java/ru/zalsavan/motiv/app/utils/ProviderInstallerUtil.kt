/*
 * Tries to bring the device's security provider up to date through Google Play services, and turns
 * any exception into a log entry so the caller never sees a failure.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.util.Log
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

fun installSecurityProvider(context: Context) {
  try {
    ProviderInstaller.installIfNeeded(context)
    Log.d("SecurityProvider", "Provider installed successfully")
  } catch (e: GooglePlayServicesRepairableException) {
    val googleApiInstance = GoogleApiAvailability.getInstance()
    // A repairable failure also posts a system notification, chosen by the exception's status
    // code, so the user can fix Play services.
    googleApiInstance.showErrorNotification(context, e.connectionStatusCode)
    Log.e("SecurityProvider", "Google Play Services repairable error", e)
  } catch (e: GooglePlayServicesNotAvailableException) {
    Log.e("SecurityProvider", "Google Play Services not available", e)
  } catch (e: Exception) {
    Log.e("SecurityProvider", "Unknown error", e)
  }
}
