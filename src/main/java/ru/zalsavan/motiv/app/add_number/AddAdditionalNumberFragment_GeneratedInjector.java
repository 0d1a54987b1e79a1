/*
 * Declares the method a Dagger component implements to inject an AddAdditionalNumberFragment's
 * fields.
 */
package ru.zalsavan.motiv.app.add_number;

public interface AddAdditionalNumberFragment_GeneratedInjector {
  void injectAddAdditionalNumberFragment(
      AddAdditionalNumberFragment addAdditionalNumberFragment);
}
