package ru.zalsavan.motiv.app.adapters

import android.app.Activity
import android.content.pm.ResolveInfo

/**
 * Wraps a three-argument lambda so it can be passed around as a listener object.
 */
class BanksListItemOnClickListener(
    val clickListener: (Activity, String, ResolveInfo) -> Unit
) {

    fun onClick(context: Activity, link: String, info: ResolveInfo) {
        clickListener(context, link, info)
    }
}
