package ru.zalsavan.motiv.app.autopayment.models

/**
 * Answer to adding a number. Callers only wait for it to arrive (an SMS code follows); none of its
 * fields is read, so none is declared.
 */
class AddNumberResponse
