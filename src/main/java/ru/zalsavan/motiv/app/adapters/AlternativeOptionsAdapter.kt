/*
 * Binds alternative options to selectable cards. A tap marks that card alone as active by
 * submitting a new list, then reports the option to onOptionClicked. Rows with a map payload only
 * recolour their stroke, while other binds redraw name, logo and stroke.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.AlternativeOptionsItemBinding
import ru.zalsavan.motiv.app.models.catalogTariff.AlternativeOption

/**
 * Адаптер, привязывающий список [AlternativeOption] к RecyclerView.
 * @param onOptionClicked Нажатие на конкретную опцию
 */
class AlternativeOptionsAdapter(
    private val onOptionClicked: (AlternativeOption) -> Unit
) :
    ListAdapter<AlternativeOption, RecyclerView.ViewHolder>(ItemDiffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AlternativeOptionsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlternativeOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AlternativeOptionViewHolder.
        val viewHolder = holder as AlternativeOptionViewHolder
        val item = getItem(position)
        viewHolder.bind(item)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base implementation forwards to the two-argument onBindViewHolder, so the row is
        // fully bound before any payload is applied.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            // Only the first payload is read; it must be a map whose isActive entry, if present,
            // is a Boolean, or the cast throws.
            val payload = payloads[0]
            if (payload is Map<*, *>) {
                val item = getItem(position)
                val viewHolder = holder as AlternativeOptionViewHolder
                payload["isActive"]?.let { viewHolder.bindActiveState(item.copy(isActive = it as Boolean)) }
            }
        } else {
            val viewHolder = holder as AlternativeOptionViewHolder
            val item = getItem(position)
            viewHolder.bind(item)
        }
    }

    /**
     * При выборе переключаем состояние элемента на активное
     * @param position Позиция элемента, который нужно сделать активным
     */
    fun toggleItemActive(position: Int) {
        // The pressed item is read before the copy so it keeps its other fields. Example: with
        // three items and position 0 active, tapping 2 submits a list where 0 and 1 are inactive
        // and 2 is active.
        val pressedItem = getItem(position)
        val newList = currentList.map { it.copy(isActive = false) }.toMutableList()
        newList[position] = pressedItem.copy(isActive = true)
        // ListAdapter diffs the new list against the current one and updates only the rows that
        // changed.
        submitList(newList)
    }

    /**
     * Класс ViewHolder для альтернативной опции
     * @param binding Вью биндинг для альтернативной опции
     */
    private inner class AlternativeOptionViewHolder(
        private val binding: AlternativeOptionsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlternativeOption) {
            // The listener is set on every bind and captures the item bound at that time, so the
            // reported option is that item as it was before the toggle.
            binding.root.setOnClickListener {
                toggleItemActive(bindingAdapterPosition)
                onOptionClicked(item)
            }
            val strokeColor = if (item.isActive) ContextCompat.getColor(
                itemView.context, R.color.colorPrimaryDark
            ) else ContextCompat.getColor(itemView.context, android.R.color.transparent)
            binding.root.setStrokeColor(strokeColor)
            binding.tvOptionName.text = item.optionName
            // Glide ties the load to the view, replacing any earlier request on the same recycled
            // image view.
            Glide.with(binding.ivOptionLogo)
                .load(item.iconLogo)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivOptionLogo)
        }

        /**
         * Делаем элемент активным
         */
        fun bindActiveState(item: AlternativeOption) {
            val strokeColor = if (item.isActive) ContextCompat.getColor(
                itemView.context, R.color.toolbar_light_color
            ) else ContextCompat.getColor(itemView.context, android.R.color.transparent)
            binding.root.setStrokeColor(strokeColor)
        }
    }
}
