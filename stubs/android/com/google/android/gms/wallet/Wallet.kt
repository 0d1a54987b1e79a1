/*
 * Stand-in for Google Pay's Wallet entry point (play-services-wallet, not served here): it hands
 * out the stand-in PaymentsClient; the options only carry the environment.
 */
package com.google.android.gms.wallet

import android.app.Activity

object Wallet {

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient = PaymentsClient()

    class WalletOptions private constructor(val environment: Int) {

        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }
}
