/*
 * Maps the AppNavigator interface to AppNavigatorImpl for injection. @Binds needs no body, because
 * Hilt constructs the implementation itself.
 */
package ru.zalsavan.motiv.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigatorImpl

/**
 * Hilt module that binds [AppNavigator] to [AppNavigatorImpl]. The binding is a singleton, so every
 * screen sends its navigation requests into the same channel.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NavigationModule {

    /**
     * Scoped on the binding, so every injection of AppNavigator in the singleton component or
     * below gets the same AppNavigatorImpl.
     */
    @Binds
    @Singleton
    abstract fun bindAppNavigator(appNavigatorImpl: AppNavigatorImpl): AppNavigator
}
