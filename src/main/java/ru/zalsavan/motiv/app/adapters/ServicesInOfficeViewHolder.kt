/*
 * Exposes the name TextView of an office service row, so the adapter can set it for each position.
 */
package ru.zalsavan.motiv.app.adapters

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.OfficeServiceItemBinding

class ServicesInOfficeViewHolder(view: OfficeServiceItemBinding) :
    RecyclerView.ViewHolder(view.root) {
    val tvServiceName: TextView = view.tvServiceName
}
