package ru.zalsavan.motiv.app.di

import javax.inject.Qualifier

/**
 * Qualifier for the SharedPreferences of the "APP_THEME" file (the chosen theme).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppThemeSharedPreferences
