/*
 * Hilt_AutopaymentSettingsFragment.inject() casts its component to this type and calls the method
 * once, guarded by its injected flag.
 */
package ru.zalsavan.motiv.app.autopayment;

/**
 * Implemented by the component that injects AutopaymentSettingsFragment; the fragment's fields are filled
 * through this single method.
 */
public interface AutopaymentSettingsFragment_GeneratedInjector {
  void injectAutopaymentSettingsFragment(AutopaymentSettingsFragment autopaymentSettingsFragment);
}
