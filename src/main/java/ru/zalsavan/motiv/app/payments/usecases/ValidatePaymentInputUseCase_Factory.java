/*
 * Supplies ValidatePaymentInputUseCase objects, which take no dependencies, so one shared factory
 * instance serves every caller of create.
 */
package ru.zalsavan.motiv.app.payments.usecases;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidatePaymentInputUseCase_Factory implements Factory<ValidatePaymentInputUseCase> {
  @Override
  public ValidatePaymentInputUseCase get() {
    return newInstance();
  }

  public static ValidatePaymentInputUseCase_Factory create() {
    // The holder class is loaded only on first use, so the shared factory is created lazily and
    // just once, even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static ValidatePaymentInputUseCase newInstance() {
    // A new use case is still made on every call; only the factory itself is shared.
    return new ValidatePaymentInputUseCase();
  }

  private static final class InstanceHolder {
    static final ValidatePaymentInputUseCase_Factory INSTANCE = new ValidatePaymentInputUseCase_Factory();
  }
}
