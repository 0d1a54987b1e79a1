/*
 * Describes one help entry: title text, drawable icon, optional code.
 */
package ru.zalsavan.motiv.app.offline.components

import androidx.annotation.DrawableRes

data class HelpItemUi(
  val title: String,
  @DrawableRes
  val iconResId: Int,
  val code: String? = null,
)
