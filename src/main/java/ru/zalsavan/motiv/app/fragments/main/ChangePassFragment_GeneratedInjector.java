/*
 * Declares the single method through which a ChangePassFragment instance gets its fields injected.
 */
package ru.zalsavan.motiv.app.fragments.main;

public interface ChangePassFragment_GeneratedInjector {
  void injectChangePassFragment(ChangePassFragment changePassFragment);
}
