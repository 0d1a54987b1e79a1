/*
 * Shows integer values in a slider RecyclerView and keeps one row styled as selected, where -1
 * stands for the unlimited option. setData loads the values and resets the selection state.
 * SliderLayoutManager then reports each newly selected position, which becomes a "selected"
 * payload for the new row and a "previous" payload for the old one. The payload bind restyles
 * those rows and passes the chosen value to onOwnTariffDataChangeListener.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.OwnTariffPickerItemBinding
import ru.zalsavan.motiv.app.layoutManagers.SliderLayoutManager
import ru.zalsavan.motiv.app.listeners.OnOwnTariffDataChangeListener
import ru.zalsavan.motiv.app.listeners.OnOwnTariffSlidersItemClickListener

class PickerConditionsOwnTariffAdapter(val onOwnTariffDataChangeListener: OnOwnTariffDataChangeListener,
                                       val onOwnTariffSlidersItemClickListener: OnOwnTariffSlidersItemClickListener
) : RecyclerView.Adapter<SliderItemViewHolder>() {
    private var recyclerView: RecyclerView? = null
    /**
     * -2 means no position has been recorded yet, and setData replaces it with firstPosition.
     */
    private var selectedItem : Int = -2
    /**
     * Stays true until the first full bind after setData, which draws that row as selected.
     */
    private var isFirst = true
    private lateinit var intervalValue: String
    private var firstPosition = 0
    // Value in data that marks the "unlimited" item
    private val infinity = -1
    /**
     * True while the unlimited item is the current choice. It chooses the payload branch and
     * decides whether a full bind draws an infinity row as selected or plain.
     */
    private var isInfinity = false
    private val data = ArrayList<Int>()

    var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderItemViewHolder {
        val binding = OwnTariffPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(clickListener)
        return SliderItemViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SliderItemViewHolder, position: Int) {
        // The first row bound after setData is drawn as selected, whatever its position, and
        // selectedItem moves to it.
        if ((data[position] == infinity) && isFirst) {
                holder.bindSelectedInfinityItem(onOwnTariffSlidersItemClickListener, intervalValue)
                selectedItem = position
                isFirst = false
                isInfinity = true
        } else if ((data[position] == infinity) && !isFirst && !isInfinity) {
            holder.bindInfinityItem()
        } else if (data[position] == infinity) {
            holder.bindSelectedInfinityItem(onOwnTariffSlidersItemClickListener, intervalValue)
        } else {
            if (isFirst && (data[position] != infinity)) {
                data[position]?.let { holder.bindSelectedItem(it, intervalValue, onOwnTariffSlidersItemClickListener) }
                selectedItem = position
                isFirst = false
                return
            }
            if ((data[position] != infinity) && !isFirst) {
                holder.bindItem(data[position])
            }
        }
    }

    override fun onBindViewHolder(holder: SliderItemViewHolder, position: Int, payloads: List<Any>) {
        // The default implementation of this overload performs the full bind first, so the payload
        // branches below restyle a row that has already been bound.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.contains("selected") && (data[position] != infinity) && !isInfinity) {
            holder.bindSelectedItem(data[position], intervalValue,  onOwnTariffSlidersItemClickListener)

            if (intervalValue == "минут") onOwnTariffDataChangeListener.onClick(data[position], intervalValue, null)
            else onOwnTariffDataChangeListener.onClick(data[position], intervalValue, null)
        } else {
            // This branch moves the choice off the unlimited item, and the listener receives
            // false. For example, with data [100, 200, -1] and -1 chosen, selecting 200 calls
            // onClick(200, interval, false).
            if (payloads.contains("selected") && isInfinity && (data[position] != infinity)) {
                isInfinity = false
                onOwnTariffDataChangeListener.onClick(data[position], intervalValue, false)
                holder.bindSelectedItem(data[position], intervalValue, onOwnTariffSlidersItemClickListener)
            } else {
                // This branch moves the choice onto the unlimited item, and the listener receives
                // -1 with true.
                if (payloads.contains("selected") && (data[position] == infinity) && !isInfinity) {
                    isInfinity = true
                    onOwnTariffDataChangeListener.onClick(infinity, intervalValue, true)
                    holder.bindSelectedInfinityItem(onOwnTariffSlidersItemClickListener, intervalValue)
                } else
                    if (
                        payloads.contains("previous") && (data[position] != infinity)
                    )
                        holder.bindItem(data[position])
                    else
                        if (
                            payloads.contains("previous") && (data[position] == infinity) && !isInfinity
                        )
                            holder.bindInfinityItem()
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        (recyclerView.layoutManager as SliderLayoutManager).setCallback(object :
            SliderLayoutManager.OnItemSelectedListener {
            override fun onItemSelected(layoutPosition: Int) {
                notifyItemChanged(layoutPosition, "selected")

                // While no position is recorded, the firstPosition row is marked selected instead
                // of an old row being restyled as previous.
                if (selectedItem == -2)
                    notifyItemChanged(firstPosition, "selected")
                else
                    notifyItemChanged(selectedItem, "previous")
                selectedItem = layoutPosition
            }
        })
    }

    fun setData(data: List<Int>, interval: String, firstPosition: Int) {
        this.data.clear()
        this.data.addAll(data)
        // intervalValue is lateinit and every bind reads it, so setData must run before any row
        // binds. Before that, the data is empty and getItemCount returns 0.
        intervalValue = interval
        this.firstPosition = firstPosition
        isFirst = true
        isInfinity = false
        selectedItem = firstPosition
        notifyDataSetChanged()
    }

    /**
     * All row roots share this listener through onCreateViewHolder, and clicks are dropped while
     * callback is null.
     */
    val clickListener = View.OnClickListener {
        if (it != null) callback?.onItemClicked(it)
    }

    interface Callback {
        fun onItemClicked(view: View)
    }
}
