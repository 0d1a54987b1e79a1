package ru.zalsavan.motiv.app.listeners

/**
 * Handed to the Google Pay dialog by the screen that opened it. The dialog itself calls nothing
 * on it: the payment result reaches the host activity through onActivityResult (request code 2).
 */
interface OnPaymentDataReceived
