/*
 * Creates AddPhoneNumberUseCase objects from a provider of AddNumberRepository. Callers get the
 * factory through create(), and get() resolves the repository before passing it to newInstance().
 */
package ru.zalsavan.motiv.app.add_number.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.add_number.AddNumberRepository;

public final class AddPhoneNumberUseCase_Factory implements Factory<AddPhoneNumberUseCase> {
  private final Provider<AddNumberRepository> repositoryProvider;

  private AddPhoneNumberUseCase_Factory(Provider<AddNumberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddPhoneNumberUseCase get() {
    // Resolves the repository on every call, so each use case receives whatever instance the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static AddPhoneNumberUseCase_Factory create(
      Provider<AddNumberRepository> repositoryProvider) {
    return new AddPhoneNumberUseCase_Factory(repositoryProvider);
  }

  public static AddPhoneNumberUseCase newInstance(AddNumberRepository repository) {
    return new AddPhoneNumberUseCase(repository);
  }
}
