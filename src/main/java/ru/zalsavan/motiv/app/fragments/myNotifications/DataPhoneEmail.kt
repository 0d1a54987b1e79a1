/*
 * Holds an optional phone number and optional email as one value.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

data class DataPhoneEmail (     val number: String?, val email: String?)
