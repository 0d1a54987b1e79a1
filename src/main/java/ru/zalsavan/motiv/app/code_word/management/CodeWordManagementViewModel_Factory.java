/*
 * Builds CodeWordManagementViewModel instances for Dagger, passing each one the
 * ManageCodeWordUseCase from the provider captured in create. Because the constructor is private,
 * create is the only way to get a factory.
 */
package ru.zalsavan.motiv.app.code_word.management;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.code_word.usecases.ManageCodeWordUseCase;

public final class CodeWordManagementViewModel_Factory implements Factory<CodeWordManagementViewModel> {
  private final Provider<ManageCodeWordUseCase> manageCodeWordUseCaseProvider;

  private CodeWordManagementViewModel_Factory(
      Provider<ManageCodeWordUseCase> manageCodeWordUseCaseProvider) {
    this.manageCodeWordUseCaseProvider = manageCodeWordUseCaseProvider;
  }

  @Override
  public CodeWordManagementViewModel get() {
    // The use case is requested at each get, not earlier, and a new view model is constructed
    // every time.
    return newInstance(manageCodeWordUseCaseProvider.get());
  }

  public static CodeWordManagementViewModel_Factory create(
      Provider<ManageCodeWordUseCase> manageCodeWordUseCaseProvider) {
    return new CodeWordManagementViewModel_Factory(manageCodeWordUseCaseProvider);
  }

  /**
   * Callers holding a use case can build the view model directly, without going through any
   * provider.
   */
  public static CodeWordManagementViewModel newInstance(
      ManageCodeWordUseCase manageCodeWordUseCase) {
    return new CodeWordManagementViewModel(manageCodeWordUseCase);
  }
}
