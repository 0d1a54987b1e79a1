/*
 * Builds GetPollsUseCase instances from a PollRepository provider. create wraps the provider, and
 * each get resolves the repository and passes it to newInstance, which calls the constructor.
 */
package ru.zalsavan.motiv.app.polls.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.polls.PollRepository;

public final class GetPollsUseCase_Factory implements Factory<GetPollsUseCase> {
  private final Provider<PollRepository> repositoryProvider;

  private GetPollsUseCase_Factory(Provider<PollRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPollsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPollsUseCase_Factory create(Provider<PollRepository> repositoryProvider) {
    return new GetPollsUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can skip the provider.
   */
  public static GetPollsUseCase newInstance(PollRepository repository) {
    return new GetPollsUseCase(repository);
  }
}
