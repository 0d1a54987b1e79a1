/*
 * Builds CodeWordViewModel from three injected dependencies: a navigator, a code-word management
 * use case and a bad-word check use case. create stores their providers in a new factory. Each get
 * pulls one value from every provider, in constructor order, and passes them to newInstance, which
 * calls the constructor.
 */
package ru.zalsavan.motiv.app.code_word.screens.code;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.code_word.usecases.ManageCodeWordUseCase;
import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;
import ru.zalsavan.motiv.app.reusable.CheckBadWordUseCase;

public final class CodeWordViewModel_Factory implements Factory<CodeWordViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<ManageCodeWordUseCase> manageCodeWordUseCaseProvider;

  private final Provider<CheckBadWordUseCase> checkBadWordUseCaseProvider;

  private CodeWordViewModel_Factory(Provider<AppNavigator> appNavigatorProvider,
      Provider<ManageCodeWordUseCase> manageCodeWordUseCaseProvider,
      Provider<CheckBadWordUseCase> checkBadWordUseCaseProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.manageCodeWordUseCaseProvider = manageCodeWordUseCaseProvider;
    this.checkBadWordUseCaseProvider = checkBadWordUseCaseProvider;
  }

  @Override
  public CodeWordViewModel get() {
    // The providers are queried on every call, so their scoping decides whether the three
    // dependencies are shared or fresh for each view model.
    return newInstance(appNavigatorProvider.get(), manageCodeWordUseCaseProvider.get(), checkBadWordUseCaseProvider.get());
  }

  public static CodeWordViewModel_Factory create(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ManageCodeWordUseCase> manageCodeWordUseCaseProvider,
      Provider<CheckBadWordUseCase> checkBadWordUseCaseProvider) {
    return new CodeWordViewModel_Factory(appNavigatorProvider, manageCodeWordUseCaseProvider, checkBadWordUseCaseProvider);
  }

  /**
   * Static path that needs no providers, for callers that already hold all three dependencies.
   */
  public static CodeWordViewModel newInstance(AppNavigator appNavigator,
      ManageCodeWordUseCase manageCodeWordUseCase, CheckBadWordUseCase checkBadWordUseCase) {
    return new CodeWordViewModel(appNavigator, manageCodeWordUseCase, checkBadWordUseCase);
  }
}
