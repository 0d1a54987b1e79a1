/*
 * Wraps a tariff row binding for a RecyclerView and keeps its name view, so binding a position
 * needs no lookup.
 */
package ru.zalsavan.motiv.app.adapters

import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.TariffsItemBinding

/**
 * Holds the tariff row's name view so the adapter can set it on bind.
 */
class AvailableTariffViewHolder(view: TariffsItemBinding) :
    RecyclerView.ViewHolder(view.root) {
    val tvInfoName = view.tvName
}
