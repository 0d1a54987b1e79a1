/*
 * Produces GetMnpUseCase objects. create captures an MnpRepository provider, and get resolves that
 * provider and builds the use case through newInstance.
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
public final class GetMnpUseCase_Factory implements Factory<GetMnpUseCase> {
  // Resolved only when get runs, so creating the factory does not yet build a repository.
  private final Provider<MnpRepository> repositoryProvider;

  private GetMnpUseCase_Factory(Provider<MnpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMnpUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMnpUseCase_Factory create(Provider<MnpRepository> repositoryProvider) {
    return new GetMnpUseCase_Factory(repositoryProvider);
  }

  public static GetMnpUseCase newInstance(MnpRepository repository) {
    return new GetMnpUseCase(repository);
  }
}
