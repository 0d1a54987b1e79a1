/*
 * Builds GetMnpBannerPathUseCase objects for injection. The factory holds only a provider of
 * MnpRepository, and get resolves it at call time and passes it to newInstance.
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
public final class GetMnpBannerPathUseCase_Factory implements Factory<GetMnpBannerPathUseCase> {
  private final Provider<MnpRepository> repositoryProvider;

  private GetMnpBannerPathUseCase_Factory(Provider<MnpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMnpBannerPathUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMnpBannerPathUseCase_Factory create(Provider<MnpRepository> repositoryProvider) {
    return new GetMnpBannerPathUseCase_Factory(repositoryProvider);
  }

  // Can be used on its own when a repository is already at hand, skipping the provider. get also
  // goes through here, so both paths construct the use case the same way.
  public static GetMnpBannerPathUseCase newInstance(MnpRepository repository) {
    return new GetMnpBannerPathUseCase(repository);
  }
}
