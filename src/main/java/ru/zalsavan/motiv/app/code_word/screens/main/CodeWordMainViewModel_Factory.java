/*
 * Builds CodeWordMainViewModel from a single injected navigator. create wraps the navigator
 * provider in a new factory, and each get reads the provider and passes the value to newInstance,
 * which calls the constructor.
 */
package ru.zalsavan.motiv.app.code_word.screens.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.navigation.navigator.AppNavigator;

public final class CodeWordMainViewModel_Factory implements Factory<CodeWordMainViewModel> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private CodeWordMainViewModel_Factory(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public CodeWordMainViewModel get() {
    // The provider is read on every call, and this factory caches nothing.
    return newInstance(appNavigatorProvider.get());
  }

  public static CodeWordMainViewModel_Factory create(
      Provider<AppNavigator> appNavigatorProvider) {
    return new CodeWordMainViewModel_Factory(appNavigatorProvider);
  }

  public static CodeWordMainViewModel newInstance(AppNavigator appNavigator) {
    return new CodeWordMainViewModel(appNavigator);
  }
}
