/*
 * Declares the single method that Hilt_MnpBonusFragment.inject() calls, once per fragment
 * instance.
 */
package ru.zalsavan.motiv.app.bonus;

/**
 * Hilt implements this on the generated component so MnpBonusFragment receives its fields when it
 * attaches.
 */
public interface MnpBonusFragment_GeneratedInjector {
  void injectMnpBonusFragment(MnpBonusFragment mnpBonusFragment);
}
