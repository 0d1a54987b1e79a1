/*
 * Declares the single method through which a ChangeTariff instance gets its fields injected.
 */
package ru.zalsavan.motiv.app.fragments.main;

public interface ChangeTariff_GeneratedInjector {
  void injectChangeTariff(ChangeTariff changeTariff);
}
