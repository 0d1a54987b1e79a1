/*
 * Lists proposed offices by their address and hands a tapped office to the listener given at
 * construction. setData swaps in the caller's list and redraws all rows, and
 * SuggestionOfficesViewHolder supplies the text view each row uses.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.zalsavan.motiv.app.databinding.SuggestionItemBinding
import ru.zalsavan.motiv.app.listeners.OnSuggestOfficeClickListener
import ru.zalsavan.motiv.app.models.main.offices.ProposedOffice

class SuggestionOfficesAdapter(
    private val onSuggestOfficeClickListener: OnSuggestOfficeClickListener
) : RecyclerView.Adapter<SuggestionOfficesViewHolder>() {

    private var items = emptyList<ProposedOffice>()

    fun setData(items: List<ProposedOffice>) {
        // The caller's list is stored as is, not copied.
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionOfficesViewHolder {
        return SuggestionOfficesViewHolder(
            SuggestionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SuggestionOfficesViewHolder, position: Int) {
        holder.tvServiceName.text = items[position].address
        // The click handler is set again on every bind, so a recycled row reports the office it
        // now shows.
        holder.tvServiceName.setOnClickListener {
            onSuggestOfficeClickListener.onClick(items[position])
        }
    }
}
