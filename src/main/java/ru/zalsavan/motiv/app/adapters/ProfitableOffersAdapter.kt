/*
 * Lists options, each with a name, price text and an on/off switch, and forwards switch changes to
 * a listener. setData replaces the whole list and redraws it. Each bind sets the switch from the
 * option before attaching a new change listener, so the state applied during binding is never
 * reported back. After a user flip the switch stays disabled until the row is bound again.
 */
package ru.zalsavan.motiv.app.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ItemProfitableOfferBinding
import ru.zalsavan.motiv.app.listeners.OnClickProfitableOptionsListener
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity

class ProfitableOffersAdapter(
    private val listener: OnClickProfitableOptionsListener
) : RecyclerView.Adapter<ProfitableOffersAdapter.ProfitableOfferViewHolder>() {

    /**
     * Holds a copy of the last list passed to setData; it starts empty, so no rows show until data
     * is set.
     */
    private val profitableOptions = arrayListOf<OptionsEntity>()

    fun setData(options: List<OptionsEntity>) {
        profitableOptions.clear()
        profitableOptions.addAll(options)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfitableOfferViewHolder {
        return ProfitableOfferViewHolder(
            ItemProfitableOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: ProfitableOfferViewHolder, position: Int) {
        holder.bind(profitableOptions[position])
    }

    override fun getItemCount(): Int = profitableOptions.size

    class ProfitableOfferViewHolder(
        item: ItemProfitableOfferBinding,
        private val listener: OnClickProfitableOptionsListener
    ) : RecyclerView.ViewHolder(item.root) {
        private val name = item.name
        private val tvWithoutDiscountPrice = item.tvWithoutDiscountPrice
        private val tvPrice = item.tvPrice
        private val toggle = item.toggle

        fun bind(option: OptionsEntity) {
            // The old listener is removed first, because setting isChecked below would otherwise
            // fire it with the option of a recycled row.
            toggle.setOnCheckedChangeListener(null)
            toggle.isEnabled = true
            toggle.isChecked = option.isChecked
            name.text = option.name
            // There are three price cases: a price alone shows one line, a price with a discount
            // shows the old price struck through beside the discounted one, and no price hides
            // both lines; a discount without a price also lands in the hidden case.
            if (option.price != null && option.priceDiscount == null) {
                tvWithoutDiscountPrice.visibility = View.GONE
                tvPrice.visibility = View.VISIBLE
                var costInMonth: String = option.price.toString()
                // Without a unit, the number is placed into the cost_in_month_new_my_tariff
                // string; otherwise the unit follows after a space, e.g. price 300 with unit "GB"
                // gives "300 GB".
                if (option.unit.isNullOrEmpty()) {
                    costInMonth =
                        tvPrice.context.getString(R.string.cost_in_month_new_my_tariff, costInMonth)
                } else {
                    costInMonth += " ${option.unit}"
                }
                tvPrice.text = costInMonth
            } else if (option.price != null && option.priceDiscount != null) {
                tvWithoutDiscountPrice.visibility = View.VISIBLE
                tvPrice.visibility = View.VISIBLE
                tvWithoutDiscountPrice.text = option.price.toString()
                // The strike-through flag is added with a bitwise OR, so any paint flags already
                // on the view are kept.
                tvWithoutDiscountPrice.paintFlags = tvWithoutDiscountPrice.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
                var costInMonth: String = option.priceDiscount.toString()
                if (option.unit.isNullOrEmpty()) {
                    costInMonth = tvPrice.context.getString(
                        R.string.cost_in_month_new_my_tariff,
                        costInMonth
                    )
                } else {
                    costInMonth += " ${option.unit}"
                }
                tvPrice.text = costInMonth
            } else {
                tvWithoutDiscountPrice.visibility = View.GONE
                tvPrice.visibility = View.GONE
            }
            toggle.setOnCheckedChangeListener { _, isChecked ->
                toggle.isEnabled = false
                listener.onClickOption(isChecked, option)
            }
        }
    }
}
