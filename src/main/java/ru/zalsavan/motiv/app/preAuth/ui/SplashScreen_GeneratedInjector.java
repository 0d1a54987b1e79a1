/*
 * Declares the method a Dagger component implements to inject a SplashScreen's members.
 */
package ru.zalsavan.motiv.app.preAuth.ui;

public interface SplashScreen_GeneratedInjector {
  void injectSplashScreen(SplashScreen splashScreen);
}
