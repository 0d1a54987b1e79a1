/*
 * Supplies CancelMnpUseCase objects to the dependency graph. create stores a provider of
 * MnpRepository, and each get call resolves that provider and hands the result to newInstance,
 * which calls the constructor.
 */
package ru.zalsavan.motiv.app.bonus.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.mnp.MnpRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancelMnpUseCase_Factory implements Factory<CancelMnpUseCase> {
  private final Provider<MnpRepository> repositoryProvider;

  private CancelMnpUseCase_Factory(Provider<MnpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelMnpUseCase get() {
    // The repository is resolved on every call, so whether calls share one instance depends on how
    // the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static CancelMnpUseCase_Factory create(Provider<MnpRepository> repositoryProvider) {
    return new CancelMnpUseCase_Factory(repositoryProvider);
  }

  public static CancelMnpUseCase newInstance(MnpRepository repository) {
    return new CancelMnpUseCase(repository);
  }
}
