/*
 * Wraps the view model's changeSum as a bound String callback.
 */
package ru.zalsavan.motiv.app.payments

import ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel

internal fun changeSumCallback(viewModel: PaymentsViewModel): (String) -> Unit = viewModel::changeSum
