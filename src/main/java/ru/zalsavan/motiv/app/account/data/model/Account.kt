/*
 * Holds one phone-number account with an optional label and three flags.
 */
package ru.zalsavan.motiv.app.account.data.model

data class Account(
    val phoneNumber: String,
    val label: String? = null,
    val isMain: Boolean = false,
    val isSelected: Boolean = false,
    val isDelete: Boolean = false
)
