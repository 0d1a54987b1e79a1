/*
 * Builds MainViewModel instances from a MainRepository provider and a ConnectivityRepository
 * provider. create stores both, and get resolves them and forwards the results to newInstance, the
 * one place that calls the constructor.
 */
package ru.zalsavan.motiv.app.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.connectivity.ConnectivityRepository;
import ru.zalsavan.motiv.app.repository.main.MainRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private MainViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call yields a new MainViewModel. The repository provider is read before the
    // connectivity one, so if the first throws, the second is never asked.
    return newInstance(repositoryProvider.get(), connectivityRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider) {
    // The constructor is private, so this is the only way to obtain a factory.
    return new MainViewModel_Factory(repositoryProvider, connectivityRepositoryProvider);
  }

  public static MainViewModel newInstance(MainRepository repository,
      ConnectivityRepository connectivityRepository) {
    return new MainViewModel(repository, connectivityRepository);
  }
}
