/*
 * Tells DiffUtil that two service items match when their service ids are equal, and two category
 * items match when their names are equal; a service and a category never match. Content sameness
 * uses equals on the whole item.
 */
package ru.zalsavan.motiv.app.adapters

import androidx.recyclerview.widget.DiffUtil

import ru.zalsavan.motiv.app.models.main.ServiceItem

class ServiceItemDiffCallback : DiffUtil.ItemCallback<ServiceItem>() {
    override fun areItemsTheSame(oldItem: ServiceItem, newItem: ServiceItem): Boolean {
        return if (oldItem is ServiceItem.Service && newItem is ServiceItem.Service) {
            oldItem.service.id == newItem.service.id
        } else if (oldItem is ServiceItem.Category && newItem is ServiceItem.Category) {
            oldItem.name == newItem.name
        } else false
    }

    override fun areContentsTheSame(oldItem: ServiceItem, newItem: ServiceItem): Boolean {
        return oldItem == newItem
    }
}
