/*
 * Lists the names of the services offered at an office, one text row for each ServicesOffice.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.OfficeServiceItemBinding
import ru.zalsavan.motiv.app.models.main.offices.ServicesOffice

class ServicesInOfficeAdapter : RecyclerView.Adapter<ServicesInOfficeViewHolder>() {

    private var items: List<ServicesOffice> = mutableListOf()

    /**
     * Keeps the given list by reference, without copying it, and then redraws every row because no
     * per-item change is known.
     */
    fun setData(items: List<ServicesOffice>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesInOfficeViewHolder {
        val view = OfficeServiceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ServicesInOfficeViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ServicesInOfficeViewHolder, position: Int) {
        holder.tvServiceName.text = items[position].name
    }
}
