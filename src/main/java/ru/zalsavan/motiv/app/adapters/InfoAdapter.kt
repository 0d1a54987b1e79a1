/*
 * Shows each attribute as a row with its name, then its value followed by its unit.
 */
package ru.zalsavan.motiv.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.InfoItemBinding
import ru.zalsavan.motiv.app.models.catalogTariff.Attribute

class InfoAdapter(
    val context: Context,
    val items: List<Attribute>
) : RecyclerView.Adapter<InfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val binding =
            InfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.tvInfoName.text = items[position].param
        // Value and unit are joined with a space, and a null unit becomes empty, so value 10 with
        // no unit shows as "10 " with a trailing space.
        holder.tvInfoValue.text = "${items[position].value} ${items[position].unit ?: ""}"
    }
}
