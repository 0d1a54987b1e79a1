/*
 * Builds GetOfferServicesUseCase from a SpecialOfferRepository provider. create() stores the
 * provider, and get() resolves it and passes the repository to newInstance.
 */
package ru.zalsavan.motiv.app.special_offer.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.special_offer.data.repository.SpecialOfferRepository;

public final class GetOfferServicesUseCase_Factory implements Factory<GetOfferServicesUseCase> {
  private final Provider<SpecialOfferRepository> repositoryProvider;

  private GetOfferServicesUseCase_Factory(Provider<SpecialOfferRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOfferServicesUseCase get() {
    // Every call asks the provider for a repository again and wraps it in a new use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetOfferServicesUseCase_Factory create(
      Provider<SpecialOfferRepository> repositoryProvider) {
    return new GetOfferServicesUseCase_Factory(repositoryProvider);
  }

  public static GetOfferServicesUseCase newInstance(SpecialOfferRepository repository) {
    return new GetOfferServicesUseCase(repository);
  }
}
