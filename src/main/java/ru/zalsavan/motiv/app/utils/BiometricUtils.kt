/*
 * Checks whether biometric sign-in can be offered by asking the androidx BiometricManager about
 * weak-class biometrics.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK

/**
 * Holds no state, so a fresh instance can be made for each check.
 */
class BiometricUtils {

    /**
     * True when the device has biometric hardware with at least one enrolled biometric. BIOMETRIC_WEAK
     * matches the default of the prompts the callers build.
     */
    fun canBiometricAuth(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
}
