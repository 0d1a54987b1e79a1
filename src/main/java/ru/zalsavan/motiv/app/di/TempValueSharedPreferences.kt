/*
 * Declares a runtime-retained Dagger qualifier that separates bindings of the same type.
 */
package ru.zalsavan.motiv.app.di

import javax.inject.Qualifier

@Qualifier @Retention(AnnotationRetention.RUNTIME)
annotation class TempValueSharedPreferences
