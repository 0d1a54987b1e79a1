/*
 * Declares the single method through which a ReplenishFragment instance gets its fields injected.
 */
package ru.zalsavan.motiv.app.fragments.main;

public interface ReplenishFragment_GeneratedInjector {
  void injectReplenishFragment(ReplenishFragment replenishFragment);
}
