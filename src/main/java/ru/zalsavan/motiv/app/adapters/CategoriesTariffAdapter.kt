/*
 * Shows tariff categories as selectable text rows and reports taps to OnClickCategoryListener. The
 * adapter keeps its own copy of the categories and one enabled flag. setData and setEnabled rebind
 * every row, while update swaps the list but redraws only one position. On bind, each row shows
 * the entity's isSelected flag; on tap it marks itself selected at once and passes the category's
 * options and position to the listener.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.CategoriesNewMyTariffBinding
import ru.zalsavan.motiv.app.listeners.OnClickCategoryListener
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CategoriesEntity

class CategoriesTariffAdapter(private val listener: OnClickCategoryListener) :
    RecyclerView.Adapter<CategoriesTariffAdapter.CategoriesViewHolder>() {

    /**
     * Filled by addAll, so later changes to a caller's list do not reach the adapter.
     */
    private var categories: MutableList<CategoriesEntity> = mutableListOf()
    /**
     * Applied to each row's text view; a disabled TextView does not fire its click listener, so
     * false blocks category taps.
     */
    private var isEnabled: Boolean = true

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
        notifyDataSetChanged()
    }

    fun setData(categories: List<CategoriesEntity>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    fun update(categories: List<CategoriesEntity>, position: Int) {
        this.categories.clear()
        this.categories.addAll(categories)
        // Only the row at position is redrawn, so other rows keep their bound state until rebound;
        // the non-null Unit payload lets the default item animator rebind the same holder instead
        // of cross-fading a copy.
        notifyItemChanged(position, Unit)
    }

    class CategoriesViewHolder(
        item: CategoriesNewMyTariffBinding,
        private val listener: OnClickCategoryListener
    ) : RecyclerView.ViewHolder(item.root) {

        private val tvCategory: TextView = item.tvCategory

        fun bind(category: CategoriesEntity, isEnabled: Boolean) {
            tvCategory.text = category.name
            tvCategory.isEnabled = isEnabled
            tvCategory.setOnClickListener {
                // absoluteAdapterPosition is read at tap time rather than bind time, so it matches
                // the row's current place in the adapter.
                listener.onClickCategory(category.options, absoluteAdapterPosition)
                tvCategory.isSelected(true)
            }
            tvCategory.isSelected(category.isSelected)
        }

        private fun TextView.isSelected(value: Boolean) {
            this.isSelected = value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
        return CategoriesViewHolder(
            CategoriesNewMyTariffBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener
        )
    }

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
        val category = categories[position]
        holder.bind(category, isEnabled)
    }

    override fun getItemCount(): Int = categories.size
}
