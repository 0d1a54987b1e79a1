/*
 * Declares one hook, injectMainPageActivity, for filling in a MainPageActivity's injected members.
 */
package ru.zalsavan.motiv.app.main;

public interface MainPageActivity_GeneratedInjector {
  void injectMainPageActivity(MainPageActivity mainPageActivity);
}
