/*
 * Refusal payload; Gson writes causeId under the key cause_id.
 */
package ru.zalsavan.motiv.app.auth.models

import com.google.gson.annotations.SerializedName

data class RefuseRequest(
    @SerializedName("cause_id")
    val causeId: String,
    val desc: String,
)
