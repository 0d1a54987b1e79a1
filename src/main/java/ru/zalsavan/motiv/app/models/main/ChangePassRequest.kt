/*
 * Password change body; Gson maps the new_password and old_password keys onto camelCase
 * properties, while token keeps its own name.
 */
package ru.zalsavan.motiv.app.models.main

import com.google.gson.annotations.SerializedName

data class ChangePassRequest(
    val token: String,
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("old_password")
    val oldPassword: String
)
