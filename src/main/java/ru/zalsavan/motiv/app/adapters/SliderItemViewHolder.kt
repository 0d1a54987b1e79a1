/*
 * Renders one cell of a value picker in four modes: a plain number, a highlighted selected number,
 * a plain infinity mark and a highlighted selected infinity mark. Each bind method shows its own
 * views and hides the others, because a recycled cell may last have been bound in a different
 * mode. Only the two selected modes attach a click handler, and that handler reports the interval
 * string, not the number.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.OwnTariffPickerItemBinding
import ru.zalsavan.motiv.app.listeners.OnOwnTariffSlidersItemClickListener

class SliderItemViewHolder(itemView: OwnTariffPickerItemBinding) :
    RecyclerView.ViewHolder(itemView.root) {
    /**
     * tvItem is used only through null-safe calls, so binding still works when it is null.
     */
    private val tvItem = itemView.tvItem
    private val selectedItem = itemView.selectedItem
    private val tvOwnTariffPrice = itemView.tvOwnTariffPrice
    private val selectedInterval = itemView.tvOwnTariffInterval
    private val infinity = itemView.infinity
    private val icInfinity = itemView.icInfinity
    private val icInfinitySelected = itemView.icInfinitySelected


    fun bindSelectedItem(
        item: Int,
        intervalValue: String,
        onOwnTariffSlidersItemClickListener: OnOwnTariffSlidersItemClickListener
    ) {
        tvItem?.setVisibility(View.GONE)
        infinity.setVisibility(View.GONE)
        selectedItem.setVisibility(View.VISIBLE)
        icInfinitySelected.setVisibility(View.GONE)
        tvOwnTariffPrice.setVisibility(View.VISIBLE)
        // In the selected mode the number appears inside the highlighted block instead of in
        // tvItem.
        tvOwnTariffPrice.setText(item.toString())
        selectedInterval.setText(intervalValue)

        selectedItem.setOnClickListener(null)
        selectedItem.setOnClickListener {
            onOwnTariffSlidersItemClickListener.onSliderClick(intervalValue)
        }
    }

    fun bindItem(item: Int) {
        infinity.setVisibility(View.GONE)
        selectedItem.setVisibility(View.GONE)
        tvItem?.setVisibility(View.VISIBLE)
        icInfinitySelected.setVisibility(View.GONE)
        tvItem?.text = item.toString()
    }

    fun bindSelectedInfinityItem(
        onOwnTariffSlidersItemClickListener: OnOwnTariffSlidersItemClickListener,
        interval: String
    ) {
        selectedItem.setVisibility(View.VISIBLE)
        icInfinitySelected.setVisibility(View.VISIBLE)
        tvOwnTariffPrice.setVisibility(View.GONE)
        infinity.setVisibility(View.GONE)
        tvItem?.setVisibility(View.GONE)
        selectedInterval.setText(interval)
        selectedItem.setOnClickListener(null)
        selectedItem.setOnClickListener {
            onOwnTariffSlidersItemClickListener.onSliderClick(interval)
        }
    }

    /**
     * Hiding the selected block also makes any click handler left on it from an earlier binding
     * unreachable.
     */
    fun bindInfinityItem() {
        selectedItem.setVisibility(View.GONE)
        tvItem?.setVisibility(View.GONE)
        infinity.setVisibility(View.VISIBLE)
    }


}
