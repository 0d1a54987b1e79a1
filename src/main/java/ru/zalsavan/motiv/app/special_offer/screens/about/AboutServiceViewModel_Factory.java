/*
 * Builds an AboutServiceViewModel, taking its SavedStateHandle from a provider each time get is
 * called.
 */
package ru.zalsavan.motiv.app.special_offer.screens.about;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AboutServiceViewModel_Factory implements Factory<AboutServiceViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AboutServiceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AboutServiceViewModel get() {
    // A fresh handle is requested per call, so each view model gets whatever the provider returns
    // at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static AboutServiceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AboutServiceViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Plain constructor call, usable without going through a provider.
   */
  public static AboutServiceViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AboutServiceViewModel(savedStateHandle);
  }
}
