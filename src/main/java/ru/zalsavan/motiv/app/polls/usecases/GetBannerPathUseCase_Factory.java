/*
 * Builds GetBannerPathUseCase instances from a PollRepository provider. create wraps the provider,
 * and each get resolves the repository and hands it to newInstance, which calls the constructor.
 */
package ru.zalsavan.motiv.app.polls.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.polls.PollRepository;

public final class GetBannerPathUseCase_Factory implements Factory<GetBannerPathUseCase> {
  private final Provider<PollRepository> repositoryProvider;

  private GetBannerPathUseCase_Factory(Provider<PollRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBannerPathUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBannerPathUseCase_Factory create(Provider<PollRepository> repositoryProvider) {
    return new GetBannerPathUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can skip the provider.
   */
  public static GetBannerPathUseCase newInstance(PollRepository repository) {
    return new GetBannerPathUseCase(repository);
  }
}
