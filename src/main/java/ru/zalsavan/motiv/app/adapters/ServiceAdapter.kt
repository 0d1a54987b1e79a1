/*
 * Shows services grouped under collapsible category headers in a RecyclerView that is backed by
 * one flat row list. setData builds one header row (type 0) per distinct category number, each
 * holding its services sorted by rank, highest first, then by name. Expanding a header inserts one
 * type-1 row per service right after it, and collapsing removes that many rows.
 * initialExpandedPosition holds the header to open first and is used once, by a global-layout
 * listener or by the post in onAttachedToRecyclerView. Toggle and details clicks on service rows
 * go to the two listeners passed in.
 */
package ru.zalsavan.motiv.app.adapters

import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ServicesGroupItemBinding
import ru.zalsavan.motiv.app.databinding.ServicesItemBinding
import ru.zalsavan.motiv.app.listeners.OnServiceCardClickListener
import ru.zalsavan.motiv.app.listeners.OnServiceToggleChangeListener
import ru.zalsavan.motiv.app.models.main.ServicesListShow
import ru.zalsavan.motiv.app.models.main.ToggleButtonState

class ServiceAdapter(
    private val onToggleChangeListener: OnServiceToggleChangeListener,
    private val onClickListener: OnServiceCardClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val titleList = mutableListOf<String?>()
    /**
     * Flat list of visible rows: headers, each followed by its service rows while it is expanded;
     * each row's type is its view type.
     */
    private val dataList = mutableListOf<ServiceCategory>()
    /**
     * Set only through setRecyclerView and used only to attach the one-shot layout listener in
     * setData.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Category name requested in setData; CategoryViewHolder also checks it before recording an
     * expanded header.
     */
    private var serviceCategory: String? = null
    /**
     * Header position set by setData or found expanded during binding; consumed once after layout so the matching
     * category opens its rows.
     */
    private var initialExpandedPosition: Int? = null

    fun setData(
        items: List<ServicesListShow>,
        serviceCategory: String? = null,
    ) {
        // Cleared first so that a position from an earlier list is never applied to the rows built
        // here.
        initialExpandedPosition = null
        titleList.clear()
        dataList.clear()
        this.serviceCategory = serviceCategory
        // Example: A has categories #2 X and #1 Y, and B has #1 Y; the result is Y then X.
        // distinctBy keeps the first entry seen for each number.
        val categories = items.flatMap { it.categories ?: emptyList() }.distinctBy { it.number }
            .sortedBy { it.number }.toMutableList()
        titleList.addAll(categories.map { it.categoryName })

        for (category in categories) {
            // contains compares whole category objects with equals, not just their numbers.
            val services =
                items.filter { service -> service.categories?.contains(category) == true }
                    .sortedWith(compareByDescending<ServicesListShow> { it.rank }
                        .thenBy { it.serviceName }).toMutableList()
            dataList.add(
                ServiceCategory(
                    name = category.categoryName,
                    type = 0,
                    services = services,
                    isExpanded = false
                )
            )
        }
        // No row is expanded yet, so a header's index equals its category's index; a missing name
        // gives -1, which becomes null.
        initialExpandedPosition =
            dataList.indexOfFirst { serviceCategory != null && it.name == serviceCategory }
                .takeIf { it >= 0 }
        notifyDataSetChanged()
        // One-shot listener: after the next layout pass, expand the recorded header, then
        // detach itself. Does nothing if setRecyclerView was never called.
        recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                initialExpandedPosition?.let {
                    expandParentRow(it)
                    initialExpandedPosition = null
                }
                recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * View type 0 inflates a header; any other value inflates a service row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val groupHeaderBinding =
                ServicesGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CategoryViewHolder(groupHeaderBinding)
        } else {
            val serviceItemBinding =
                ServicesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ServiceViewHolder(serviceItemBinding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = dataList[position]
        if (currentItem.type == 0) {
            (holder as CategoryViewHolder).bind(currentItem, position)
        } else {
            // Service rows are built in expandParentRow with a single-element list, so first() is
            // that row's service.
            val boarding = currentItem.services.first()
            (holder as ServiceViewHolder).bind(boarding, position, currentItem.name)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // post runs after attachment. Whichever of this and the layout listener runs first clears
        // the position, so the other finds null and does nothing.
        recyclerView.post {
            initialExpandedPosition?.let {
                expandParentRow(it)
                initialExpandedPosition = null
            }
        }
    }

    /**
     * Chooses the action from the row's own isExpanded flag, which expand and collapse update.
     */
    private fun expandOrCollapseParentItem(singleBoarding: ServiceCategory, position: Int) {

        if (singleBoarding.isExpanded) {
            collapseParentRow(position)
        } else {
            expandParentRow(position)
        }
    }

    /**
     * Example: rows [A (2 services), B]; expanding position 0 gives [A, a1, a2, B], so later
     * headers shift by the service count. On a service row, only the flag changes.
     */
    private fun expandParentRow(position: Int) {
        var currentPosition = position
        val currentRow = dataList[position]
        val services = currentRow.services
        currentRow.isExpanded = true

        if (currentRow.type == 0) {
            for (i in services) {
                val nextItem = ServiceCategory(
                    name = currentRow.name,
                    type = 1,
                    services = listOf(i),
                    isExpanded = false
                )
                // The pre-increment inserts the first service at position + 1, the next at
                // position + 2, and so on, keeping sorted order.
                dataList.add(++currentPosition, nextItem)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Removes services.size rows directly after the header. This relies on expandParentRow having
     * placed exactly those children there.
     */
    private fun collapseParentRow(position: Int) {
        var currentPosition = position
        val services = dataList[currentPosition].services
        dataList[currentPosition].isExpanded = false

        if (dataList[currentPosition].type == 0) {
            for (i in services) {
                dataList.removeAt(currentPosition + 1)
            }
            notifyDataSetChanged()
        }
    }

    inner class ServiceViewHolder(private val binding: ServicesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(service: ServicesListShow, position: Int, category: String?) {

            binding.tvServiceName.text = service.serviceName
            binding.tvDescription.text = service.description
            // A price of "150.0" is shown as "150" followed by the interval; a price without ".0"
            // is kept whole.
            binding.tvPriceRate.text =
                service.price?.substringBefore(".0") + service.interval
            binding.tvDetails.setOnClickListener {
                onClickListener.onServiceDetailsClick(service)
            }

            when (service.toggleState) {
                ToggleButtonState.ActiveAndDisabled -> {
                    binding.tgService.visibility = View.VISIBLE
                    binding.tgService.isChecked = true
                    binding.tgService.isEnabled = false
                }

                ToggleButtonState.ActiveAndEnabled -> {
                    binding.tgService.visibility = View.VISIBLE
                    binding.tgService.isChecked = true
                    binding.tgService.isEnabled = true

                    // Passes the current isChecked, the position captured at bind time and the
                    // category name to the listener, then inverts isChecked.
                    binding.tgService.setOnClickListener {
                        this@ServiceAdapter.onToggleChangeListener.onToggleClick(
                            service,
                            binding.tgService.isChecked,
                            position,
                            category
                        )
                        binding.tgService.isChecked = !binding.tgService.isChecked
                    }
                }

                ToggleButtonState.InactiveAndEnabled -> {
                    binding.tgService.visibility = View.VISIBLE
                    binding.tgService.isChecked = false
                    binding.tgService.isEnabled = true
                    // Same click handling as the active branch; only the initial checked state
                    // differs.
                    binding.tgService.setOnClickListener {
                        this@ServiceAdapter.onToggleChangeListener.onToggleClick(
                            service,
                            binding.tgService.isChecked,
                            position,
                            category
                        )
                        binding.tgService.isChecked = !binding.tgService.isChecked
                    }
                }


                // Invisible hides only the toggle; any other state hides the whole row.
                ToggleButtonState.Invisible -> binding.tgService.visibility = View.GONE
                else -> itemView.visibility = View.GONE
            }

        }
    }

    /**
     * Binds a header row: name, service count, arrow and count styling that follow isExpanded, and
     * a click that toggles expansion.
     */
    inner class CategoryViewHolder(private val binding: ServicesGroupItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: ServiceCategory, position: Int) {
            // An expanded header is recorded only when a category was requested and no position is
            // pending. The next post or layout pass then consumes it.
            if (category.isExpanded) {
                if (initialExpandedPosition == null && serviceCategory != null) {
                    initialExpandedPosition = position
                }
            }

            binding.tvGroupName.text = category.name
            // Shows the number of services in the category, whether or not the header is expanded.
            binding.tvCount.text = category.services.size.toString()

            if (category.isExpanded) {
                binding.expandImg.setImageResource(R.drawable.ic_arrowup)
                binding.tvCount.setBackgroundResource(R.drawable.circle_tv_shape_expanded)

                // Only UI_MODE_NIGHT_YES counts as dark; undefined and any other value are treated
                // as light.
                val isDarkTheme =
                    when (binding.tvCount.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_YES -> true
                        Configuration.UI_MODE_NIGHT_NO -> false
                        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
                        else -> false
                    }

                // Expanded count text is black in dark mode and white otherwise; collapsed count
                // text is always white.
                binding.tvCount.setTextColor(if (isDarkTheme) Color.BLACK else Color.WHITE)
            } else {
                binding.expandImg.setImageResource(R.drawable.ic_arrowdown)
                binding.tvCount.setBackgroundResource(R.drawable.circle_tv_shape_not_expanded)
                binding.tvCount.setTextColor(Color.WHITE)
            }

            // Uses the position captured at bind time, not the holder's current adapter position.
            binding.root.setOnClickListener {
                expandOrCollapseParentItem(category, position)
            }
        }
    }
}
