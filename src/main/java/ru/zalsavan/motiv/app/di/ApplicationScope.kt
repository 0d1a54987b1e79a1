package ru.zalsavan.motiv.app.di

import javax.inject.Qualifier

/**
 * Qualifier for the CoroutineScope that lives as long as the application.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
