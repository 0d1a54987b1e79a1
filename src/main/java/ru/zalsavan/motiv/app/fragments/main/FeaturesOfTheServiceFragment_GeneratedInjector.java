/*
 * Declares the single method through which a FeaturesOfTheServiceFragment instance gets its fields
 * injected.
 */
package ru.zalsavan.motiv.app.fragments.main;

public interface FeaturesOfTheServiceFragment_GeneratedInjector {
  void injectFeaturesOfTheServiceFragment(FeaturesOfTheServiceFragment featuresOfTheServiceFragment);
}
