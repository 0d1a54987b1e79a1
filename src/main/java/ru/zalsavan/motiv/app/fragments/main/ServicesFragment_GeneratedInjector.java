/*
 * Declares the single method through which a ServicesFragment instance gets its fields injected.
 */
package ru.zalsavan.motiv.app.fragments.main;

public interface ServicesFragment_GeneratedInjector {
  void injectServicesFragment(ServicesFragment servicesFragment);
}
