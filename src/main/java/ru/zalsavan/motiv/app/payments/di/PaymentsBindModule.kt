/*
 * Dagger binding module: requests for the PaymentsRepository interface get PaymentsRepositoryImpl,
 * held as one instance per Singleton-scoped component.
 */
package ru.zalsavan.motiv.app.payments.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepository
import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepositoryImpl

@Module
abstract class PaymentsBindModule {
    @Binds
    @Singleton
    abstract fun bindPaymentsRepository(impl: PaymentsRepositoryImpl): PaymentsRepository
}
