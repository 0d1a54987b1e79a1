/*
 * Declares one hook, injectMainActivity, for filling in a MainActivity's injected members.
 */
package ru.zalsavan.motiv.app.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
