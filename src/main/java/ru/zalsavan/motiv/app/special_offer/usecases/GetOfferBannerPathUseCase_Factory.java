/*
 * Builds GetOfferBannerPathUseCase around a SpecialOfferRepository provider. The private
 * constructor leaves create() as the only entry, and get() delegates to newInstance.
 */
package ru.zalsavan.motiv.app.special_offer.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.special_offer.data.repository.SpecialOfferRepository;

public final class GetOfferBannerPathUseCase_Factory implements Factory<GetOfferBannerPathUseCase> {
  private final Provider<SpecialOfferRepository> repositoryProvider;

  private GetOfferBannerPathUseCase_Factory(Provider<SpecialOfferRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOfferBannerPathUseCase get() {
    // Resolves the repository at call time rather than at creation, and each call constructs a
    // fresh use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetOfferBannerPathUseCase_Factory create(
      Provider<SpecialOfferRepository> repositoryProvider) {
    return new GetOfferBannerPathUseCase_Factory(repositoryProvider);
  }

  public static GetOfferBannerPathUseCase newInstance(SpecialOfferRepository repository) {
    return new GetOfferBannerPathUseCase(repository);
  }
}
