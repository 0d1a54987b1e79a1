/*
 * Declares the single method through which a PaymentFragment receives its injected members.
 */
package ru.zalsavan.motiv.app.payments;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
