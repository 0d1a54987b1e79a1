package ru.zalsavan.motiv.app.di

import javax.inject.Qualifier

/**
 * Qualifier for the SharedPreferences of the "ALTERNATIVE_AUTHORIZATION" file (PIN code and
 * fingerprint sign-in).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AlternativeAuthSharedPreferences
