/*
 * Builds ActivateOfferServiceUseCase from a provider of SpecialOfferRepository. create() wraps the
 * provider, and get() resolves the provider and constructs the use case through newInstance.
 */
package ru.zalsavan.motiv.app.special_offer.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.special_offer.data.repository.SpecialOfferRepository;

public final class ActivateOfferServiceUseCase_Factory implements Factory<ActivateOfferServiceUseCase> {
  private final Provider<SpecialOfferRepository> repositoryProvider;

  private ActivateOfferServiceUseCase_Factory(
      Provider<SpecialOfferRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivateOfferServiceUseCase get() {
    // The repository is fetched from the provider on every call, and each call returns a new use
    // case object.
    return newInstance(repositoryProvider.get());
  }

  public static ActivateOfferServiceUseCase_Factory create(
      Provider<SpecialOfferRepository> repositoryProvider) {
    return new ActivateOfferServiceUseCase_Factory(repositoryProvider);
  }

  public static ActivateOfferServiceUseCase newInstance(SpecialOfferRepository repository) {
    return new ActivateOfferServiceUseCase(repository);
  }
}
