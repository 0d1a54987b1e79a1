/*
 * Keeps references to the views of one tariff info item, taken once from its binding so binding
 * code can set them directly.
 */
package ru.zalsavan.motiv.app.adapters

import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.InfoAboutOwnTariffItemBinding

class AboutOwnTariffViewHolder(view: InfoAboutOwnTariffItemBinding) :
    RecyclerView.ViewHolder(view.root) {
    val tvName = view.tvInfoName
    val tvValue = view.tvInfoValue
    val lvInAddition = view.lvInAddition
    val rvInAddition = view.rvInAddition
    val subLine = view.subLine
}
