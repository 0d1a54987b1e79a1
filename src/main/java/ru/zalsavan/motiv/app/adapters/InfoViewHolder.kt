/*
 * Holds direct references to the info row's name and value text views from its view binding.
 */
package ru.zalsavan.motiv.app.adapters

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.InfoItemBinding

class InfoViewHolder(view: InfoItemBinding) : RecyclerView.ViewHolder(view.root) {

    val tvInfoName = view.tvInfoName
    val tvInfoValue = view.tvInfoValue
}
