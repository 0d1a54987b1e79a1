/*
 * Supplies the app-wide Hilt graph with repository implementations. Each provider lists the
 * network services, database DAOs, preferences or context it needs as parameters, Hilt resolves
 * them, and the provider builds the matching implementation. Because the module is installed in
 * SingletonComponent, every one of those inputs must be bound in that component or a parent of it.
 * No provider carries a scope annotation, so Hilt calls the provider again for each injection
 * point instead of reusing one repository instance.
 */
package ru.zalsavan.motiv.app.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import ru.zalsavan.motiv.app.account.data.repository.AccountRepository
import ru.zalsavan.motiv.app.api.AuthServices
import ru.zalsavan.motiv.app.api.BlitzService
import ru.zalsavan.motiv.app.api.CheckBadWordService
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.code_word.data.repository.CodeWordRepository
import ru.zalsavan.motiv.app.code_word.data.repository.CodeWordRepositoryImpl
import ru.zalsavan.motiv.app.db.dao.AboutTariffDao
import ru.zalsavan.motiv.app.db.dao.IconDao
import ru.zalsavan.motiv.app.db.dao.IndicatorDao
import ru.zalsavan.motiv.app.db.dao.MediaDao
import ru.zalsavan.motiv.app.repository.add_number.AddNumberRepository
import ru.zalsavan.motiv.app.repository.add_number.AddNumberRepositoryImpl
import ru.zalsavan.motiv.app.repository.autopayment.AutopaymentRepository
import ru.zalsavan.motiv.app.repository.autopayment.AutopaymentRepositoryImpl
import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository
import ru.zalsavan.motiv.app.repository.cashback.CashbackRepositoryImpl
import ru.zalsavan.motiv.app.repository.login_settings.LoginSettingsRepository
import ru.zalsavan.motiv.app.repository.login_settings.LoginSettingsRepositoryImpl
import ru.zalsavan.motiv.app.repository.main.MainRepository
import ru.zalsavan.motiv.app.repository.main.MainRepositoryImpl
import ru.zalsavan.motiv.app.repository.main_auth.MainAuthRepository
import ru.zalsavan.motiv.app.repository.main_auth.MainAuthRepositoryImpl
import ru.zalsavan.motiv.app.repository.main_page.MainPageRepository
import ru.zalsavan.motiv.app.repository.main_page.MainPageRepositoryImpl
import ru.zalsavan.motiv.app.repository.mnp.MnpRepository
import ru.zalsavan.motiv.app.repository.mnp.MnpRepositoryImpl
import ru.zalsavan.motiv.app.repository.polls.PollRepository
import ru.zalsavan.motiv.app.repository.polls.PollRepositoryImpl
import ru.zalsavan.motiv.app.repository.pre_auth.PreAuthRepository
import ru.zalsavan.motiv.app.repository.pre_auth.PreAuthRepositoryImpl
import ru.zalsavan.motiv.app.repository.qr_auth.QrAuthRepository
import ru.zalsavan.motiv.app.repository.qr_auth.QrAuthRepositoryImpl
import ru.zalsavan.motiv.app.repository.reboot_tariff.RebootTariffRepository
import ru.zalsavan.motiv.app.repository.reboot_tariff.RebootTariffRepositoryImpl
import ru.zalsavan.motiv.app.repository.web_resources.OpeningWebResourcesRepository
import ru.zalsavan.motiv.app.repository.web_resources.OpeningWebResourcesRepositoryImpl
import ru.zalsavan.motiv.app.special_offer.data.repository.SpecialOfferRepository
import ru.zalsavan.motiv.app.special_offer.data.repository.SpecialOfferRepositoryImpl

/**
 * Declared as an object so Dagger calls the provider functions directly and never has to create an
 * instance of the module.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Takes the largest set of inputs: two services, four DAOs and the preferences marked with the
     * auth qualifier. They are passed to the constructor by position, so any change to the
     * implementation's parameter order has to be matched in this call.
     */
    @Provides
    fun provideMainPageRepository(
        authService: AuthServices,
        subService: SubscriberServices,
        aboutTariffDao: AboutTariffDao,
        indicatorDao: IndicatorDao,
        mediaDao: MediaDao,
        iconDao: IconDao,
        @AuthSharedPreferences sharedPrefs: SharedPreferences
    ): MainPageRepository = MainPageRepositoryImpl(
        authService,
        subService,
        aboutTariffDao,
        indicatorDao,
        mediaDao,
        iconDao,
        sharedPrefs
    )

    /**
     * The declared return type is the interface, so consumers inject AutopaymentRepository and the
     * concrete class is chosen only here.
     */
    @Provides
    fun provideAutopaymentRepository(
        subService: SubscriberServices,
    ): AutopaymentRepository = AutopaymentRepositoryImpl(subService)

    /**
     * Combines the auth services with BlitzService. Both have to be resolvable from the singleton
     * graph, or the build fails at this binding.
     */
    @Provides
    fun provideMainAuthRepository(
        authService: AuthServices,
        blitzService: BlitzService
    ): MainAuthRepository = MainAuthRepositoryImpl(authService, blitzService)

    @Provides
    fun providePreAuthRepository(
        authService: AuthServices
    ): PreAuthRepository = PreAuthRepositoryImpl(authService)

    /**
     * The QR auth, login settings and web resources repositories each depend on BlitzService
     * alone.
     */
    @Provides
    fun provideQrAuthRepository(
        blitzService: BlitzService
    ): QrAuthRepository = QrAuthRepositoryImpl(blitzService)

    @Provides
    fun provideLoginSettingsRepository(
        blitzService: BlitzService
    ): LoginSettingsRepository = LoginSettingsRepositoryImpl(blitzService)

    @Provides
    fun provideOpeningWebResourcesRepository(
        blitzService: BlitzService
    ): OpeningWebResourcesRepository = OpeningWebResourcesRepositoryImpl(blitzService)

    @Provides
    fun provideAddNumberRepository(
        subService: SubscriberServices
    ): AddNumberRepository = AddNumberRepositoryImpl(subService)

    /**
     * Also receives the bad-word checking service, as the account repository does below. Both get
     * whatever single binding exists for that type.
     */
    @Provides
    fun providePollRepository(
        authService: AuthServices,
        subService: SubscriberServices,
        checkBadWordService: CheckBadWordService
    ): PollRepository = PollRepositoryImpl(authService, subService, checkBadWordService)

    @Provides
    fun provideRebootTariffRepository(
        subService: SubscriberServices
    ): RebootTariffRepository = RebootTariffRepositoryImpl(subService)

    /**
     * The MNP and cashback repositories take the same two services in the same order.
     */
    @Provides
    fun provideMnpRepository(
        authService: AuthServices,
        subService: SubscriberServices
    ): MnpRepository = MnpRepositoryImpl(authService, subService)

    @Provides
    fun provideCashbackRepository(
        authService: AuthServices,
        subService: SubscriberServices
    ): CashbackRepository = CashbackRepositoryImpl(authService, subService)

    @Provides
    fun provideMainRepository(
        authService: AuthServices
    ): MainRepository = MainRepositoryImpl(authService)

    /**
     * With no explicit return type, the binding is the concrete AccountRepository class, so
     * callers must inject that class. The preferences carry the same auth qualifier as in the main
     * page provider, and the context is the application one, which outlives any activity.
     */
    @Provides
    fun provideAccountRepository(
        subService: SubscriberServices,
        checkBadWordService: CheckBadWordService,
        @AuthSharedPreferences sharedPrefs: SharedPreferences,
        @ApplicationContext context: Context
    ) = AccountRepository(subService, checkBadWordService, sharedPrefs, context)

    @Provides
    fun provideSpecialOfferRepository(
        authService: AuthServices,
        subService: SubscriberServices,
    ): SpecialOfferRepository = SpecialOfferRepositoryImpl(authService, subService)

    /**
     * Needs only the subscriber service.
     */
    @Provides
    fun provideCodeWordRepository(
        subService: SubscriberServices
    ): CodeWordRepository = CodeWordRepositoryImpl(subService)
}
