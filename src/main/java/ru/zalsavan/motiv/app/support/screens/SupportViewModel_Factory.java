/*
 * Builds SupportViewModel from SharedPreferences, GetPollsUseCase and the Application, each held
 * as a provider. The constructor is private, so create() is the sole entry. get() resolves all
 * three providers before handing them to newInstance.
 */
package ru.zalsavan.motiv.app.support.screens;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.polls.usecases.GetPollsUseCase;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<GetPollsUseCase> getPollsUseCaseProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  private SupportViewModel_Factory(Provider<SharedPreferences> sharedPrefsProvider,
      Provider<GetPollsUseCase> getPollsUseCaseProvider,
      Provider<Application> applicationProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.getPollsUseCaseProvider = getPollsUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SupportViewModel get() {
    // Every call resolves the providers afresh and constructs a new view model. The arguments
    // follow constructor order: preferences, polls use case, application.
    return newInstance(sharedPrefsProvider.get(), getPollsUseCaseProvider.get(), applicationProvider.get());
  }

  public static SupportViewModel_Factory create(Provider<SharedPreferences> sharedPrefsProvider,
      Provider<GetPollsUseCase> getPollsUseCaseProvider,
      Provider<Application> applicationProvider) {
    return new SupportViewModel_Factory(sharedPrefsProvider, getPollsUseCaseProvider, applicationProvider);
  }

  public static SupportViewModel newInstance(SharedPreferences sharedPrefs,
      GetPollsUseCase getPollsUseCase, Application application) {
    return new SupportViewModel(sharedPrefs, getPollsUseCase, application);
  }
}
