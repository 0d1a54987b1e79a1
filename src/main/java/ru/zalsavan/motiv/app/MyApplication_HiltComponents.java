/*
 * Declares the Dagger component tree for the application: a root singleton component, with
 * children for retained activity state and for services, then activities and ViewModels, then
 * fragments and views. Each parent reaches a child through a small module. The module's
 * subcomponents attribute registers the child, and its @Binds method exposes the child's builder
 * under Hilt's framework builder type. Hilt's component managers obtain those builders through the
 * entry-point interfaces that the parents implement. The injector interfaces the components
 * implement decide which application, activity and fragment classes receive member injection.
 * Components are created top-down, because a child builder can only be obtained from an existing
 * parent instance.
 */
package ru.zalsavan.motiv.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

import ru.zalsavan.motiv.app.account.AccountSwitcherBottomSheet_GeneratedInjector;
import ru.zalsavan.motiv.app.account.AccountSwitcherViewModel_HiltModules;
import ru.zalsavan.motiv.app.add_number.AddAdditionalNumberFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.add_number.screens.add.AddNumberViewModel_HiltModules;
import ru.zalsavan.motiv.app.add_number.screens.main.NumberMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.add_number.screens.sms.SmsConfirmationViewModel_HiltModules;
import ru.zalsavan.motiv.app.auth.AuthFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.auth.AuthViewModel_HiltModules;
import ru.zalsavan.motiv.app.autopayment.AutopaymentFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.autopayment.AutopaymentSettingsFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.autopayment.AutopaymentViewModel_HiltModules;
import ru.zalsavan.motiv.app.autopayment.screens.AutopaymentSettingsViewModel_HiltModules;
import ru.zalsavan.motiv.app.bonus.MnpBonusFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.bonus.screens.MnpBonusViewModel_HiltModules;
import ru.zalsavan.motiv.app.cashback.CashbackFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.cashback.screens.cashback.CashbackViewModel_HiltModules;
import ru.zalsavan.motiv.app.cashback.screens.faq.CashbackFAQViewModel_HiltModules;
import ru.zalsavan.motiv.app.cashback.screens.main.CashbackMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.chat.ChatFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.code_word.CodeWordFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.code_word.management.CodeWordManagementBottomSheet_GeneratedInjector;
import ru.zalsavan.motiv.app.code_word.management.CodeWordManagementViewModel_HiltModules;
import ru.zalsavan.motiv.app.code_word.screens.about.CodeWordAboutViewModel_HiltModules;
import ru.zalsavan.motiv.app.code_word.screens.code.CodeWordViewModel_HiltModules;
import ru.zalsavan.motiv.app.code_word.screens.main.CodeWordMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.code_word.screens.sms.CodeWordSmsVerificationViewModel_HiltModules;
import ru.zalsavan.motiv.app.di.AppModule;
import ru.zalsavan.motiv.app.di.DatabaseModule;
import ru.zalsavan.motiv.app.di.NavigationModule;
import ru.zalsavan.motiv.app.di.NetworkModule;
import ru.zalsavan.motiv.app.di.RepositoryModule;
import ru.zalsavan.motiv.app.dialogs.AboutOptionLeftoversOnTrips_GeneratedInjector;
import ru.zalsavan.motiv.app.dialogs.AccountSwitchingProcessDialog_GeneratedInjector;
import ru.zalsavan.motiv.app.dialogs.ImportantAnnouncementDialog_GeneratedInjector;
import ru.zalsavan.motiv.app.dialogs.MyTariffAboutDialog_GeneratedInjector;
import ru.zalsavan.motiv.app.dialogs.TariffConfirmationDialogMVI_GeneratedInjector;
import ru.zalsavan.motiv.app.fragments.main.AnswerFAQFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.fragments.main.ChangePassFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.fragments.main.ChangeTariff_GeneratedInjector;
import ru.zalsavan.motiv.app.fragments.main.ConnectNewMyTariffFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.fragments.main.CostsAndReplenishment_GeneratedInjector;
import ru.zalsavan.motiv.app.fragments.main.FaqFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.fragments.main.FeaturesOfTheServiceFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.fragments.main.ReplenishFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.fragments.main.ServicesFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.fragments.main.SettingsFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.login_settings.LoginSettingsFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.login_settings.LoginSettingsViewModel_HiltModules;
import ru.zalsavan.motiv.app.main.MainActivity_GeneratedInjector;
import ru.zalsavan.motiv.app.main.MainPageActivity_GeneratedInjector;
import ru.zalsavan.motiv.app.main.MainPageFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.main.MainPageViewModel_HiltModules;
import ru.zalsavan.motiv.app.main.MainViewModel_HiltModules;
import ru.zalsavan.motiv.app.offline.OfflineFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.offline.OfflineViewModel_HiltModules;
import ru.zalsavan.motiv.app.payments.PaymentFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.payments.di.PaymentsBindModule;
import ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel_HiltModules;
import ru.zalsavan.motiv.app.polls.PollsFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.polls.screens.main.PollsMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.polls.screens.poll.PollsDetailViewModel_HiltModules;
import ru.zalsavan.motiv.app.polls.screens.polls.PollsViewModel_HiltModules;
import ru.zalsavan.motiv.app.preAuth.ui.SplashScreen_GeneratedInjector;
import ru.zalsavan.motiv.app.preAuth.ui.SplashViewModel_HiltModules;
import ru.zalsavan.motiv.app.qr.LoginByQrCodeFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.qr.screens.error.QrLoginErrorViewModel_HiltModules;
import ru.zalsavan.motiv.app.qr.screens.login.QrLoginViewModel_HiltModules;
import ru.zalsavan.motiv.app.qr.screens.main.QrMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.qr.screens.scan.QrScannerViewModel_HiltModules;
import ru.zalsavan.motiv.app.reboot_tariff.RebootTariffFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.reboot_tariff.screens.RebootTariffViewModel_HiltModules;
import ru.zalsavan.motiv.app.special_offer.SpecialOfferFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.special_offer.screens.about.AboutServiceViewModel_HiltModules;
import ru.zalsavan.motiv.app.special_offer.screens.main.SpecialOfferMainViewModel_HiltModules;
import ru.zalsavan.motiv.app.special_offer.screens.service.SpecialOfferServicesDetailViewModel_HiltModules;
import ru.zalsavan.motiv.app.special_offer.screens.services.SpecialOfferServicesViewModel_HiltModules;
import ru.zalsavan.motiv.app.support.SupportFragment_GeneratedInjector;
import ru.zalsavan.motiv.app.support.screens.SupportViewModel_HiltModules;
import ru.zalsavan.motiv.app.utils.TimerWorker_HiltModule;
import ru.zalsavan.motiv.app.web_resources.OpeningWebResourcesViewModel_HiltModules;

/**
 * Acts only as a holder: Dagger reads the annotations on the static nested types, and this outer
 * class carries no component or module of its own.
 */
public final class MyApplication_HiltComponents {
  /**
   * The private constructor stops instantiation, because the class has no instance state and
   * exists only for its nested types.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Root component. It installs the project modules listed plus the Hilt wrapper modules, and
   * ActivityRetainedCBuilderModule and ServiceCBuilderModule make ActivityRetainedC and ServiceC
   * its direct children. Because it implements MyApplication_GeneratedInjector, Dagger supplies
   * injectMyApplication. Its entry-point interfaces let Hilt's managers fetch the
   * retained-activity and service builders from this instance. It carries both the jakarta and
   * javax Singleton annotations, so bindings scoped with either annotation are accepted here. If
   * one annotation were removed, Dagger would reject the bindings that use it.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NavigationModule.class,
          NetworkModule.class,
          PaymentsBindModule.class,
          RepositoryModule.class,
          TimerWorker_HiltModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed by SingletonC, and that is what makes ActivityRetainedC its child, so every binding
   * of the root component is visible to the retained component and its descendants.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC's Dagger builder as Hilt's ActivityRetainedComponentBuilder, the
     * type that SingletonC's retained-component entry point returns. Without this binding, the
     * retained scope could not be started.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Registers ServiceC as a child of SingletonC in the same way that the retained-component module
   * does, so services see every root binding.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC's builder as ServiceComponentBuilder, which ServiceComponentManager
     * requests through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Child of SingletonC that survives activity configuration changes, and the parent of ActivityC
   * and ViewModelC through their builder modules. It installs each ViewModel's KeyModule, which
   * adds that ViewModel class to the key set the Hilt ViewModel factory reads to tell whether it
   * should create a requested ViewModel. Every ViewModel listed here has a matching BindsModule in
   * ViewModelC, so a new Hilt ViewModel needs an entry in both lists. The lifecycle and
   * SavedStateHandle wrapper modules supply the retained lifecycle and saved state to descendants.
   */
  @Subcomponent(
      modules = {
          AboutServiceViewModel_HiltModules.KeyModule.class,
          AccountSwitcherViewModel_HiltModules.KeyModule.class,
          AddNumberViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          AutopaymentSettingsViewModel_HiltModules.KeyModule.class,
          AutopaymentViewModel_HiltModules.KeyModule.class,
          CashbackFAQViewModel_HiltModules.KeyModule.class,
          CashbackMainViewModel_HiltModules.KeyModule.class,
          CashbackViewModel_HiltModules.KeyModule.class,
          CodeWordAboutViewModel_HiltModules.KeyModule.class,
          CodeWordMainViewModel_HiltModules.KeyModule.class,
          CodeWordManagementViewModel_HiltModules.KeyModule.class,
          CodeWordSmsVerificationViewModel_HiltModules.KeyModule.class,
          CodeWordViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          LoginSettingsViewModel_HiltModules.KeyModule.class,
          MainPageViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MnpBonusViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NumberMainViewModel_HiltModules.KeyModule.class,
          OfflineViewModel_HiltModules.KeyModule.class,
          OpeningWebResourcesViewModel_HiltModules.KeyModule.class,
          PaymentsViewModel_HiltModules.KeyModule.class,
          PollsDetailViewModel_HiltModules.KeyModule.class,
          PollsMainViewModel_HiltModules.KeyModule.class,
          PollsViewModel_HiltModules.KeyModule.class,
          QrLoginErrorViewModel_HiltModules.KeyModule.class,
          QrLoginViewModel_HiltModules.KeyModule.class,
          QrMainViewModel_HiltModules.KeyModule.class,
          QrScannerViewModel_HiltModules.KeyModule.class,
          RebootTariffViewModel_HiltModules.KeyModule.class,
          SmsConfirmationViewModel_HiltModules.KeyModule.class,
          SpecialOfferMainViewModel_HiltModules.KeyModule.class,
          SpecialOfferServicesDetailViewModel_HiltModules.KeyModule.class,
          SpecialOfferServicesViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Declares no methods of its own. It inherits them from ActivityRetainedComponentBuilder, and
    // Dagger implements them to build ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, so every ActivityC is built from a retained component and can
   * use its bindings, including the ViewModel key set.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC's builder as ActivityComponentBuilder, the type that ActivityRetainedC
     * hands out through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Per-activity component. Its three activity injector interfaces make Dagger implement member
   * injection for MainActivity, MainPageActivity and SplashScreen, so an activity that is not
   * listed here gets no injection method from this tree. Its modules bind the activity and its
   * default ViewModel factories. Through ActivityCreatorEntryPoint, HiltViewModelFactory reaches
   * the ViewModelC builder that is bound in the parent. FragmentC and ViewC are registered as
   * children, and their managers fetch the builders through the two builder entry points.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      MainPageActivity_GeneratedInjector,
      SplashScreen_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits its methods from ActivityComponentBuilder. ActivityComponentManager calls it once
    // it has the retained parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, so each FragmentC sits under an ActivityC and sees that activity's
   * bindings as well as the retained and root ones.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC's builder as FragmentComponentBuilder, which FragmentComponentManager
     * obtains through ActivityC's FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Per-fragment component. Each injector interface listed makes Dagger implement injection for
   * that fragment, bottom sheet or dialog class, so a new injected fragment must be added here.
   * FragmentEntryPoint supplies the fragment's default ViewModel factory. The view-with-fragment
   * entry point hands out the builder that ViewWithFragmentCBuilderModule registers.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AccountSwitcherBottomSheet_GeneratedInjector,
      AddAdditionalNumberFragment_GeneratedInjector,
      AuthFragment_GeneratedInjector,
      AutopaymentFragment_GeneratedInjector,
      AutopaymentSettingsFragment_GeneratedInjector,
      MnpBonusFragment_GeneratedInjector,
      CashbackFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      CodeWordFragment_GeneratedInjector,
      CodeWordManagementBottomSheet_GeneratedInjector,
      AboutOptionLeftoversOnTrips_GeneratedInjector,
      AccountSwitchingProcessDialog_GeneratedInjector,
      ImportantAnnouncementDialog_GeneratedInjector,
      MyTariffAboutDialog_GeneratedInjector,
      TariffConfirmationDialogMVI_GeneratedInjector,
      AnswerFAQFragment_GeneratedInjector,
      ChangePassFragment_GeneratedInjector,
      ChangeTariff_GeneratedInjector,
      ConnectNewMyTariffFragment_GeneratedInjector,
      CostsAndReplenishment_GeneratedInjector,
      FaqFragment_GeneratedInjector,
      FeaturesOfTheServiceFragment_GeneratedInjector,
      ReplenishFragment_GeneratedInjector,
      ServicesFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      LoginSettingsFragment_GeneratedInjector,
      MainPageFragment_GeneratedInjector,
      OfflineFragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector,
      PollsFragment_GeneratedInjector,
      LoginByQrCodeFragment_GeneratedInjector,
      RebootTariffFragment_GeneratedInjector,
      SpecialOfferFragment_GeneratedInjector,
      SupportFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits its methods from FragmentComponentBuilder, so Dagger implements the build step for
    // FragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, so ViewC sits directly under an activity component: it sees activity
   * bindings but no fragment bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC's builder as ViewComponentBuilder, the type that ActivityC returns through
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares no modules and implements no injector interfaces, so it offers only what ActivityC
   * and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Inherits its methods from ViewComponentBuilder, so ViewComponentManager can build a ViewC
     * from an activity component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-ViewModel component and a child of ActivityRetainedC. Each BindsModule adds its ViewModel
   * to the map that the Hilt factory looks up by class. A ViewModel that is in the
   * ActivityRetainedC key set but missing from this list would be recognised as a Hilt ViewModel
   * and yet have no map entry to create it from.
   */
  @Subcomponent(
      modules = {
          AboutServiceViewModel_HiltModules.BindsModule.class,
          AccountSwitcherViewModel_HiltModules.BindsModule.class,
          AddNumberViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          AutopaymentSettingsViewModel_HiltModules.BindsModule.class,
          AutopaymentViewModel_HiltModules.BindsModule.class,
          CashbackFAQViewModel_HiltModules.BindsModule.class,
          CashbackMainViewModel_HiltModules.BindsModule.class,
          CashbackViewModel_HiltModules.BindsModule.class,
          CodeWordAboutViewModel_HiltModules.BindsModule.class,
          CodeWordMainViewModel_HiltModules.BindsModule.class,
          CodeWordManagementViewModel_HiltModules.BindsModule.class,
          CodeWordSmsVerificationViewModel_HiltModules.BindsModule.class,
          CodeWordViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginSettingsViewModel_HiltModules.BindsModule.class,
          MainPageViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MnpBonusViewModel_HiltModules.BindsModule.class,
          NumberMainViewModel_HiltModules.BindsModule.class,
          OfflineViewModel_HiltModules.BindsModule.class,
          OpeningWebResourcesViewModel_HiltModules.BindsModule.class,
          PaymentsViewModel_HiltModules.BindsModule.class,
          PollsDetailViewModel_HiltModules.BindsModule.class,
          PollsMainViewModel_HiltModules.BindsModule.class,
          PollsViewModel_HiltModules.BindsModule.class,
          QrLoginErrorViewModel_HiltModules.BindsModule.class,
          QrLoginViewModel_HiltModules.BindsModule.class,
          QrMainViewModel_HiltModules.BindsModule.class,
          QrScannerViewModel_HiltModules.BindsModule.class,
          RebootTariffViewModel_HiltModules.BindsModule.class,
          SmsConfirmationViewModel_HiltModules.BindsModule.class,
          SpecialOfferMainViewModel_HiltModules.BindsModule.class,
          SpecialOfferServicesDetailViewModel_HiltModules.BindsModule.class,
          SpecialOfferServicesViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Inherits its methods from ViewModelComponentBuilder. HiltViewModelFactory uses it to build a
    // fresh ViewModelC for each ViewModel it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so ViewModels, which outlive individual
   * activity instances, can use retained and root bindings but never activity bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC's builder as ViewModelComponentBuilder, the type the ViewModel factory
     * entry points look up.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Leaf component under FragmentC for views tied to a fragment. It declares no modules, so it
   * offers what FragmentC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Inherits its methods from ViewWithFragmentComponentBuilder, so Dagger implements the build
     * step for ViewWithFragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed by FragmentC, which is how ViewWithFragmentC gets the fragment bindings that ViewC
   * does not have.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC's builder as ViewWithFragmentComponentBuilder, which FragmentC
     * returns through its ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Per-service child of SingletonC. It declares no modules and implements no injector interfaces,
   * so it offers only root bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Inherits its methods from ServiceComponentBuilder and is reached through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
