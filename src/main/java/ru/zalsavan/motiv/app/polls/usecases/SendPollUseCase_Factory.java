/*
 * Builds SendPollUseCase instances from a PollRepository provider. create wraps the provider, and
 * each get resolves the repository and passes it to newInstance, which calls the constructor.
 */
package ru.zalsavan.motiv.app.polls.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.polls.PollRepository;

public final class SendPollUseCase_Factory implements Factory<SendPollUseCase> {
  private final Provider<PollRepository> repositoryProvider;

  private SendPollUseCase_Factory(Provider<PollRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendPollUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendPollUseCase_Factory create(Provider<PollRepository> repositoryProvider) {
    return new SendPollUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can skip the provider.
   */
  public static SendPollUseCase newInstance(PollRepository repository) {
    return new SendPollUseCase(repository);
  }
}
