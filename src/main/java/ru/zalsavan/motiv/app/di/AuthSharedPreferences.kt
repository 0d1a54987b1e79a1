package ru.zalsavan.motiv.app.di

import javax.inject.Qualifier

/**
 * Qualifier for the SharedPreferences of the "AUTH_PREFS" file (tokens, phone number, region).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthSharedPreferences
