/*
 * Shows one row per category, each holding a nested list of the options that belong to it, and
 * lets the user fold or unfold each row. setData fills the adapter's lists. onBindViewHolder hands
 * each holder its category, the full option list and the adapter's shared set of expanded names.
 * The holder filters the options itself and reads and writes that set on each tap, so a row's open
 * state survives recycling.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ExpandCategoryNewMyTariffBinding
import ru.zalsavan.motiv.app.listeners.OnClickOptionListener
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CategoriesEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity

class ExpandableOptionsAdapter(
    private val listener: OnClickOptionListener,
) : RecyclerView.Adapter<ExpandableOptionsAdapter.ExpandableOptionViewHolder>() {

    private val categories = mutableListOf<CategoriesEntity>()
    private val options = mutableListOf<OptionsEntity>()
    /** The names of the categories the user has expanded; a row takes its state from here. */
    private val expandedCategories = mutableSetOf<String>()

    /**
     * Replaces both lists and redraws every row. expandedCategories is left untouched, so a
     * category that keeps its name stays open after a reload.
     */
    fun setData(categories: List<CategoriesEntity>, options: List<OptionsEntity>) {
        this.categories.clear()
        this.options.clear()
        this.categories.addAll(categories)
        this.options.addAll(options)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableOptionViewHolder {
        val binding = ExpandCategoryNewMyTariffBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ExpandableOptionViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ExpandableOptionViewHolder, position: Int) =
        holder.bind(
            categories[position], options, expandedCategories
        )

    override fun getItemCount(): Int = categories.size

    class ExpandableOptionViewHolder(
        item: ExpandCategoryNewMyTariffBinding,
        listener: OnClickOptionListener
    ) : RecyclerView.ViewHolder(item.root) {

        private val name: TextView = item.name
        private val arrow: ImageView = item.arrowExpand
        private val divider: View = item.divider
        private val rvOptions: RecyclerView = item.rvOptions
        private var isExpanded : Boolean = false

        /**
         * Each holder owns one nested adapter and reuses it for whichever category it is bound to;
         * bind attaches it and swaps its data.
         */
        private val optionsAdapter = OptionsTariffAdapter(listener)

        /**
         * Category rows are recycled, so each bind takes isExpanded from expandedCategories, where
         * each toggle is kept under the category's name.
         */
        fun bind(category: CategoriesEntity, options: MutableList<OptionsEntity>, expandedCategories: MutableSet<String>) {
            val child = getChild(options, category)
            name.text = category.name
            rvOptions.adapter = optionsAdapter
            optionsAdapter.setData(child)

            isExpanded = category.name in expandedCategories
            initStateExpanded()

            // The listener is set again on each bind so a tap acts on the category now shown, not
            // one the recycled row held before.
            itemView.setOnClickListener {
                isExpanded = !isExpanded
                if (isExpanded) expandedCategories.add(category.name) else expandedCategories.remove(category.name)
                initStateExpanded()
            }
        }

        /**
         * Open rows show the nested list and the down arrow and hide the divider; closed rows do
         * the opposite.
         */
        private fun initStateExpanded() {
            if (isExpanded) {
                divider.visibility = View.GONE
                rvOptions.visibility = View.VISIBLE
                arrow.setImageResource(R.drawable.ic_arrowdown)

            } else {
                rvOptions.visibility = View.GONE
                divider.visibility = View.VISIBLE
                arrow.setImageResource(R.drawable.ic_arrowup)

            }
        }

        /**
         * Keeps the options whose type matches the type of any option in the category, in their
         * order in the full list. For example, options of types A, B, C and a category holding C
         * and A give A, C. An option can fall into more than one category.
         */
        private fun getChild(
            options: MutableList<OptionsEntity>,
            category: CategoriesEntity
        ): MutableList<OptionsEntity> {
            val optionsFiltered = options.filter { option ->
                category.options.any { it.type == option.type }
            }
            return optionsFiltered.toMutableList()
        }
    }
}
