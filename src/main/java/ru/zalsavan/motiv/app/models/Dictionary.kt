/*
 * Holds a version string paired with a list of BankInfo entries.
 */
package ru.zalsavan.motiv.app.models

data class Dictionary(val version: String, val dictionary: List<BankInfo>)
