/*
 * Assembles PaymentsViewModel for Dagger from six use-case providers and one SavedStateHandle
 * provider. create stores all seven providers, and each get call resolves every provider once, in
 * constructor-parameter order, then passes the results to newInstance, which calls the
 * constructor. The parameter lists of the private constructor, create and newInstance must stay in
 * the same order as the PaymentsViewModel constructor, because the arguments are matched by
 * position.
 */
package ru.zalsavan.motiv.app.payments.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.zalsavan.motiv.app.payments.usecases.CheckUserTypeUseCase;
import ru.zalsavan.motiv.app.payments.usecases.GetAcquiringLimitsUseCase;
import ru.zalsavan.motiv.app.payments.usecases.GetAdditionalNumbersUseCase;
import ru.zalsavan.motiv.app.payments.usecases.GetRecommendedAmountUseCase;
import ru.zalsavan.motiv.app.payments.usecases.MakePaymentUseCase;
import ru.zalsavan.motiv.app.payments.usecases.ValidatePaymentInputUseCase;

public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  /**
   * Each provider field matches one PaymentsViewModel constructor parameter. A new dependency
   * therefore needs a field here plus a parameter in the private constructor, in create and in
   * newInstance.
   */
  private final Provider<GetAcquiringLimitsUseCase> getAcquiringLimitsProvider;

  private final Provider<GetRecommendedAmountUseCase> getRecommendedAmountProvider;

  private final Provider<GetAdditionalNumbersUseCase> getAdditionalNumbersProvider;

  private final Provider<MakePaymentUseCase> makePaymentProvider;

  private final Provider<ValidatePaymentInputUseCase> validatePaymentInputProvider;

  private final Provider<CheckUserTypeUseCase> checkUserTypeProvider;

  /**
   * This provider is resolved last, matching its place as the final constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private PaymentsViewModel_Factory(
      Provider<GetAcquiringLimitsUseCase> getAcquiringLimitsProvider,
      Provider<GetRecommendedAmountUseCase> getRecommendedAmountProvider,
      Provider<GetAdditionalNumbersUseCase> getAdditionalNumbersProvider,
      Provider<MakePaymentUseCase> makePaymentProvider,
      Provider<ValidatePaymentInputUseCase> validatePaymentInputProvider,
      Provider<CheckUserTypeUseCase> checkUserTypeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getAcquiringLimitsProvider = getAcquiringLimitsProvider;
    this.getRecommendedAmountProvider = getRecommendedAmountProvider;
    this.getAdditionalNumbersProvider = getAdditionalNumbersProvider;
    this.makePaymentProvider = makePaymentProvider;
    this.validatePaymentInputProvider = validatePaymentInputProvider;
    this.checkUserTypeProvider = checkUserTypeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // Each get call asks every provider again, so unless a provider is scoped, every view model
    // receives fresh use-case instances. The providers are resolved left to right in the order
    // listed.
    return newInstance(getAcquiringLimitsProvider.get(), getRecommendedAmountProvider.get(), getAdditionalNumbersProvider.get(), makePaymentProvider.get(), validatePaymentInputProvider.get(), checkUserTypeProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps the seven providers without resolving any of them; nothing is resolved until get is
   * called.
   */
  public static PaymentsViewModel_Factory create(
      Provider<GetAcquiringLimitsUseCase> getAcquiringLimitsProvider,
      Provider<GetRecommendedAmountUseCase> getRecommendedAmountProvider,
      Provider<GetAdditionalNumbersUseCase> getAdditionalNumbersProvider,
      Provider<MakePaymentUseCase> makePaymentProvider,
      Provider<ValidatePaymentInputUseCase> validatePaymentInputProvider,
      Provider<CheckUserTypeUseCase> checkUserTypeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentsViewModel_Factory(getAcquiringLimitsProvider, getRecommendedAmountProvider, getAdditionalNumbersProvider, makePaymentProvider, validatePaymentInputProvider, checkUserTypeProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing the providers.
   * get uses this method, and it can also be called directly when all seven values are at hand.
   */
  public static PaymentsViewModel newInstance(GetAcquiringLimitsUseCase getAcquiringLimitsUseCase,
      GetRecommendedAmountUseCase getRecommendedAmountUseCase,
      GetAdditionalNumbersUseCase getAdditionalNumbersUseCase, MakePaymentUseCase makePaymentUseCase,
      ValidatePaymentInputUseCase validatePaymentInputUseCase,
      CheckUserTypeUseCase checkUserTypeUseCase, SavedStateHandle savedStateHandle) {
    return new PaymentsViewModel(getAcquiringLimitsUseCase, getRecommendedAmountUseCase, getAdditionalNumbersUseCase, makePaymentUseCase, validatePaymentInputUseCase, checkUserTypeUseCase, savedStateHandle);
  }
}
