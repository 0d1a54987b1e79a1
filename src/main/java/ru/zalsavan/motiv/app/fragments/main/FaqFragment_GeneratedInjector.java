/*
 * Declares the single method through which a FaqFragment instance gets its fields injected.
 */
package ru.zalsavan.motiv.app.fragments.main;

public interface FaqFragment_GeneratedInjector {
  void injectFaqFragment(FaqFragment faqFragment);
}
