/*
 * Provides KeyModule's Boolean map value. create returns one shared instance held in
 * InstanceHolder, and get passes through provide to KeyModule.provide, so every call yields true.
 */
package ru.zalsavan.motiv.app.web_resources;

import dagger.internal.Factory;

public final class OpeningWebResourcesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OpeningWebResourcesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OpeningWebResourcesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OpeningWebResourcesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OpeningWebResourcesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
