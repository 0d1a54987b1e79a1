/*
 * Supplies CheckBadWordUseCase objects for Dagger, built on a PollRepository taken from a provider
 * that create stores and get reads on each call.
 */
package ru.zalsavan.motiv.app.reusable;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.polls.PollRepository;

public final class CheckBadWordUseCase_Factory implements Factory<CheckBadWordUseCase> {
  /**
   * Typed by the PollRepository interface, so whichever implementation is bound to it is what the
   * use case receives.
   */
  private final Provider<PollRepository> repositoryProvider;

  private CheckBadWordUseCase_Factory(Provider<PollRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckBadWordUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckBadWordUseCase_Factory create(Provider<PollRepository> repositoryProvider) {
    return new CheckBadWordUseCase_Factory(repositoryProvider);
  }

  public static CheckBadWordUseCase newInstance(PollRepository repository) {
    return new CheckBadWordUseCase(repository);
  }
}
