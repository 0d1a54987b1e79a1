/*
 * Hilt casts the component to this interface when it injects the fragment.
 */
package ru.zalsavan.motiv.app.autopayment;

/**
 * Implemented by the component that injects AutopaymentFragment; the fragment's fields are filled
 * through this single method.
 */
public interface AutopaymentFragment_GeneratedInjector {
  void injectAutopaymentFragment(AutopaymentFragment autopaymentFragment);
}
