/*
 * Declares one hook, injectMainPageFragment, for filling in a MainPageFragment's injected members.
 */
package ru.zalsavan.motiv.app.main;

public interface MainPageFragment_GeneratedInjector {
  void injectMainPageFragment(MainPageFragment mainPageFragment);
}
