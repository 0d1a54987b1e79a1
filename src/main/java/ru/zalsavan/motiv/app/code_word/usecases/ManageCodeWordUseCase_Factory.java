/*
 * Dagger factory for ManageCodeWordUseCase, which needs one CodeWordRepository. create stores the
 * repository provider. Each get() asks that provider for a repository and passes it to
 * newInstance, which calls the constructor, so every get() returns a new use case object.
 */
package ru.zalsavan.motiv.app.code_word.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.code_word.data.repository.CodeWordRepository;

public final class ManageCodeWordUseCase_Factory implements Factory<ManageCodeWordUseCase> {
  private final Provider<CodeWordRepository> repositoryProvider;

  private ManageCodeWordUseCase_Factory(Provider<CodeWordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManageCodeWordUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ManageCodeWordUseCase_Factory create(
      Provider<CodeWordRepository> repositoryProvider) {
    return new ManageCodeWordUseCase_Factory(repositoryProvider);
  }

  public static ManageCodeWordUseCase newInstance(CodeWordRepository repository) {
    return new ManageCodeWordUseCase(repository);
  }
}
