/*
 * Shows tariff options as rows of a name and a price, formatting each price as a daily or monthly
 * cost according to a flag fixed when the adapter is built. setData replaces the whole list and
 * redraws, and each view holder picks the discount price over the regular one before formatting.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ItemSubscriptionFeeMyTariffBinding
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity

class SubscriptionFeeAdapter(
    private val isDaily: Boolean
) : RecyclerView.Adapter<SubscriptionFeeAdapter.SubscriptionFeeViewHolder>() {

    /**
     * Adapter's own list: setData clears it and copies the given options in, so it does not hold
     * on to the caller's list.
     */
    private var options: MutableList<OptionsEntity> = mutableListOf()

    fun setData(options: List<OptionsEntity>) {
        this.options.clear()
        this.options.addAll(options)
        // No per-item changes are reported, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionFeeViewHolder {
        val binding = ItemSubscriptionFeeMyTariffBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The same isDaily flag goes to every holder, so all rows share one price format.
        return SubscriptionFeeViewHolder(binding, isDaily)
    }

    override fun onBindViewHolder(holder: SubscriptionFeeViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount(): Int {
        return options.size
    }

    class SubscriptionFeeViewHolder(item: ItemSubscriptionFeeMyTariffBinding, private val isDaily: Boolean) : RecyclerView.ViewHolder(item.root) {

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private val name = item.name
        private val price = item.price

        fun bind(option: OptionsEntity) {
            name.text = option.name
            // A discount wins when present: price 300 with discount 250 shows 250, and a null
            // discount shows 300.
            var actualPrice = option.priceDiscount
            if (actualPrice == null)
                actualPrice = option.price
            with(price) {
                // The chosen string resource receives the price as text.
                text = if (isDaily)
                    context.getString(
                        R.string.cost_in_daily_new_my_tariff,
                        actualPrice.toString()
                    )
                else
                    context.getString(
                        R.string.cost_in_month_clipped_new_my_tariff,
                        actualPrice.toString()
                    )
            }
        }
    }
}
