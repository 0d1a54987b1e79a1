/*
 * Creates OfflineViewModel objects for Dagger from a ConnectivityRepository provider. create
 * stores the provider, and get resolves it again on every call before delegating to newInstance,
 * so each get yields a new view model.
 */
package ru.zalsavan.motiv.app.offline;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.repository.connectivity.ConnectivityRepository;

public final class OfflineViewModel_Factory implements Factory<OfflineViewModel> {
  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private OfflineViewModel_Factory(Provider<ConnectivityRepository> connectivityRepositoryProvider) {
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
  }

  @Override
  public OfflineViewModel get() {
    // The repository is fetched on every call, so whether view models share one repository depends
    // on how the provider is scoped.
    return newInstance(connectivityRepositoryProvider.get());
  }

  public static OfflineViewModel_Factory create(
      Provider<ConnectivityRepository> connectivityRepositoryProvider) {
    return new OfflineViewModel_Factory(connectivityRepositoryProvider);
  }

  public static OfflineViewModel newInstance(ConnectivityRepository connectivityRepository) {
    return new OfflineViewModel(connectivityRepository);
  }
}
