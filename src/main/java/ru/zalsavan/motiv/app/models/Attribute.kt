/*
 * Non-null tariff attribute that Parcelize makes Parcelable, so it can be passed in an Android
 * Bundle.
 */
package ru.zalsavan.motiv.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attribute(
        val id: Int,
        val name: String,
        val notice: String,
        val param: String,
        val system_name: String,
        val unit: String,
        val value: String
) : Parcelable
