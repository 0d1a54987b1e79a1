/*
 * Creates SendVerificationCodeUseCase objects from an AddNumberRepository provider. It follows the
 * same create(), get(), newInstance() flow as the add-number use case factory.
 */
package ru.zalsavan.motiv.app.add_number.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.add_number.AddNumberRepository;

public final class SendVerificationCodeUseCase_Factory implements Factory<SendVerificationCodeUseCase> {
  private final Provider<AddNumberRepository> repositoryProvider;

  private SendVerificationCodeUseCase_Factory(Provider<AddNumberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendVerificationCodeUseCase get() {
    // The repository is fetched again on each get() call rather than cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SendVerificationCodeUseCase_Factory create(
      Provider<AddNumberRepository> repositoryProvider) {
    return new SendVerificationCodeUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case straight from a supplied repository and does not involve any provider.
   */
  public static SendVerificationCodeUseCase newInstance(AddNumberRepository repository) {
    return new SendVerificationCodeUseCase(repository);
  }
}
