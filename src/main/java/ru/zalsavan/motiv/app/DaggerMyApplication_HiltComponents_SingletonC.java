/*
 * Builds the app's object graph as a tree of Hilt components. One singleton component is made from
 * the application context, and the activity-retained, activity, fragment, view,
 * view-with-fragment, view-model and service components hang below it; each child is created
 * through a builder that passes references to its parents. Scoped objects sit in DoubleCheck or
 * SingleCheck wrappers that SingletonCImpl.initialize sets up once, while network services,
 * repositories, DAOs and most use cases are rebuilt through module calls on every request. Each
 * SwitchingProvider turns an integer id into one constructor or module call, so its ids, the
 * provider fields and the map entries must stay in step. View models are reached through two
 * parallel 36-entry maps keyed by class name, and members injection hands the auth
 * SharedPreferences to screens and the worker factory to the application.
 */
package ru.zalsavan.motiv.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.pririnor.pririnor_sdk.IPririNor;
import com.pririnor.pririnor_sdk.Settings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import ru.zalsavan.motiv.app.account.AccountSwitcherBottomSheet;
import ru.zalsavan.motiv.app.account.AccountSwitcherViewModel;
import ru.zalsavan.motiv.app.account.AccountSwitcherViewModel_HiltModules;
import ru.zalsavan.motiv.app.account.AccountSwitcherViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.account.AccountSwitcherViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.account.data.repository.AccountRepository;
import ru.zalsavan.motiv.app.add_number.AddAdditionalNumberFragment;
import ru.zalsavan.motiv.app.add_number.screens.add.AddNumberViewModel;
import ru.zalsavan.motiv.app.add_number.screens.add.AddNumberViewModel_HiltModules;
import ru.zalsavan.motiv.app.add_number.screens.add.AddNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.add_number.screens.add.AddNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.add_number.screens.main.NumberMainViewModel;
import ru.zalsavan.motiv.app.add_number.screens.main.NumberMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.add_number.screens.main.NumberMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.add_number.screens.main.NumberMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationViewModel;
import ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationViewModel_HiltModules;
import ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.add_number.usecases.AddPhoneNumberUseCase;
import ru.zalsavan.motiv.app.add_number.usecases.SendVerificationCodeUseCase;
import ru.zalsavan.motiv.app.api.AuthServices;
import ru.zalsavan.motiv.app.api.BlitzService;
import ru.zalsavan.motiv.app.api.SubscriberServices;
import ru.zalsavan.motiv.app.auth.AuthFragment;
import ru.zalsavan.motiv.app.auth.AuthFragment_MembersInjector;
import ru.zalsavan.motiv.app.auth.AuthViewModel;
import ru.zalsavan.motiv.app.auth.AuthViewModel_HiltModules;
import ru.zalsavan.motiv.app.auth.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.auth.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.autopayment.AutopaymentFragment;
import ru.zalsavan.motiv.app.autopayment.AutopaymentFragment_MembersInjector;
import ru.zalsavan.motiv.app.autopayment.AutopaymentSettingsFragment;
import ru.zalsavan.motiv.app.autopayment.AutopaymentViewModel;
import ru.zalsavan.motiv.app.autopayment.AutopaymentViewModel_HiltModules;
import ru.zalsavan.motiv.app.autopayment.AutopaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.autopayment.AutopaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewModel;
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewModel_HiltModules;
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.bonus.MnpBonusFragment;
import ru.zalsavan.motiv.app.bonus.screens.MnpBonusViewModel;
import ru.zalsavan.motiv.app.bonus.screens.MnpBonusViewModel_HiltModules;
import ru.zalsavan.motiv.app.bonus.screens.MnpBonusViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.bonus.screens.MnpBonusViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.bonus.usecases.CancelMnpUseCase;
import ru.zalsavan.motiv.app.bonus.usecases.GetMnpBannerPathUseCase;
import ru.zalsavan.motiv.app.bonus.usecases.GetMnpUseCase;
import ru.zalsavan.motiv.app.cashback.CashbackFragment;
import ru.zalsavan.motiv.app.cashback.screens.cashback.CashbackViewModel;
import ru.zalsavan.motiv.app.cashback.screens.cashback.CashbackViewModel_HiltModules;
import ru.zalsavan.motiv.app.cashback.screens.cashback.CashbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.cashback.screens.cashback.CashbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewModel;
import ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewModel_HiltModules;
import ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.cashback.screens.main.CashbackMainViewModel;
import ru.zalsavan.motiv.app.cashback.screens.main.CashbackMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.cashback.screens.main.CashbackMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.cashback.screens.main.CashbackMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.cashback.usecases.ActivateServiceUseCase;
import ru.zalsavan.motiv.app.cashback.usecases.DisableServiceUseCase;
import ru.zalsavan.motiv.app.cashback.usecases.GetCashbackBannerPathUseCase;
import ru.zalsavan.motiv.app.cashback.usecases.GetCashbackUseCase;
import ru.zalsavan.motiv.app.cashback.usecases.GetFAQListUseCase;
import ru.zalsavan.motiv.app.chat.ChatFragment;
import ru.zalsavan.motiv.app.chat.ChatFragment_MembersInjector;
import ru.zalsavan.motiv.app.code_word.CodeWordFragment;
import ru.zalsavan.motiv.app.code_word.data.repository.CodeWordRepository;
import ru.zalsavan.motiv.app.code_word.management.CodeWordManagementBottomSheet;
import ru.zalsavan.motiv.app.code_word.management.CodeWordManagementViewModel;
import ru.zalsavan.motiv.app.code_word.management.CodeWordManagementViewModel_HiltModules;
import ru.zalsavan.motiv.app.code_word.management.CodeWordManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.code_word.management.CodeWordManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.code_word.screens.about.CodeWordAboutViewModel;
import ru.zalsavan.motiv.app.code_word.screens.about.CodeWordAboutViewModel_HiltModules;
import ru.zalsavan.motiv.app.code_word.screens.about.CodeWordAboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.code_word.screens.about.CodeWordAboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.code_word.screens.code.CodeWordViewModel;
import ru.zalsavan.motiv.app.code_word.screens.code.CodeWordViewModel_HiltModules;
import ru.zalsavan.motiv.app.code_word.screens.code.CodeWordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.code_word.screens.code.CodeWordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.code_word.screens.main.CodeWordMainViewModel;
import ru.zalsavan.motiv.app.code_word.screens.main.CodeWordMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.code_word.screens.main.CodeWordMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.code_word.screens.main.CodeWordMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.code_word.screens.sms.CodeWordSmsVerificationViewModel;
import ru.zalsavan.motiv.app.code_word.screens.sms.CodeWordSmsVerificationViewModel_HiltModules;
import ru.zalsavan.motiv.app.code_word.screens.sms.CodeWordSmsVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.code_word.screens.sms.CodeWordSmsVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.code_word.usecases.ManageCodeWordUseCase;
import ru.zalsavan.motiv.app.code_word.usecases.VerifyCodeWordUseCase;
import ru.zalsavan.motiv.app.db.MotivDatabase;
import ru.zalsavan.motiv.app.db.dao.AboutTariffDao;
import ru.zalsavan.motiv.app.db.dao.IconDao;
import ru.zalsavan.motiv.app.db.dao.IndicatorDao;
import ru.zalsavan.motiv.app.db.dao.MediaDao;
import ru.zalsavan.motiv.app.di.AppModule_ProvideApplicationScopeFactory;
import ru.zalsavan.motiv.app.di.AppModule_ProvidePririNorFactory;
import ru.zalsavan.motiv.app.di.AppModule_ProvideSettingsFactory;
import ru.zalsavan.motiv.app.di.AppModule_ProvideSharedPreferencesAuthFactory;
import ru.zalsavan.motiv.app.di.AppModule_ProvideSharedPreferencesTempValueFactory;
import ru.zalsavan.motiv.app.di.DatabaseModule_ProvideAboutTariffDaoFactory;
import ru.zalsavan.motiv.app.di.DatabaseModule_ProvideIconDaoFactory;
import ru.zalsavan.motiv.app.di.DatabaseModule_ProvideIndicatorsDaoFactory;
import ru.zalsavan.motiv.app.di.DatabaseModule_ProvideMediaDaoFactory;
import ru.zalsavan.motiv.app.di.DatabaseModule_ProvideMotivDatabaseFactory;
import ru.zalsavan.motiv.app.di.NetworkModule_ProvideAdditionalNumberInterceptorFactory;
import ru.zalsavan.motiv.app.di.NetworkModule_ProvideAuthServicesApiServiceFactory;
import ru.zalsavan.motiv.app.di.NetworkModule_ProvideBearerTokenInterceptorFactory;
import ru.zalsavan.motiv.app.di.NetworkModule_ProvideBlitzServiceFactory;
import ru.zalsavan.motiv.app.di.NetworkModule_ProvideCheckBadWordApiServiceFactory;
import ru.zalsavan.motiv.app.di.NetworkModule_ProvideIdentificatorsInterceptorFactory;
import ru.zalsavan.motiv.app.di.NetworkModule_ProvideJsonContentTypeInterceptorFactory;
import ru.zalsavan.motiv.app.di.NetworkModule_ProvideMotivAuthenticationInterceptorFactory;
import ru.zalsavan.motiv.app.di.NetworkModule_ProvideSubscriberServicesApiServiceFactory;
import ru.zalsavan.motiv.app.di.NetworkModule_ProvideTokenAuthenticatorFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideAccountRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideAddNumberRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideAutopaymentRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideCashbackRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideCodeWordRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideLoginSettingsRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideMainAuthRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideMainPageRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideMainRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideMnpRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideOpeningWebResourcesRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvidePollRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvidePreAuthRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideQrAuthRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideRebootTariffRepositoryFactory;
import ru.zalsavan.motiv.app.di.RepositoryModule_ProvideSpecialOfferRepositoryFactory;
import ru.zalsavan.motiv.app.dialogs.AboutOptionLeftoversOnTrips;
import ru.zalsavan.motiv.app.dialogs.AccountSwitchingProcessDialog;
import ru.zalsavan.motiv.app.dialogs.ImportantAnnouncementDialog;
import ru.zalsavan.motiv.app.dialogs.MyTariffAboutDialog;
import ru.zalsavan.motiv.app.dialogs.MyTariffAboutDialog_MembersInjector;
import ru.zalsavan.motiv.app.dialogs.TariffConfirmationDialogMVI;
import ru.zalsavan.motiv.app.dialogs.TariffConfirmationDialogMVI_MembersInjector;
import ru.zalsavan.motiv.app.fragments.main.AnswerFAQFragment;
import ru.zalsavan.motiv.app.fragments.main.ChangePassFragment;
import ru.zalsavan.motiv.app.fragments.main.ChangePassFragment_MembersInjector;
import ru.zalsavan.motiv.app.fragments.main.ChangeTariff;
import ru.zalsavan.motiv.app.fragments.main.ChangeTariff_MembersInjector;
import ru.zalsavan.motiv.app.fragments.main.ConnectNewMyTariffFragment;
import ru.zalsavan.motiv.app.fragments.main.ConnectNewMyTariffFragment_MembersInjector;
import ru.zalsavan.motiv.app.fragments.main.CostsAndReplenishment;
import ru.zalsavan.motiv.app.fragments.main.CostsAndReplenishment_MembersInjector;
import ru.zalsavan.motiv.app.fragments.main.FaqFragment;
import ru.zalsavan.motiv.app.fragments.main.FeaturesOfTheServiceFragment;
import ru.zalsavan.motiv.app.fragments.main.ReplenishFragment;
import ru.zalsavan.motiv.app.fragments.main.ReplenishFragment_MembersInjector;
import ru.zalsavan.motiv.app.fragments.main.ServicesFragment;
import ru.zalsavan.motiv.app.fragments.main.ServicesFragment_MembersInjector;
import ru.zalsavan.motiv.app.fragments.main.SettingsFragment;
import ru.zalsavan.motiv.app.fragments.main.SettingsFragment_MembersInjector;
import ru.zalsavan.motiv.app.login_settings.LoginSettingsFragment;
import ru.zalsavan.motiv.app.login_settings.LoginSettingsFragment_MembersInjector;
import ru.zalsavan.motiv.app.login_settings.LoginSettingsViewModel;
import ru.zalsavan.motiv.app.login_settings.LoginSettingsViewModel_HiltModules;
import ru.zalsavan.motiv.app.login_settings.LoginSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.login_settings.LoginSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.main.MainActivity;
import ru.zalsavan.motiv.app.main.MainActivity_MembersInjector;
import ru.zalsavan.motiv.app.main.MainPageActivity;
import ru.zalsavan.motiv.app.main.MainPageActivity_MembersInjector;
import ru.zalsavan.motiv.app.main.MainPageFragment;
import ru.zalsavan.motiv.app.main.MainPageFragment_MembersInjector;
import ru.zalsavan.motiv.app.main.MainPageViewModel;
import ru.zalsavan.motiv.app.main.MainPageViewModel_HiltModules;
import ru.zalsavan.motiv.app.main.MainPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.main.MainPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.main.MainViewModel;
import ru.zalsavan.motiv.app.main.MainViewModel_HiltModules;
import ru.zalsavan.motiv.app.main.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.main.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigatorImpl;
import ru.zalsavan.motiv.app.oauth.TokenAuthenticator;
import ru.zalsavan.motiv.app.offline.OfflineFragment;
import ru.zalsavan.motiv.app.offline.OfflineViewModel;
import ru.zalsavan.motiv.app.offline.OfflineViewModel_HiltModules;
import ru.zalsavan.motiv.app.offline.OfflineViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.offline.OfflineViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.payments.PaymentFragment;
import ru.zalsavan.motiv.app.payments.PaymentFragment_MembersInjector;
import ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepositoryImpl;
import ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel;
import ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel_HiltModules;
import ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.payments.usecases.CheckUserTypeUseCase;
import ru.zalsavan.motiv.app.payments.usecases.GetAcquiringLimitsUseCase;
import ru.zalsavan.motiv.app.payments.usecases.GetAdditionalNumbersUseCase;
import ru.zalsavan.motiv.app.payments.usecases.GetRecommendedAmountUseCase;
import ru.zalsavan.motiv.app.payments.usecases.MakePaymentUseCase;
import ru.zalsavan.motiv.app.payments.usecases.ValidatePaymentInputUseCase;
import ru.zalsavan.motiv.app.polls.PollsFragment;
import ru.zalsavan.motiv.app.polls.screens.main.PollsMainViewModel;
import ru.zalsavan.motiv.app.polls.screens.main.PollsMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.polls.screens.main.PollsMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.polls.screens.main.PollsMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.polls.screens.poll.PollsDetailViewModel;
import ru.zalsavan.motiv.app.polls.screens.poll.PollsDetailViewModel_HiltModules;
import ru.zalsavan.motiv.app.polls.screens.poll.PollsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.polls.screens.poll.PollsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.polls.screens.polls.PollsViewModel;
import ru.zalsavan.motiv.app.polls.screens.polls.PollsViewModel_HiltModules;
import ru.zalsavan.motiv.app.polls.screens.polls.PollsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.polls.screens.polls.PollsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.polls.usecases.GetBannerPathUseCase;
import ru.zalsavan.motiv.app.polls.usecases.GetPollsUseCase;
import ru.zalsavan.motiv.app.polls.usecases.SendPollUseCase;
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen;
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen_MembersInjector;
import ru.zalsavan.motiv.app.preAuth.ui.SplashViewModel;
import ru.zalsavan.motiv.app.preAuth.ui.SplashViewModel_HiltModules;
import ru.zalsavan.motiv.app.preAuth.ui.SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.preAuth.ui.SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.qr.LoginByQrCodeFragment;
import ru.zalsavan.motiv.app.qr.screens.error.QrLoginErrorViewModel;
import ru.zalsavan.motiv.app.qr.screens.error.QrLoginErrorViewModel_HiltModules;
import ru.zalsavan.motiv.app.qr.screens.error.QrLoginErrorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.qr.screens.error.QrLoginErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.qr.screens.login.QrLoginViewModel;
import ru.zalsavan.motiv.app.qr.screens.login.QrLoginViewModel_HiltModules;
import ru.zalsavan.motiv.app.qr.screens.login.QrLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.qr.screens.login.QrLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.qr.screens.main.QrMainViewModel;
import ru.zalsavan.motiv.app.qr.screens.main.QrMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.qr.screens.main.QrMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.qr.screens.main.QrMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.qr.screens.scan.QrScannerViewModel;
import ru.zalsavan.motiv.app.qr.screens.scan.QrScannerViewModel_HiltModules;
import ru.zalsavan.motiv.app.qr.screens.scan.QrScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.qr.screens.scan.QrScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.reboot_tariff.RebootTariffFragment;
import ru.zalsavan.motiv.app.reboot_tariff.RebootTariffFragment_MembersInjector;
import ru.zalsavan.motiv.app.reboot_tariff.screens.RebootTariffViewModel;
import ru.zalsavan.motiv.app.reboot_tariff.screens.RebootTariffViewModel_HiltModules;
import ru.zalsavan.motiv.app.reboot_tariff.screens.RebootTariffViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.reboot_tariff.screens.RebootTariffViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.reboot_tariff.usecases.GetRebootTariffUseCase;
import ru.zalsavan.motiv.app.repository.add_number.AddNumberRepository;
import ru.zalsavan.motiv.app.repository.autopayment.AutopaymentRepository;
import ru.zalsavan.motiv.app.repository.cashback.CashbackRepository;
import ru.zalsavan.motiv.app.repository.connectivity.ConnectivityRepository;
import ru.zalsavan.motiv.app.repository.login_settings.LoginSettingsRepository;
import ru.zalsavan.motiv.app.repository.main.MainRepository;
import ru.zalsavan.motiv.app.repository.main_auth.MainAuthRepository;
import ru.zalsavan.motiv.app.repository.main_page.MainPageRepository;
import ru.zalsavan.motiv.app.repository.mnp.MnpRepository;
import ru.zalsavan.motiv.app.repository.polls.PollRepository;
import ru.zalsavan.motiv.app.repository.pre_auth.PreAuthRepository;
import ru.zalsavan.motiv.app.repository.qr_auth.QrAuthRepository;
import ru.zalsavan.motiv.app.repository.reboot_tariff.RebootTariffRepository;
import ru.zalsavan.motiv.app.repository.web_resources.OpeningWebResourcesRepository;
import ru.zalsavan.motiv.app.reusable.CheckBadWordUseCase;
import ru.zalsavan.motiv.app.special_offer.SpecialOfferFragment;
import ru.zalsavan.motiv.app.special_offer.data.repository.SpecialOfferRepository;
import ru.zalsavan.motiv.app.special_offer.screens.about.AboutServiceViewModel;
import ru.zalsavan.motiv.app.special_offer.screens.about.AboutServiceViewModel_HiltModules;
import ru.zalsavan.motiv.app.special_offer.screens.about.AboutServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.special_offer.screens.about.AboutServiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.special_offer.screens.main.SpecialOfferMainViewModel;
import ru.zalsavan.motiv.app.special_offer.screens.main.SpecialOfferMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.special_offer.screens.main.SpecialOfferMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.special_offer.screens.main.SpecialOfferMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.special_offer.screens.service.SpecialOfferServicesDetailViewModel;
import ru.zalsavan.motiv.app.special_offer.screens.service.SpecialOfferServicesDetailViewModel_HiltModules;
import ru.zalsavan.motiv.app.special_offer.screens.service.SpecialOfferServicesDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.special_offer.screens.service.SpecialOfferServicesDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesViewModel;
import ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesViewModel_HiltModules;
import ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.special_offer.usecases.ActivateOfferServiceUseCase;
import ru.zalsavan.motiv.app.special_offer.usecases.GetOfferBannerPathUseCase;
import ru.zalsavan.motiv.app.special_offer.usecases.GetOfferServicesUseCase;
import ru.zalsavan.motiv.app.support.SupportFragment;
import ru.zalsavan.motiv.app.support.screens.SupportViewModel;
import ru.zalsavan.motiv.app.support.screens.SupportViewModel_HiltModules;
import ru.zalsavan.motiv.app.support.screens.SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.support.screens.SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.zalsavan.motiv.app.utils.BearerTokenInterceptor;
import ru.zalsavan.motiv.app.utils.IdentificatorsInterceptor;
import ru.zalsavan.motiv.app.utils.TimerWorker;
import ru.zalsavan.motiv.app.utils.TimerWorker_AssistedFactory;
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel;
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel_HiltModules;
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

/**
 * The only way into the graph is builder(); the private constructor stops anyone from making an
 * instance of this outer class, which holds no state of its own.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on every call, so two callers never share a half-configured builder or
   * the module it holds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input, an ApplicationContextModule, and turns it into a
   * SingletonCImpl. No other module is accepted, because every other binding comes from static
   * module factory methods that need no instance.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() relies on that null to
     * detect a missing module.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException as soon as null is passed, so a bad argument
     * fails here rather than later in build(). Calling the setter twice keeps only the last
     * module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Every call makes a separate SingletonCImpl, so two builds give two independent graphs, each
     * with its own cached Settings, IPririNor, navigator and so on. If the module was never set,
     * checkBuilderRequirement throws an IllegalStateException and no component is made.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component. It owns every application-wide provider and the factory methods that the child
   * components call through their singletonCImpl reference. Unscoped bindings are plain methods
   * that call the module again each time; scoped ones are fields wrapped in DoubleCheck, or
   * SingleCheck for the worker factory.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    /**
     * Kept for the component's whole life because many bindings, from SharedPreferences to the
     * database and the Application object, are derived from it on demand rather than cached.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to each SwitchingProvider and child builder so they can reach this
     * component's fields and factory methods without needing an outer-class instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The provider fields are package-private so nested classes can read them directly. Each one
     * is null until initialize() runs in the constructor, which means no get() may happen before
     * construction finishes.
     */
    Provider<TimerWorker_AssistedFactory> timerWorker_AssistedFactoryProvider;

    Provider<Settings> provideSettingsProvider;

    Provider<IPririNor> providePririNorProvider;

    /**
     * Unscoped: a get() straight on this field would build a new AppNavigatorImpl each time.
     * Callers use bindAppNavigatorProvider instead.
     */
    Provider<AppNavigatorImpl> appNavigatorImplProvider;

    /**
     * The cached AppNavigator that every view model taking a navigator receives, so all screens in
     * one graph share a single navigator object.
     */
    Provider<AppNavigator> bindAppNavigatorProvider;

    Provider<AddPhoneNumberUseCase> addPhoneNumberUseCaseProvider;

    Provider<CoroutineScope> provideApplicationScopeProvider;

    Provider<ConnectivityRepository> connectivityRepositoryProvider;

    Provider<CheckBadWordUseCase> checkBadWordUseCaseProvider;

    Provider<GetMnpUseCase> getMnpUseCaseProvider;

    Provider<GetMnpBannerPathUseCase> getMnpBannerPathUseCaseProvider;

    Provider<CancelMnpUseCase> cancelMnpUseCaseProvider;

    /**
     * One PaymentsRepositoryImpl per graph, shared by the four payment use cases that
     * ViewModelCImpl builds fresh for each PaymentsViewModel.
     */
    Provider<PaymentsRepositoryImpl> paymentsRepositoryImplProvider;

    Provider<SendPollUseCase> sendPollUseCaseProvider;

    Provider<GetBannerPathUseCase> getBannerPathUseCaseProvider;

    Provider<GetPollsUseCase> getPollsUseCaseProvider;

    Provider<SendVerificationCodeUseCase> sendVerificationCodeUseCaseProvider;

    /**
     * Stores the module before initialize() so that any provider get() made later can reach
     * applicationContextModule. initialize() only wires providers and builds nothing, so
     * construction stays cheap.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Unscoped: every call goes back to the module with the application context, and nothing is
     * cached here. Its callers are TimerWorker creation and RebootTariffViewModel.
     */
    SharedPreferences tempValueSharedPreferencesSharedPreferences() {
      return AppModule_ProvideSharedPreferencesTempValueFactory.provideSharedPreferencesTempValue(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Builds a one-entry map from the fully qualified worker class name to the TimerWorker factory
     * provider. Only a worker whose class name matches that string exactly resolves through it,
     * and a renamed worker class needs its key changed too. The raw cast lets the concrete
     * provider type stand in for the wildcard-typed value.
     */
    @SuppressWarnings("rawtypes")
    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("ru.zalsavan.motiv.app.utils.TimerWorker", ((Provider) timerWorker_AssistedFactoryProvider));
    }

    /**
     * Makes a new map and a new HiltWorkerFactory on each call. Its only caller is
     * injectMyApplication2, so in practice it runs once per application injection.
     */
    HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * The most widely used binding in this graph. It is requested afresh by every activity,
     * fragment and dialog injector and by many view models, and also feeds the bearer-token
     * interceptor and several repositories.
     */
    SharedPreferences authSharedPreferencesSharedPreferences() {
      return AppModule_ProvideSharedPreferencesAuthFactory.provideSharedPreferencesAuth(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Built from the application context on each call; only subscriberServices() uses it.
     */
    TokenAuthenticator tokenAuthenticator() {
      return NetworkModule_ProvideTokenAuthenticatorFactory.provideTokenAuthenticator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Gets the auth SharedPreferences through its own fresh module call, so a new interceptor
     * object comes with every subscriberServices() call.
     */
    BearerTokenInterceptor bearerTokenInterceptor() {
      return NetworkModule_ProvideBearerTokenInterceptorFactory.provideBearerTokenInterceptor(authSharedPreferencesSharedPreferences());
    }

    /**
     * Built from the application context on each call; both subscriberServices() and
     * authServices() request one, so each of them gets its own.
     */
    IdentificatorsInterceptor identificatorsInterceptor() {
      return NetworkModule_ProvideIdentificatorsInterceptorFactory.provideIdentificatorsInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Asks for five collaborators on every call: the token authenticator, the bearer-token
     * interceptor, the JSON content-type interceptor, the identificators interceptor and the
     * additional-number interceptor. Nothing is cached here. For example, building one
     * CashbackViewModel makes five use cases, each calling cashbackRepository(), which leads to
     * five subscriberServices() calls and five authServices() calls.
     */
    SubscriberServices subscriberServices() {
      return NetworkModule_ProvideSubscriberServicesApiServiceFactory.provideSubscriberServicesApiService(tokenAuthenticator(), bearerTokenInterceptor(), NetworkModule_ProvideJsonContentTypeInterceptorFactory.provideJsonContentTypeInterceptor(), identificatorsInterceptor(), NetworkModule_ProvideAdditionalNumberInterceptorFactory.provideAdditionalNumberInterceptor());
    }

    /**
     * The only repository given the bad-word service, the auth SharedPreferences and the context
     * together. It is called once per AccountSwitcherViewModel.
     */
    AccountRepository accountRepository() {
      return RepositoryModule_ProvideAccountRepositoryFactory.provideAccountRepository(subscriberServices(), NetworkModule_ProvideCheckBadWordApiServiceFactory.provideCheckBadWordApiService(), authSharedPreferencesSharedPreferences(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Called from the AddPhoneNumberUseCase and SendVerificationCodeUseCase providers. Both are
     * DoubleCheck singletons, so in practice this runs at most twice per graph.
     */
    AddNumberRepository addNumberRepository() {
      return RepositoryModule_ProvideAddNumberRepositoryFactory.provideAddNumberRepository(subscriberServices());
    }

    /**
     * Unlike subscriberServices(), this takes no token authenticator and no bearer-token
     * interceptor. Instead it gets the interceptor from the MotivAuthentication factory, next to
     * the JSON, identificators and additional-number ones.
     */
    AuthServices authServices() {
      return NetworkModule_ProvideAuthServicesApiServiceFactory.provideAuthServicesApiService(NetworkModule_ProvideJsonContentTypeInterceptorFactory.provideJsonContentTypeInterceptor(), identificatorsInterceptor(), NetworkModule_ProvideMotivAuthenticationInterceptorFactory.provideMotivAuthenticationInterceptor(), NetworkModule_ProvideAdditionalNumberInterceptorFactory.provideAdditionalNumberInterceptor());
    }

    /**
     * The lightest service here, since it is built only with the JSON content-type interceptor. It
     * backs the login-settings, web-resources, QR and main-auth repositories.
     */
    BlitzService blitzService() {
      return NetworkModule_ProvideBlitzServiceFactory.provideBlitzService(NetworkModule_ProvideJsonContentTypeInterceptorFactory.provideJsonContentTypeInterceptor());
    }

    /**
     * Combines a fresh authServices() and a fresh blitzService(); it is used only by
     * AuthViewModel.
     */
    MainAuthRepository mainAuthRepository() {
      return RepositoryModule_ProvideMainAuthRepositoryFactory.provideMainAuthRepository(authServices(), blitzService());
    }

    AutopaymentRepository autopaymentRepository() {
      return RepositoryModule_ProvideAutopaymentRepositoryFactory.provideAutopaymentRepository(subscriberServices());
    }

    /**
     * Needs both services, so each call also costs one authServices() and one subscriberServices()
     * build. It is called once per cashback use case that ViewModelCImpl creates.
     */
    CashbackRepository cashbackRepository() {
      return RepositoryModule_ProvideCashbackRepositoryFactory.provideCashbackRepository(authServices(), subscriberServices());
    }

    CodeWordRepository codeWordRepository() {
      return RepositoryModule_ProvideCodeWordRepositoryFactory.provideCodeWordRepository(subscriberServices());
    }

    /**
     * Shared through singleton use cases. CheckBadWordUseCase, SendPollUseCase,
     * GetBannerPathUseCase and GetPollsUseCase each call this once when first built, giving four
     * separate PollRepository requests in one graph.
     */
    PollRepository pollRepository() {
      return RepositoryModule_ProvidePollRepositoryFactory.providePollRepository(authServices(), subscriberServices(), NetworkModule_ProvideCheckBadWordApiServiceFactory.provideCheckBadWordApiService());
    }

    LoginSettingsRepository loginSettingsRepository() {
      return RepositoryModule_ProvideLoginSettingsRepositoryFactory.provideLoginSettingsRepository(blitzService());
    }

    /**
     * This component keeps no database field, so each DAO accessor below requests the database
     * again from the module.
     */
    MotivDatabase motivDatabase() {
      return DatabaseModule_ProvideMotivDatabaseFactory.provideMotivDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Each DAO accessor passes the result of a new motivDatabase() call to its module method.
     */
    AboutTariffDao aboutTariffDao() {
      return DatabaseModule_ProvideAboutTariffDaoFactory.provideAboutTariffDao(motivDatabase());
    }

    IndicatorDao indicatorDao() {
      return DatabaseModule_ProvideIndicatorsDaoFactory.provideIndicatorsDao(motivDatabase());
    }

    MediaDao mediaDao() {
      return DatabaseModule_ProvideMediaDaoFactory.provideMediaDao(motivDatabase());
    }

    IconDao iconDao() {
      return DatabaseModule_ProvideIconDaoFactory.provideIconDao(motivDatabase());
    }

    /**
     * Its arguments trigger four motivDatabase() calls (one per DAO), one authServices(), one
     * subscriberServices() and one auth SharedPreferences request. It is built once per
     * MainPageViewModel.
     */
    MainPageRepository mainPageRepository() {
      return RepositoryModule_ProvideMainPageRepositoryFactory.provideMainPageRepository(authServices(), subscriberServices(), aboutTariffDao(), indicatorDao(), mediaDao(), iconDao(), authSharedPreferencesSharedPreferences());
    }

    RebootTariffRepository rebootTariffRepository() {
      return RepositoryModule_ProvideRebootTariffRepositoryFactory.provideRebootTariffRepository(subscriberServices());
    }

    /**
     * Called separately by each of the three mnp use-case providers, so the three singletons each
     * hold the repository from their own call.
     */
    MnpRepository mnpRepository() {
      return RepositoryModule_ProvideMnpRepositoryFactory.provideMnpRepository(authServices(), subscriberServices());
    }

    /**
     * Requested separately by getOfferServicesUseCase, activateOfferServiceUseCase and
     * getOfferBannerPathUseCase in ViewModelCImpl, so one SpecialOfferServicesViewModel causes two
     * calls.
     */
    SpecialOfferRepository specialOfferRepository() {
      return RepositoryModule_ProvideSpecialOfferRepositoryFactory.provideSpecialOfferRepository(authServices(), subscriberServices());
    }

    /**
     * The remaining repository methods are unscoped too; each call goes straight back to the
     * module with freshly requested services.
     */
    MainRepository mainRepository() {
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(authServices());
    }

    OpeningWebResourcesRepository openingWebResourcesRepository() {
      return RepositoryModule_ProvideOpeningWebResourcesRepositoryFactory.provideOpeningWebResourcesRepository(blitzService());
    }

    QrAuthRepository qrAuthRepository() {
      return RepositoryModule_ProvideQrAuthRepositoryFactory.provideQrAuthRepository(blitzService());
    }

    PreAuthRepository preAuthRepository() {
      return RepositoryModule_ProvidePreAuthRepositoryFactory.providePreAuthRepository(authServices());
    }

    /**
     * Wires every singleton provider without building anything. Because SwitchingProvider only
     * reads the fields when get() runs, the order here matters only in that every field is set
     * before the constructor returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // SingleCheck caches the first result without locking, so two threads making the very first
      // call at once may each build a factory. The anonymous factory has no state, so either copy
      // behaves the same.
      this.timerWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<TimerWorker_AssistedFactory>(singletonCImpl, 0));
      // The Settings provider is assigned before the IPririNor provider because case 1 of
      // SwitchingProvider reads provideSettingsProvider. Both fields are set before initialize
      // returns, so any later get() finds them in place.
      this.provideSettingsProvider = DoubleCheck.provider(new SwitchingProvider<Settings>(singletonCImpl, 2));
      // DoubleCheck gives one lazily built IPririNor per graph with thread-safe first creation;
      // the instance it caches is the one passed to ChatFragment and SettingsFragment.
      this.providePririNorProvider = DoubleCheck.provider(new SwitchingProvider<IPririNor>(singletonCImpl, 1));
      this.appNavigatorImplProvider = new SwitchingProvider<AppNavigatorImpl>(singletonCImpl, 3);
      // The raw cast lets the Provider<AppNavigatorImpl> stand for Provider<AppNavigator>. The
      // DoubleCheck wrapper is what makes the navigator a singleton, since the inner provider
      // builds a new one on every get.
      this.bindAppNavigatorProvider = DoubleCheck.provider((Provider) appNavigatorImplProvider);
      this.addPhoneNumberUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AddPhoneNumberUseCase>(singletonCImpl, 4));
      // The CoroutineScope provider (id 6) is assigned before ConnectivityRepository (id 5)
      // because case 5 reads provideApplicationScopeProvider. The switch ids follow no particular
      // order and serve only as keys.
      this.provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 6));
      this.connectivityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityRepository>(singletonCImpl, 5));
      // Each DoubleCheck from here on builds its use case once, the first time any view model asks
      // for it. The repository it captures then lives for the rest of the graph.
      this.checkBadWordUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CheckBadWordUseCase>(singletonCImpl, 7));
      this.getMnpUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetMnpUseCase>(singletonCImpl, 8));
      this.getMnpBannerPathUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetMnpBannerPathUseCase>(singletonCImpl, 9));
      this.cancelMnpUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CancelMnpUseCase>(singletonCImpl, 10));
      this.paymentsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<PaymentsRepositoryImpl>(singletonCImpl, 11));
      this.sendPollUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SendPollUseCase>(singletonCImpl, 12));
      this.getBannerPathUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetBannerPathUseCase>(singletonCImpl, 13));
      this.getPollsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetPollsUseCase>(singletonCImpl, 14));
      this.sendVerificationCodeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SendVerificationCodeUseCase>(singletonCImpl, 15));
    }

    /**
     * Entry point the Application calls to receive its members; it delegates to
     * injectMyApplication2.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
      injectMyApplication2(myApplication);
    }

    /**
     * Returns an empty set, so this component adds no Boolean values to that multibinding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * A new builder on each call; the builder still needs a SavedStateHandleHolder before build()
     * succeeds.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * A new builder per call; the builder requires the Service instance before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the worker factory on the application. Each call makes a new HiltWorkerFactory via
     * hiltWorkerFactory().
     */
    private MyApplication injectMyApplication2(MyApplication instance) {
      MyApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * A single provider class stands in for all sixteen singleton bindings. get() picks the
     * construction path by id and does no caching itself; caching comes only from the DoubleCheck
     * or SingleCheck wrapper around it.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction. It must match one of the case labels below, or get() throws an
       * AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Reads the other providers and factory methods through singletonCImpl, so this must only
       * run after initialize() has set every field it touches.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The factory itself has no state. Each create() builds a new TimerWorker and requests
          // the temp-value SharedPreferences at that moment, not when the factory was made.
          case 0: // ru.zalsavan.motiv.app.utils.TimerWorker_AssistedFactory 
          return (T) new TimerWorker_AssistedFactory() {
            @Override
            public TimerWorker create(Context context, WorkerParameters workerParams) {
              return new TimerWorker(context, workerParams, singletonCImpl.tempValueSharedPreferencesSharedPreferences());
            }
          };

          case 1: // com.pririnor.pririnor_sdk.IPririNor 
          // This reads the cached Settings through its provider, so PririNor is always built with
          // the same Settings instance. The result is itself cached by DoubleCheck in
          // providePririNorProvider.
          return (T) AppModule_ProvidePririNorFactory.providePririNor(singletonCImpl.provideSettingsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Built with no arguments. Via DoubleCheck, the first IPririNor request or any direct
          // Settings request triggers it.
          case 2: // com.pririnor.pririnor_sdk.Settings 
          return (T) AppModule_ProvideSettingsFactory.provideSettings();

          // A new AppNavigatorImpl on each direct get. Only the DoubleCheck in
          // bindAppNavigatorProvider makes it shared.
          case 3: // ru.zalsavan.motiv.app.navigation.navigator.AppNavigatorImpl 
          return (T) new AppNavigatorImpl();

          // The cached AddPhoneNumberUseCase keeps the repository from its one
          // addNumberRepository() call, and AddNumberViewModel and SmsConfirmationViewModel share
          // it.
          case 4: // ru.zalsavan.motiv.app.add_number.usecases.AddPhoneNumberUseCase 
          return (T) new AddPhoneNumberUseCase(singletonCImpl.addNumberRepository());

          // Takes the cached application CoroutineScope, so every ConnectivityRepository consumer
          // in the graph shares both the repository and its scope.
          case 5: // ru.zalsavan.motiv.app.repository.connectivity.ConnectivityRepository 
          return (T) new ConnectivityRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApplicationScopeProvider.get());

          // Built with no arguments and cached by its DoubleCheck wrapper; ConnectivityRepository
          // is its only consumer here.
          case 6: // kotlinx.coroutines.CoroutineScope 
          return (T) AppModule_ProvideApplicationScopeFactory.provideApplicationScope();

          // Holds the PollRepository from its own pollRepository() call. CodeWordViewModel and
          // PollsDetailViewModel share this instance.
          case 7: // ru.zalsavan.motiv.app.reusable.CheckBadWordUseCase 
          return (T) new CheckBadWordUseCase(singletonCImpl.pollRepository());

          // Cases 8 to 10 each call mnpRepository() on their own, so the three mnp use cases never
          // share a repository object made by this component.
          case 8: // ru.zalsavan.motiv.app.bonus.usecases.GetMnpUseCase 
          return (T) new GetMnpUseCase(singletonCImpl.mnpRepository());

          case 9: // ru.zalsavan.motiv.app.bonus.usecases.GetMnpBannerPathUseCase 
          return (T) new GetMnpBannerPathUseCase(singletonCImpl.mnpRepository());

          case 10: // ru.zalsavan.motiv.app.bonus.usecases.CancelMnpUseCase 
          return (T) new CancelMnpUseCase(singletonCImpl.mnpRepository());

          // Built on the first payment use-case request, with one subscriberServices() call that
          // then lasts for the life of the graph.
          case 11: // ru.zalsavan.motiv.app.payments.data.repository.PaymentsRepositoryImpl 
          return (T) new PaymentsRepositoryImpl(singletonCImpl.subscriberServices());

          // Cases 12 to 14 each request their own PollRepository, just as case 7 does.
          case 12: // ru.zalsavan.motiv.app.polls.usecases.SendPollUseCase 
          return (T) new SendPollUseCase(singletonCImpl.pollRepository());

          case 13: // ru.zalsavan.motiv.app.polls.usecases.GetBannerPathUseCase 
          return (T) new GetBannerPathUseCase(singletonCImpl.pollRepository());

          case 14: // ru.zalsavan.motiv.app.polls.usecases.GetPollsUseCase 
          return (T) new GetPollsUseCase(singletonCImpl.pollRepository());

          // Like case 4, this is a singleton built on an addNumberRepository() result of its own.
          case 15: // ru.zalsavan.motiv.app.add_number.usecases.SendVerificationCodeUseCase 
          return (T) new SendVerificationCodeUseCase(singletonCImpl.addNumberRepository());

          // Reached only for an id with no case label, which makes a wrong id fail loudly at the
          // first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandleHolder required for the activity-retained component; the
   * singleton link comes from the constructor.
   */
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until savedStateHandleHolder(...) is called; build() uses that null to reject a builder
     * that was never given the holder.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * A null holder throws a NullPointerException right away.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Without a holder, build() throws an IllegalStateException; otherwise it makes a new retained
     * component each call.
     */
    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Sits between the singleton and the activity components. Its only binding is the
   * ActivityRetainedLifecycle, and it passes itself to each activity builder so that activities
   * created under it share it.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set in initialize(); DoubleCheck ensures one lifecycle object per retained component.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Only the singleton link is stored; the holder argument goes on to initialize().
     */
    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    /**
     * Wires the lifecycle provider. Nothing is built until getActivityRetainedLifecycle() is first
     * called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call makes a builder tied to this retained component, so every activity built from it
     * sees the same retained lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the same cached lifecycle on every call for this retained component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Holds the same id switch as the singleton version but with one case, id 0 for the lifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id except 0 fails here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires the Service before build(). The service component it creates reaches back to the
   * singleton only.
   */
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * A null service throws a NullPointerException at once.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws an IllegalStateException if service(...) was never called; otherwise it makes a new
     * ServiceCImpl.
     */
    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Has no bindings or inject methods of its own and keeps only the singleton link.
   */
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Gathers the Activity for a new activity component; the singleton and retained links come from
   * ActivityRetainedCImpl.activityComponentBuilder().
   */
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A null activity throws a NullPointerException immediately.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws an IllegalStateException without an activity; each successful call makes a separate
     * ActivityCImpl.
     */
    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity component. It injects the auth SharedPreferences into three activity types,
   * serves the view-model key set, and makes fragment, view and view-model builders that all carry
   * its parents.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Only the parent links are stored; the activity argument is checked by the builder and goes
     * no further here.
     */
    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Public inject methods such as this one hand off to private helpers that do the field writes.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectMainPageActivity(MainPageActivity mainPageActivity) {
      injectMainPageActivity2(mainPageActivity);
    }

    @Override
    public void injectSplashScreen(SplashScreen splashScreen) {
      injectSplashScreen2(splashScreen);
    }

    /**
     * Each call builds a new key map and a new ViewModelCBuilder; fragments reach this same method
     * via FragmentCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Builds a 36-entry map from each view model's lazyClassKeyName to the flag its KeyModule
     * supplies. LazyClassKeyMap wraps the string keys so the result can be looked up by Class.
     * ImmutableMap.build() throws if two puts share a key, so a new view model needs a distinct
     * key here and a matching entry in getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(36).put(AboutServiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AboutServiceViewModel_HiltModules.KeyModule.provide()).put(AccountSwitcherViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountSwitcherViewModel_HiltModules.KeyModule.provide()).put(AddNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddNumberViewModel_HiltModules.KeyModule.provide()).put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthViewModel_HiltModules.KeyModule.provide()).put(AutopaymentSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AutopaymentSettingsViewModel_HiltModules.KeyModule.provide()).put(AutopaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AutopaymentViewModel_HiltModules.KeyModule.provide()).put(CashbackFAQViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CashbackFAQViewModel_HiltModules.KeyModule.provide()).put(CashbackMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CashbackMainViewModel_HiltModules.KeyModule.provide()).put(CashbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CashbackViewModel_HiltModules.KeyModule.provide()).put(CodeWordAboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CodeWordAboutViewModel_HiltModules.KeyModule.provide()).put(CodeWordMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CodeWordMainViewModel_HiltModules.KeyModule.provide()).put(CodeWordManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CodeWordManagementViewModel_HiltModules.KeyModule.provide()).put(CodeWordSmsVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CodeWordSmsVerificationViewModel_HiltModules.KeyModule.provide()).put(CodeWordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CodeWordViewModel_HiltModules.KeyModule.provide()).put(LoginSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginSettingsViewModel_HiltModules.KeyModule.provide()).put(MainPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainPageViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(MnpBonusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MnpBonusViewModel_HiltModules.KeyModule.provide()).put(NumberMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NumberMainViewModel_HiltModules.KeyModule.provide()).put(OfflineViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OfflineViewModel_HiltModules.KeyModule.provide()).put(OpeningWebResourcesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OpeningWebResourcesViewModel_HiltModules.KeyModule.provide()).put(PaymentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentsViewModel_HiltModules.KeyModule.provide()).put(PollsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PollsDetailViewModel_HiltModules.KeyModule.provide()).put(PollsMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PollsMainViewModel_HiltModules.KeyModule.provide()).put(PollsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PollsViewModel_HiltModules.KeyModule.provide()).put(QrLoginErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QrLoginErrorViewModel_HiltModules.KeyModule.provide()).put(QrLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QrLoginViewModel_HiltModules.KeyModule.provide()).put(QrMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QrMainViewModel_HiltModules.KeyModule.provide()).put(QrScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QrScannerViewModel_HiltModules.KeyModule.provide()).put(RebootTariffViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RebootTariffViewModel_HiltModules.KeyModule.provide()).put(SmsConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SmsConfirmationViewModel_HiltModules.KeyModule.provide()).put(SpecialOfferMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpecialOfferMainViewModel_HiltModules.KeyModule.provide()).put(SpecialOfferServicesDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpecialOfferServicesDetailViewModel_HiltModules.KeyModule.provide()).put(SpecialOfferServicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpecialOfferServicesViewModel_HiltModules.KeyModule.provide()).put(SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashViewModel_HiltModules.KeyModule.provide()).put(SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SupportViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * A new builder per call; SavedStateHandle and ViewModelLifecycle must both be set before
     * build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment gets a builder linked to this activity, so fragments reach the same activity
     * and retained components.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Same as fragmentComponentBuilder but for views attached directly to the activity.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Writes a new auth SharedPreferences result into the activity. The same pattern repeats for
     * MainPageActivity and SplashScreen.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private MainPageActivity injectMainPageActivity2(MainPageActivity instance) {
      MainPageActivity_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private SplashScreen injectSplashScreen2(SplashScreen instance) {
      SplashScreen_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }
  }

  /**
   * Requires both a SavedStateHandle and a ViewModelLifecycle; each ViewModelCImpl it builds
   * serves one view-model request.
   */
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Copied into ViewModelCImpl and handed to every view model that takes a SavedStateHandle.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A null handle throws a NullPointerException before build() is reached.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * A null lifecycle is rejected with a NullPointerException.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks the handle first, then the lifecycle; whichever is missing makes build() throw an
     * IllegalStateException.
     */
    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Requires the View before build(); the parent links come from
   * ActivityCImpl.viewComponentBuilder().
   */
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * A null view throws a NullPointerException at once.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws an IllegalStateException without a view; otherwise it returns a new ViewCImpl.
     */
    @Override
    public MyApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the Fragment for a new fragment component linked to its activity.
   */
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * A null fragment is rejected with a NullPointerException right away.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Throws an IllegalStateException if fragment(...) was never set; each call makes a separate
     * FragmentCImpl.
     */
    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Per-fragment component. Inject methods with an empty body serve fragments that get no members
   * here. The others delegate to private helpers that write the auth SharedPreferences and, for
   * chat and settings, the cached IPririNor.
   */
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Stores the parent links only; the fragment argument is used by the builder's check.
     */
    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so a fragment's view-model factory shares the activity's key set
     * and parents. Each call still makes a new factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Hands this fragment and its parents to the view builder, so a view inside a fragment can
     * reach all four components.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty body: this dialog receives no members from this component, and the call only satisfies
     * the interface.
     */
    @Override
    public void injectAboutOptionLeftoversOnTrips(
        AboutOptionLeftoversOnTrips aboutOptionLeftoversOnTrips) {
    }

    @Override
    public void injectAccountSwitcherBottomSheet(
        AccountSwitcherBottomSheet accountSwitcherBottomSheet) {
    }

    @Override
    public void injectAccountSwitchingProcessDialog(
        AccountSwitchingProcessDialog accountSwitchingProcessDialog) {
    }

    @Override
    public void injectImportantAnnouncementDialog(
        ImportantAnnouncementDialog importantAnnouncementDialog) {
    }

    /**
     * Calls the private helper, which writes only the auth SharedPreferences.
     */
    @Override
    public void injectAuthFragment(AuthFragment authFragment) {
      injectAuthFragment2(authFragment);
    }

    /**
     * Empty bodies like this one mark screens whose dependencies come from elsewhere, such as
     * their view models.
     */
    @Override
    public void injectAnswerFAQFragment(AnswerFAQFragment answerFAQFragment) {
    }

    @Override
    public void injectAutopaymentFragment(AutopaymentFragment autopaymentFragment) {
      injectAutopaymentFragment2(autopaymentFragment);
    }

    @Override
    public void injectAutopaymentSettingsFragment(
        AutopaymentSettingsFragment autopaymentSettingsFragment) {
    }

    @Override
    public void injectCashbackFragment(CashbackFragment cashbackFragment) {
    }

    /**
     * Chat is one of two screens that receive the cached IPririNor as well as SharedPreferences.
     */
    @Override
    public void injectChatFragment(ChatFragment chatFragment) {
      injectChatFragment2(chatFragment);
    }

    @Override
    public void injectMyTariffAboutDialog(MyTariffAboutDialog myTariffAboutDialog) {
      injectMyTariffAboutDialog2(myTariffAboutDialog);
    }

    @Override
    public void injectTariffConfirmationDialogMVI(
        TariffConfirmationDialogMVI tariffConfirmationDialogMVI) {
      injectTariffConfirmationDialogMVI2(tariffConfirmationDialogMVI);
    }

    @Override
    public void injectCodeWordFragment(CodeWordFragment codeWordFragment) {
    }

    @Override
    public void injectCodeWordManagementBottomSheet(
        CodeWordManagementBottomSheet codeWordManagementBottomSheet) {
    }

    @Override
    public void injectChangePassFragment(ChangePassFragment changePassFragment) {
      injectChangePassFragment2(changePassFragment);
    }

    @Override
    public void injectChangeTariff(ChangeTariff changeTariff) {
      injectChangeTariff2(changeTariff);
    }

    @Override
    public void injectConnectNewMyTariffFragment(
        ConnectNewMyTariffFragment connectNewMyTariffFragment) {
      injectConnectNewMyTariffFragment2(connectNewMyTariffFragment);
    }

    @Override
    public void injectCostsAndReplenishment(CostsAndReplenishment costsAndReplenishment) {
      injectCostsAndReplenishment2(costsAndReplenishment);
    }

    @Override
    public void injectFaqFragment(FaqFragment faqFragment) {
    }

    @Override
    public void injectFeaturesOfTheServiceFragment(
        FeaturesOfTheServiceFragment featuresOfTheServiceFragment) {
    }

    @Override
    public void injectReplenishFragment(ReplenishFragment replenishFragment) {
      injectReplenishFragment2(replenishFragment);
    }

    @Override
    public void injectServicesFragment(ServicesFragment servicesFragment) {
      injectServicesFragment2(servicesFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectLoginByQrCodeFragment(LoginByQrCodeFragment loginByQrCodeFragment) {
    }

    @Override
    public void injectLoginSettingsFragment(LoginSettingsFragment loginSettingsFragment) {
      injectLoginSettingsFragment2(loginSettingsFragment);
    }

    @Override
    public void injectMainPageFragment(MainPageFragment mainPageFragment) {
      injectMainPageFragment2(mainPageFragment);
    }

    @Override
    public void injectMnpBonusFragment(MnpBonusFragment mnpBonusFragment) {
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
      injectPaymentFragment2(paymentFragment);
    }

    @Override
    public void injectOfflineFragment(OfflineFragment offlineFragment) {
    }

    @Override
    public void injectAddAdditionalNumberFragment(
        AddAdditionalNumberFragment addAdditionalNumberFragment) {
    }

    @Override
    public void injectPollsFragment(PollsFragment pollsFragment) {
    }

    @Override
    public void injectRebootTariffFragment(RebootTariffFragment rebootTariffFragment) {
      injectRebootTariffFragment2(rebootTariffFragment);
    }

    @Override
    public void injectSpecialOfferFragment(SpecialOfferFragment specialOfferFragment) {
    }

    @Override
    public void injectSupportFragment(SupportFragment supportFragment) {
    }

    /**
     * Each helper below asks the singleton for new auth SharedPreferences on every injection; no
     * instance is held in this component.
     */
    private AuthFragment injectAuthFragment2(AuthFragment instance) {
      AuthFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private AutopaymentFragment injectAutopaymentFragment2(AutopaymentFragment instance) {
      AutopaymentFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    /**
     * Writes the IPririNor first and then the SharedPreferences; neither write depends on the
     * other.
     */
    private ChatFragment injectChatFragment2(ChatFragment instance) {
      // ChatFragment gets the cached PririNor instance, the same one SettingsFragment receives.
      ChatFragment_MembersInjector.injectC2d(instance, singletonCImpl.providePririNorProvider.get());
      ChatFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private MyTariffAboutDialog injectMyTariffAboutDialog2(MyTariffAboutDialog instance) {
      MyTariffAboutDialog_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private TariffConfirmationDialogMVI injectTariffConfirmationDialogMVI2(
        TariffConfirmationDialogMVI instance) {
      TariffConfirmationDialogMVI_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private ChangePassFragment injectChangePassFragment2(ChangePassFragment instance) {
      ChangePassFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private ChangeTariff injectChangeTariff2(ChangeTariff instance) {
      ChangeTariff_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private ConnectNewMyTariffFragment injectConnectNewMyTariffFragment2(
        ConnectNewMyTariffFragment instance) {
      ConnectNewMyTariffFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private CostsAndReplenishment injectCostsAndReplenishment2(CostsAndReplenishment instance) {
      CostsAndReplenishment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private ReplenishFragment injectReplenishFragment2(ReplenishFragment instance) {
      ReplenishFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private ServicesFragment injectServicesFragment2(ServicesFragment instance) {
      ServicesFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    /**
     * Mirrors the chat helper: the same two members, in the same order.
     */
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      // SettingsFragment shares the single cached IPririNor with ChatFragment.
      SettingsFragment_MembersInjector.injectC2d(instance, singletonCImpl.providePririNorProvider.get());
      SettingsFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private LoginSettingsFragment injectLoginSettingsFragment2(LoginSettingsFragment instance) {
      LoginSettingsFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private MainPageFragment injectMainPageFragment2(MainPageFragment instance) {
      MainPageFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private PaymentFragment injectPaymentFragment2(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }

    private RebootTariffFragment injectRebootTariffFragment2(RebootTariffFragment instance) {
      RebootTariffFragment_MembersInjector.injectSharedPrefs(instance, singletonCImpl.authSharedPreferencesSharedPreferences());
      return instance;
    }
  }

  /**
   * Per-view-model component. It owns 36 unscoped providers, one per Hilt view model, plus helper
   * methods that build fresh use cases. Each view model gets this component's SavedStateHandle and
   * reaches singletons through singletonCImpl.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into every view model that takes a SavedStateHandle. It is the handle that
     * ViewModelCBuilder checked for null.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is unscoped, so every get() builds a new view model. Any reuse comes
     * from the code that calls get().
     */
    Provider<AboutServiceViewModel> aboutServiceViewModelProvider;

    Provider<AccountSwitcherViewModel> accountSwitcherViewModelProvider;

    Provider<AddNumberViewModel> addNumberViewModelProvider;

    Provider<AuthViewModel> authViewModelProvider;

    Provider<AutopaymentSettingsViewModel> autopaymentSettingsViewModelProvider;

    Provider<AutopaymentViewModel> autopaymentViewModelProvider;

    Provider<CashbackFAQViewModel> cashbackFAQViewModelProvider;

    Provider<CashbackMainViewModel> cashbackMainViewModelProvider;

    Provider<CashbackViewModel> cashbackViewModelProvider;

    Provider<CodeWordAboutViewModel> codeWordAboutViewModelProvider;

    Provider<CodeWordMainViewModel> codeWordMainViewModelProvider;

    Provider<CodeWordManagementViewModel> codeWordManagementViewModelProvider;

    Provider<CodeWordSmsVerificationViewModel> codeWordSmsVerificationViewModelProvider;

    Provider<CodeWordViewModel> codeWordViewModelProvider;

    Provider<LoginSettingsViewModel> loginSettingsViewModelProvider;

    Provider<MainPageViewModel> mainPageViewModelProvider;

    Provider<MainViewModel> mainViewModelProvider;

    Provider<MnpBonusViewModel> mnpBonusViewModelProvider;

    Provider<NumberMainViewModel> numberMainViewModelProvider;

    Provider<OfflineViewModel> offlineViewModelProvider;

    Provider<OpeningWebResourcesViewModel> openingWebResourcesViewModelProvider;

    Provider<PaymentsViewModel> paymentsViewModelProvider;

    Provider<PollsDetailViewModel> pollsDetailViewModelProvider;

    Provider<PollsMainViewModel> pollsMainViewModelProvider;

    Provider<PollsViewModel> pollsViewModelProvider;

    Provider<QrLoginErrorViewModel> qrLoginErrorViewModelProvider;

    Provider<QrLoginViewModel> qrLoginViewModelProvider;

    Provider<QrMainViewModel> qrMainViewModelProvider;

    Provider<QrScannerViewModel> qrScannerViewModelProvider;

    Provider<RebootTariffViewModel> rebootTariffViewModelProvider;

    Provider<SmsConfirmationViewModel> smsConfirmationViewModelProvider;

    Provider<SpecialOfferMainViewModel> specialOfferMainViewModelProvider;

    Provider<SpecialOfferServicesDetailViewModel> specialOfferServicesDetailViewModelProvider;

    Provider<SpecialOfferServicesViewModel> specialOfferServicesViewModelProvider;

    Provider<SplashViewModel> splashViewModelProvider;

    Provider<SupportViewModel> supportViewModelProvider;

    /**
     * Both initialize steps must finish before getHiltViewModelMap() is called. A field left null
     * there would make ImmutableMap.Builder.put throw a NullPointerException.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * The use-case methods below are unscoped, and each call also builds its repository anew.
     * CashbackViewModel and CashbackFAQViewModel each call this one separately.
     */
    GetFAQListUseCase getFAQListUseCase() {
      return new GetFAQListUseCase(singletonCImpl.cashbackRepository());
    }

    GetCashbackBannerPathUseCase getCashbackBannerPathUseCase() {
      return new GetCashbackBannerPathUseCase(singletonCImpl.cashbackRepository());
    }

    /**
     * Used by both CashbackViewModel and MainPageViewModel, and each gets its own instance.
     */
    GetCashbackUseCase getCashbackUseCase() {
      return new GetCashbackUseCase(singletonCImpl.cashbackRepository());
    }

    ActivateServiceUseCase activateServiceUseCase() {
      return new ActivateServiceUseCase(singletonCImpl.cashbackRepository());
    }

    DisableServiceUseCase disableServiceUseCase() {
      return new DisableServiceUseCase(singletonCImpl.cashbackRepository());
    }

    /**
     * CodeWordSmsVerificationViewModel takes this together with verifyCodeWordUseCase, which makes
     * two codeWordRepository() calls for one view model.
     */
    ManageCodeWordUseCase manageCodeWordUseCase() {
      return new ManageCodeWordUseCase(singletonCImpl.codeWordRepository());
    }

    VerifyCodeWordUseCase verifyCodeWordUseCase() {
      return new VerifyCodeWordUseCase(singletonCImpl.codeWordRepository());
    }

    /**
     * Both MainPageViewModel and RebootTariffViewModel call this, each building its own
     * RebootTariffRepository.
     */
    GetRebootTariffUseCase getRebootTariffUseCase() {
      return new GetRebootTariffUseCase(singletonCImpl.rebootTariffRepository());
    }

    GetOfferServicesUseCase getOfferServicesUseCase() {
      return new GetOfferServicesUseCase(singletonCImpl.specialOfferRepository());
    }

    /**
     * The four payment use cases are new objects but all wrap the one cached
     * PaymentsRepositoryImpl, so payment state held in that repository is shared across view
     * models.
     */
    GetAcquiringLimitsUseCase getAcquiringLimitsUseCase() {
      return new GetAcquiringLimitsUseCase(singletonCImpl.paymentsRepositoryImplProvider.get());
    }

    GetRecommendedAmountUseCase getRecommendedAmountUseCase() {
      return new GetRecommendedAmountUseCase(singletonCImpl.paymentsRepositoryImplProvider.get());
    }

    GetAdditionalNumbersUseCase getAdditionalNumbersUseCase() {
      return new GetAdditionalNumbersUseCase(singletonCImpl.paymentsRepositoryImplProvider.get());
    }

    MakePaymentUseCase makePaymentUseCase() {
      return new MakePaymentUseCase(singletonCImpl.paymentsRepositoryImplProvider.get());
    }

    /**
     * Takes the auth service directly, with no repository between, and gets a fresh authServices()
     * per call.
     */
    CheckUserTypeUseCase checkUserTypeUseCase() {
      return new CheckUserTypeUseCase(singletonCImpl.authServices());
    }

    /**
     * The "2" suffix and the qualified name keep this reboot-tariff use case apart from the
     * cashback ActivateServiceUseCase imported at the top; they are different classes with
     * different repositories.
     */
    ru.zalsavan.motiv.app.reboot_tariff.usecases.ActivateServiceUseCase activateServiceUseCase2(
        ) {
      return new ru.zalsavan.motiv.app.reboot_tariff.usecases.ActivateServiceUseCase(singletonCImpl.rebootTariffRepository());
    }

    /**
     * Built on a SpecialOfferRepository of its own; only SpecialOfferServicesDetailViewModel uses
     * it.
     */
    ActivateOfferServiceUseCase activateOfferServiceUseCase() {
      return new ActivateOfferServiceUseCase(singletonCImpl.specialOfferRepository());
    }

    GetOfferBannerPathUseCase getOfferBannerPathUseCase() {
      return new GetOfferBannerPathUseCase(singletonCImpl.specialOfferRepository());
    }

    /**
     * Assigns ids 0 to 24. The id given to each field must match the case in
     * SwitchingProvider.get() that builds that field's view-model type; a mismatch would give a
     * map key the wrong class.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.aboutServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountSwitcherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addNumberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.autopaymentSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.autopaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.cashbackFAQViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.cashbackMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.cashbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.codeWordAboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.codeWordMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.codeWordManagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.codeWordSmsVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.codeWordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.loginSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.mainPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.mnpBonusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.numberMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.offlineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.openingWebResourcesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.paymentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.pollsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.pollsMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.pollsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Assigns ids 25 to 35, completing the 36 providers. The parameters are not read here.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.qrLoginErrorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.qrLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.qrMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.qrScannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.rebootTariffViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.smsConfirmationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.specialOfferMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.specialOfferServicesDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.specialOfferServicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
    }

    /**
     * Pairs each view model's lazyClassKeyName with its provider, in the same alphabetical order
     * as getViewModelKeys. The raw casts let typed providers stand as Provider<ViewModel>. A new
     * map is built per call, and a duplicate key makes build() throw.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(36).put(AboutServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) aboutServiceViewModelProvider)).put(AccountSwitcherViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountSwitcherViewModelProvider)).put(AddNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addNumberViewModelProvider)).put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) authViewModelProvider)).put(AutopaymentSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) autopaymentSettingsViewModelProvider)).put(AutopaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) autopaymentViewModelProvider)).put(CashbackFAQViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cashbackFAQViewModelProvider)).put(CashbackMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cashbackMainViewModelProvider)).put(CashbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cashbackViewModelProvider)).put(CodeWordAboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) codeWordAboutViewModelProvider)).put(CodeWordMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) codeWordMainViewModelProvider)).put(CodeWordManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) codeWordManagementViewModelProvider)).put(CodeWordSmsVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) codeWordSmsVerificationViewModelProvider)).put(CodeWordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) codeWordViewModelProvider)).put(LoginSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginSettingsViewModelProvider)).put(MainPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainPageViewModelProvider)).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainViewModelProvider)).put(MnpBonusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mnpBonusViewModelProvider)).put(NumberMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) numberMainViewModelProvider)).put(OfflineViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) offlineViewModelProvider)).put(OpeningWebResourcesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) openingWebResourcesViewModelProvider)).put(PaymentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentsViewModelProvider)).put(PollsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pollsDetailViewModelProvider)).put(PollsMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pollsMainViewModelProvider)).put(PollsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pollsViewModelProvider)).put(QrLoginErrorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) qrLoginErrorViewModelProvider)).put(QrLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) qrLoginViewModelProvider)).put(QrMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) qrMainViewModelProvider)).put(QrScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) qrScannerViewModelProvider)).put(RebootTariffViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) rebootTariffViewModelProvider)).put(SmsConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) smsConfirmationViewModelProvider)).put(SpecialOfferMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) specialOfferMainViewModelProvider)).put(SpecialOfferServicesDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) specialOfferServicesDetailViewModelProvider)).put(SpecialOfferServicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) specialOfferServicesViewModelProvider)).put(SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) splashViewModelProvider)).put(SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) supportViewModelProvider)).build());
    }

    /**
     * Empty, so no view model here is created through an assisted factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Maps ids 0 to 35 to view-model constructors and reads use cases, singleton providers and the
     * SavedStateHandle through the three component references.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds its arguments left to right when get() runs, so repositories and use
        // cases are created at that moment and not in advance.
        switch (id) {
          case 0: // ru.zalsavan.motiv.app.special_offer.screens.about.AboutServiceViewModel 
          // Takes only the SavedStateHandle and nothing from the singleton graph.
          return (T) new AboutServiceViewModel(viewModelCImpl.savedStateHandle);

          case 1: // ru.zalsavan.motiv.app.account.AccountSwitcherViewModel 
          // Pairs a fresh AccountRepository with a new auth SharedPreferences request.
          return (T) new AccountSwitcherViewModel(singletonCImpl.accountRepository(), singletonCImpl.authSharedPreferencesSharedPreferences());

          case 2: // ru.zalsavan.motiv.app.add_number.screens.add.AddNumberViewModel 
          // Combines the shared navigator and the cached AddPhoneNumberUseCase with the
          // Application object and the handle.
          return (T) new AddNumberViewModel(singletonCImpl.bindAppNavigatorProvider.get(), singletonCImpl.addPhoneNumberUseCaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 3: // ru.zalsavan.motiv.app.auth.AuthViewModel 
          // Gets a fresh MainAuthRepository and the shared ConnectivityRepository, so its
          // connectivity state is the same object other view models see.
          return (T) new AuthViewModel(singletonCImpl.mainAuthRepository(), singletonCImpl.connectivityRepositoryProvider.get(), singletonCImpl.authSharedPreferencesSharedPreferences());

          case 4: // ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewModel 
          return (T) new AutopaymentSettingsViewModel(singletonCImpl.autopaymentRepository());

          case 5: // ru.zalsavan.motiv.app.autopayment.AutopaymentViewModel 
          // Like case 0, it needs only the SavedStateHandle.
          return (T) new AutopaymentViewModel(viewModelCImpl.savedStateHandle);

          case 6: // ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewModel 
          // Its FAQ use case comes from getFAQListUseCase(), so it has a CashbackRepository apart
          // from the one CashbackViewModel holds.
          return (T) new CashbackFAQViewModel(singletonCImpl.bindAppNavigatorProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.authSharedPreferencesSharedPreferences(), viewModelCImpl.getFAQListUseCase());

          case 7: // ru.zalsavan.motiv.app.cashback.screens.main.CashbackMainViewModel 
          return (T) new CashbackMainViewModel(singletonCImpl.bindAppNavigatorProvider.get());

          case 8: // ru.zalsavan.motiv.app.cashback.screens.cashback.CashbackViewModel 
          // Five separate use-case calls mean five cashbackRepository() calls, and so five
          // authServices() and five subscriberServices() requests for one view model.
          return (T) new CashbackViewModel(singletonCImpl.bindAppNavigatorProvider.get(), singletonCImpl.authSharedPreferencesSharedPreferences(), viewModelCImpl.getCashbackBannerPathUseCase(), viewModelCImpl.getCashbackUseCase(), viewModelCImpl.activateServiceUseCase(), viewModelCImpl.disableServiceUseCase(), viewModelCImpl.getFAQListUseCase());

          case 9: // ru.zalsavan.motiv.app.code_word.screens.about.CodeWordAboutViewModel 
          // Has no constructor arguments, so nothing is requested from any component.
          return (T) new CodeWordAboutViewModel();

          case 10: // ru.zalsavan.motiv.app.code_word.screens.main.CodeWordMainViewModel 
          return (T) new CodeWordMainViewModel(singletonCImpl.bindAppNavigatorProvider.get());

          case 11: // ru.zalsavan.motiv.app.code_word.management.CodeWordManagementViewModel 
          // The only code-word view model without the navigator; it takes one fresh
          // ManageCodeWordUseCase.
          return (T) new CodeWordManagementViewModel(viewModelCImpl.manageCodeWordUseCase());

          case 12: // ru.zalsavan.motiv.app.code_word.screens.sms.CodeWordSmsVerificationViewModel 
          // Gets two code-word use cases, each with its own repository, along with the shared
          // navigator, new auth SharedPreferences and the handle.
          return (T) new CodeWordSmsVerificationViewModel(singletonCImpl.bindAppNavigatorProvider.get(), viewModelCImpl.manageCodeWordUseCase(), viewModelCImpl.verifyCodeWordUseCase(), singletonCImpl.authSharedPreferencesSharedPreferences(), viewModelCImpl.savedStateHandle);

          case 13: // ru.zalsavan.motiv.app.code_word.screens.code.CodeWordViewModel 
          // Mixes a fresh ManageCodeWordUseCase with the singleton CheckBadWordUseCase that poll
          // details also use.
          return (T) new CodeWordViewModel(singletonCImpl.bindAppNavigatorProvider.get(), viewModelCImpl.manageCodeWordUseCase(), singletonCImpl.checkBadWordUseCaseProvider.get());

          case 14: // ru.zalsavan.motiv.app.login_settings.LoginSettingsViewModel 
          return (T) new LoginSettingsViewModel(singletonCImpl.loginSettingsRepository(), singletonCImpl.authSharedPreferencesSharedPreferences());

          case 15: // ru.zalsavan.motiv.app.main.MainPageViewModel 
          // Mixes unscoped parts (the repository, the reboot, cashback and offer use cases) with
          // the singleton GetMnpUseCase and ConnectivityRepository, so only the last two are
          // shared with other screens.
          return (T) new MainPageViewModel(singletonCImpl.mainPageRepository(), viewModelCImpl.getRebootTariffUseCase(), singletonCImpl.getMnpUseCaseProvider.get(), viewModelCImpl.getCashbackUseCase(), viewModelCImpl.getOfferServicesUseCase(), singletonCImpl.connectivityRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 16: // ru.zalsavan.motiv.app.main.MainViewModel 
          return (T) new MainViewModel(singletonCImpl.mainRepository(), singletonCImpl.connectivityRepositoryProvider.get());

          case 17: // ru.zalsavan.motiv.app.bonus.screens.MnpBonusViewModel 
          // All three mnp use cases come from singleton providers, so each MnpBonusViewModel
          // reuses the same three objects.
          return (T) new MnpBonusViewModel(singletonCImpl.authSharedPreferencesSharedPreferences(), singletonCImpl.getMnpBannerPathUseCaseProvider.get(), singletonCImpl.getMnpUseCaseProvider.get(), singletonCImpl.cancelMnpUseCaseProvider.get());

          case 18: // ru.zalsavan.motiv.app.add_number.screens.main.NumberMainViewModel 
          return (T) new NumberMainViewModel(singletonCImpl.bindAppNavigatorProvider.get());

          case 19: // ru.zalsavan.motiv.app.offline.OfflineViewModel 
          return (T) new OfflineViewModel(singletonCImpl.connectivityRepositoryProvider.get());

          case 20: // ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel 
          // Gets the Application object through ApplicationContextModule, plus a fresh repository,
          // prefs and the handle.
          return (T) new OpeningWebResourcesViewModel(singletonCImpl.openingWebResourcesRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.authSharedPreferencesSharedPreferences(), viewModelCImpl.savedStateHandle);

          case 21: // ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel 
          // ValidatePaymentInputUseCase is built inline with no arguments, so a new one is made
          // for each PaymentsViewModel.
          return (T) new PaymentsViewModel(viewModelCImpl.getAcquiringLimitsUseCase(), viewModelCImpl.getRecommendedAmountUseCase(), viewModelCImpl.getAdditionalNumbersUseCase(), viewModelCImpl.makePaymentUseCase(), new ValidatePaymentInputUseCase(), viewModelCImpl.checkUserTypeUseCase(), viewModelCImpl.savedStateHandle);

          case 22: // ru.zalsavan.motiv.app.polls.screens.poll.PollsDetailViewModel 
          // The bad-word check and poll sending both come from singletons shared with other poll
          // and code-word screens.
          return (T) new PollsDetailViewModel(singletonCImpl.bindAppNavigatorProvider.get(), singletonCImpl.checkBadWordUseCaseProvider.get(), singletonCImpl.sendPollUseCaseProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.authSharedPreferencesSharedPreferences());

          case 23: // ru.zalsavan.motiv.app.polls.screens.main.PollsMainViewModel 
          return (T) new PollsMainViewModel(singletonCImpl.bindAppNavigatorProvider.get());

          case 24: // ru.zalsavan.motiv.app.polls.screens.polls.PollsViewModel 
          // The banner-path and polls use cases are singletons, and SupportViewModel shares the
          // polls one.
          return (T) new PollsViewModel(singletonCImpl.bindAppNavigatorProvider.get(), singletonCImpl.authSharedPreferencesSharedPreferences(), singletonCImpl.getBannerPathUseCaseProvider.get(), singletonCImpl.getPollsUseCaseProvider.get());

          case 25: // ru.zalsavan.motiv.app.qr.screens.error.QrLoginErrorViewModel 
          return (T) new QrLoginErrorViewModel(singletonCImpl.bindAppNavigatorProvider.get());

          case 26: // ru.zalsavan.motiv.app.qr.screens.login.QrLoginViewModel 
          // Creates a new QrAuthRepository per view model; QR scanning (case 28) gets its own
          // separate one.
          return (T) new QrLoginViewModel(singletonCImpl.bindAppNavigatorProvider.get(), singletonCImpl.qrAuthRepository(), viewModelCImpl.savedStateHandle);

          case 27: // ru.zalsavan.motiv.app.qr.screens.main.QrMainViewModel 
          return (T) new QrMainViewModel(singletonCImpl.bindAppNavigatorProvider.get());

          case 28: // ru.zalsavan.motiv.app.qr.screens.scan.QrScannerViewModel 
          return (T) new QrScannerViewModel(singletonCImpl.bindAppNavigatorProvider.get(), singletonCImpl.qrAuthRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.authSharedPreferencesSharedPreferences(), viewModelCImpl.savedStateHandle);

          case 29: // ru.zalsavan.motiv.app.reboot_tariff.screens.RebootTariffViewModel 
          // The only view model given the temp-value SharedPreferences, the same store that
          // TimerWorker is built with.
          return (T) new RebootTariffViewModel(viewModelCImpl.getRebootTariffUseCase(), viewModelCImpl.activateServiceUseCase2(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.tempValueSharedPreferencesSharedPreferences());

          case 30: // ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationViewModel 
          // Shares both add-number singletons with AddNumberViewModel, so verification and adding
          // use the same use-case objects.
          return (T) new SmsConfirmationViewModel(singletonCImpl.bindAppNavigatorProvider.get(), singletonCImpl.sendVerificationCodeUseCaseProvider.get(), singletonCImpl.addPhoneNumberUseCaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 31: // ru.zalsavan.motiv.app.special_offer.screens.main.SpecialOfferMainViewModel 
          return (T) new SpecialOfferMainViewModel(singletonCImpl.bindAppNavigatorProvider.get());

          case 32: // ru.zalsavan.motiv.app.special_offer.screens.service.SpecialOfferServicesDetailViewModel 
          // Takes the handle before the use case, following the constructor's order.
          return (T) new SpecialOfferServicesDetailViewModel(singletonCImpl.bindAppNavigatorProvider.get(), viewModelCImpl.savedStateHandle, viewModelCImpl.activateOfferServiceUseCase());

          case 33: // ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesViewModel 
          // Builds two offer use cases, each with its own SpecialOfferRepository.
          return (T) new SpecialOfferServicesViewModel(singletonCImpl.bindAppNavigatorProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.authSharedPreferencesSharedPreferences(), viewModelCImpl.getOfferBannerPathUseCase(), viewModelCImpl.getOfferServicesUseCase());

          case 34: // ru.zalsavan.motiv.app.preAuth.ui.SplashViewModel 
          // Receives a fresh PreAuthRepository backed by a new authServices() call, along with the
          // auth SharedPreferences.
          return (T) new SplashViewModel(singletonCImpl.preAuthRepository(), singletonCImpl.authSharedPreferencesSharedPreferences());

          case 35: // ru.zalsavan.motiv.app.support.screens.SupportViewModel 
          // Reuses the singleton GetPollsUseCase, so it reads polls through the same object
          // PollsViewModel uses.
          return (T) new SupportViewModel(singletonCImpl.authSharedPreferencesSharedPreferences(), singletonCImpl.getPollsUseCaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Any id outside 0 to 35 fails here at the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a view attached straight to an activity. It has no bindings and keeps only its
   * parent links.
   */
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The view argument was checked by ViewCBuilder and is not kept here.
     */
    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Requires the View; the fragment and its parents come from
   * FragmentCImpl.viewWithFragmentComponentBuilder().
   */
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * A null view throws a NullPointerException immediately.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws an IllegalStateException without a view; otherwise it makes a new
     * ViewWithFragmentCImpl on each call.
     */
    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Component for a view inside a fragment. It has no bindings and holds links to all four parent
   * components.
   */
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }
}
