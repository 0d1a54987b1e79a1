/*
 * Shows a fixed list of whole-number sums as selectable cards and highlights the one equal to
 * selectedSum. The adapter holds the selection itself. A tap writes selectedSum, reports the sum
 * through onItemClick, then redraws every row. That redraw removes the highlight from the old card
 * and adds it to the new one.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ItemSumPickerBinding
import ru.zalsavan.motiv.app.utils.hideKeyboard

/**
 * selectedSum may be null, in which case no card matches and every row draws unselected; if the
 * list holds a sum twice, both copies are highlighted together.
 */
class PickerSumReplienishAdapter(val sums: List<Int>, var selectedSum: Int?) :
    RecyclerView.Adapter<PickerSumReplienishAdapter.PickerSumViewHolder>() {

    /**
     * Runs on each tap after selectedSum is updated; does nothing until replaced.
     */
    var onItemClick: ((sum: Int) -> Unit) = {}

    inner class PickerSumViewHolder(view: ItemSumPickerBinding) : RecyclerView.ViewHolder(view.root) {
        val tv_sum = view.tvSum
        val cv_outer = view.cvOuter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerSumViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemSumPickerBinding.inflate(layoutInflater, parent, false)
        return PickerSumViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return sums.size
    }

    override fun onBindViewHolder(holder: PickerSumViewHolder, position: Int) {
        val currentItem = holder.itemView
        val item = sums[position]
        holder.tv_sum.text = item.toString()
        if (selectedSum != item) {
            // not selected
            holder.cv_outer.strokeColor = currentItem.resources.getColor(R.color.warmGrey)
            holder.cv_outer.setCardBackgroundColor(currentItem.resources.getColor(R.color.warmGrey))
            holder.tv_sum.setTextColor(currentItem.resources.getColor(R.color.colorPrimary))
        } else {
            // selected
            holder.cv_outer.strokeColor = currentItem.resources.getColor(R.color.brightOrange)
            holder.cv_outer.setCardBackgroundColor(currentItem.resources.getColor(R.color.colorPrimary))
            holder.tv_sum.setTextColor(currentItem.resources.getColor(R.color.colorPrimaryDark))
        }

        with(holder) {
            // A fresh listener is set on every bind, so a recycled holder always reports the sum
            // of the row it currently shows.
            itemView.setOnClickListener {
                hideKeyboard(currentItem)
                selectedSum = item
                onItemClick(item)
                //из-за того что мы меняем в адаптере некоторые значения, надо вызвать notifyDataSetChanged()
                notifyDataSetChanged()
            }
        }
    }
}
