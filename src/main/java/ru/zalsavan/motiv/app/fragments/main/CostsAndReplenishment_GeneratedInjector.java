/*
 * Declares the single method through which a CostsAndReplenishment instance gets its fields
 * injected.
 */
package ru.zalsavan.motiv.app.fragments.main;

public interface CostsAndReplenishment_GeneratedInjector {
  void injectCostsAndReplenishment(CostsAndReplenishment costsAndReplenishment);
}
