/*
 * Declares the method Dagger implements to inject an already created MyApplication.
 */
package ru.zalsavan.motiv.app;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
