/*
 * Holds a suggestion row's text view for the adapter to fill and attach clicks to.
 */
package ru.zalsavan.motiv.app.adapters

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.zalsavan.motiv.app.databinding.SuggestionItemBinding

class SuggestionOfficesViewHolder(view: SuggestionItemBinding) :
    RecyclerView.ViewHolder(view.root) {
    /**
     * Public so the adapter can set text and listener directly.
     */
    val tvServiceName: TextView = view.queryOffice
}
