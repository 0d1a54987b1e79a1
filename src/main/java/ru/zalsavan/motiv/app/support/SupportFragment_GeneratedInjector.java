/*
 * Declares the single method through which a component injects a SupportFragment.
 */
package ru.zalsavan.motiv.app.support;

public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment supportFragment);
}
