/*
 * Supplies the Settings from AppModule.provideSettings. That method takes no inputs, so one shared
 * factory serves every caller.
 */
package ru.zalsavan.motiv.app.di;

import com.pririnor.pririnor_sdk.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSettingsFactory implements Factory<Settings> {
  @Override
  public Settings get() {
    return provideSettings();
  }

  public static AppModule_ProvideSettingsFactory create() {
    // Every call returns the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static Settings provideSettings() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettings());
  }

  private static final class InstanceHolder {
    /**
     * Class initialization creates this single instance the first time create() touches the
     * holder.
     */
    static final AppModule_ProvideSettingsFactory INSTANCE = new AppModule_ProvideSettingsFactory();
  }
}
