/*
 * Shows a flat list that mixes category headers and service rows, and tapping a header expands or
 * collapses its services in place. getItemViewType gives each item a view type, onCreateViewHolder
 * inflates the matching row, and onBindViewHolder casts the holder back by item type, so these two
 * mappings must stay aligned. The expansion flag lives on the Category object itself: the header
 * click flips it, and notifyCategoryChanged builds a new list for submitList. Service rows pass
 * detail taps and toggle requests to the two listeners given to the constructor.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ServicesCategoryItemBinding
import ru.zalsavan.motiv.app.databinding.ServicesItemBinding
import ru.zalsavan.motiv.app.listeners.OnServiceCardClickListener
import ru.zalsavan.motiv.app.listeners.OnServiceToggleChangeListener
import ru.zalsavan.motiv.app.models.main.ServiceItem
import ru.zalsavan.motiv.app.models.main.ServicesListShow
import ru.zalsavan.motiv.app.models.main.ToggleButtonState

class ServicesAdapter(
    private val onToggleChangeListener: OnServiceToggleChangeListener,
    private val onClickListener: OnServiceCardClickListener
) : ListAdapter<ServiceItem, RecyclerView.ViewHolder>(ServiceItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ServiceItem.Service -> SERVICE_VIEW_TYPE
            is ServiceItem.Category -> CATEGORY_VIEW_TYPE
        }
    }

    /**
     * Any view type other than the two constants throws, so a new ServiceItem kind needs a
     * constant here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CATEGORY_VIEW_TYPE -> {
                val binding = ServicesCategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CategoryViewHolder(binding)
            }
            SERVICE_VIEW_TYPE -> {
                val binding = ServicesItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ServiceViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The casts are valid only because getItemViewType gave this position the matching view type;
     * a Service row is bound with its wrapped ServicesListShow.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is ServiceItem.Service -> (holder as ServiceViewHolder).bind(item.service)
            is ServiceItem.Category -> (holder as CategoryViewHolder).bind(item)
        }
    }

    inner class CategoryViewHolder(private val binding: ServicesCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: ServiceItem.Category) {
            binding.tvCategoryName.text = category.name
            binding.ivCategoryExpand.setImageResource(
                if (category.isExpanded) R.drawable.ic_arrowup
                else R.drawable.ic_arrowdown
            )

            // The arrow is redrawn here at once because the flag is changed on the bound object
            // before the rebuilt list is submitted.
            binding.root.setOnClickListener {
                category.isExpanded = !category.isExpanded
                binding.ivCategoryExpand.setImageResource(
                    if (category.isExpanded) R.drawable.ic_arrowup
                    else R.drawable.ic_arrowdown
                )
                notifyCategoryChanged(category)
            }
        }
    }

    inner class ServiceViewHolder(private val binding: ServicesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(service: ServicesListShow) {
            binding.apply {
                tvServiceName.text = service.serviceName
                tvDescription.text = service.description
                // The price is hidden only when includedTariffPrice is true; false and null both
                // show it.
                tvPriceRate.visibility = if (service.includedTariffPrice==true) View.GONE else View.VISIBLE
                // Cuts the price at its first ".0" and appends interval with no separator, so
                // "300.0" shows as "300" followed by the interval; a price without ".0" is kept
                // whole.
                tvPriceRate.text = "${service.price?.substringBefore(
                        ".0"
                    )}${service.interval}"
                tvDetails.setOnClickListener { onClickListener.onServiceDetailsClick(service) }
                // Drops the listener from an earlier binding of this recycled row, so the
                // isChecked assignments below don't report a click for the wrong service.
                tgService.setOnCheckedChangeListener(null)
                when (service.toggleState) {
                    ToggleButtonState.ActiveAndEnabled -> {
                        tgService.isChecked = true
                        tgService.isEnabled = true
                        // Only this state is interactive: the request goes out with the row's
                        // current position, and the switch is then flipped back, so it keeps the
                        // bound state until the row is rebound with a new toggleState.
                        tgService.setOnCheckedChangeListener { _, isChecked ->
                            onToggleChangeListener.onToggleClick(service, isChecked, bindingAdapterPosition, null)
                            // Restore the previous toggle state
                            tgService.isChecked = !isChecked
                        }
                    }
                    ToggleButtonState.ActiveAndDisabled -> {
                        tgService.isChecked = true
                        tgService.isEnabled = false
                    }
                    else -> {
                        // Every other state shows the switch off and locked.
                        tgService.isChecked = false
                        tgService.isEnabled = false
                        binding.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    companion object {
        const val CATEGORY_VIEW_TYPE = 0
        const val SERVICE_VIEW_TYPE = 1
    }

    /**
     * Edits a mutable copy because ListAdapter's currentList is read-only. The header is matched
     * by name, so only the first of several same-named headers is used, and a name that isn't
     * found leaves the list unchanged.
     */
    private fun notifyCategoryChanged(category: ServiceItem.Category) {
        val currentList = currentList.toMutableList()
        val categoryPosition =
            currentList.indexOfFirst { it is ServiceItem.Category && it.name == category.name }

        if (categoryPosition != -1) {
            currentList[categoryPosition] = category

            if (category.isExpanded) {
                // With a header at 2 and three services, the services land at 3, 4 and 5, and
                // later rows shift down.
                currentList.addAll(categoryPosition + 1, category.services)
            } else {
                // Removes every element equal to one of this category's services, wherever it sits
                // in the list.
                currentList.removeAll(category.services)
            }
            submitList(currentList)
        }
    }
}
