/*
 * Dagger factory for VerifyCodeWordUseCase, which needs one CodeWordRepository. create stores the
 * repository provider. Each get() asks that provider for a repository and passes it to
 * newInstance, which calls the constructor, so every get() returns a new use case object.
 */
package ru.zalsavan.motiv.app.code_word.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.code_word.data.repository.CodeWordRepository;

public final class VerifyCodeWordUseCase_Factory implements Factory<VerifyCodeWordUseCase> {
  private final Provider<CodeWordRepository> repositoryProvider;

  private VerifyCodeWordUseCase_Factory(Provider<CodeWordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyCodeWordUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static VerifyCodeWordUseCase_Factory create(
      Provider<CodeWordRepository> repositoryProvider) {
    return new VerifyCodeWordUseCase_Factory(repositoryProvider);
  }

  public static VerifyCodeWordUseCase newInstance(CodeWordRepository repository) {
    return new VerifyCodeWordUseCase(repository);
  }
}
