/*
 * Stand-in for Google Pay's PaymentData (play-services-wallet, not served here): the result of a
 * completed payment. Only PaymentsClient makes one, and only when a test has set
 * PaymentsClient.completedPaymentForTest.
 */
package com.google.android.gms.wallet

class PaymentData internal constructor(private val json: String)
