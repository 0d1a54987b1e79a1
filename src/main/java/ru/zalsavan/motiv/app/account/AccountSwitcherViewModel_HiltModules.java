/*
 * Registers AccountSwitcherViewModel in Hilt's ViewModel maps. BindsModule maps the class key to
 * the injected instance typed as ViewModel. KeyModule puts true under the same key, which marks
 * the class as available for Hilt ViewModel injection.
 */
package ru.zalsavan.motiv.app.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountSwitcherViewModel_HiltModules {
  private AccountSwitcherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountSwitcherViewModel.class)
    public abstract ViewModel binds(AccountSwitcherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountSwitcherViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
