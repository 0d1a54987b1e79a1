/*
 * Shows each promotion's name as a row that reports taps to a listener. A single enabled flag
 * applies to all rows at once. setEnabled stores the flag and redraws every row, and each bind
 * then applies the flag to that row's text.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.PromoNewMyTariffBinding
import ru.zalsavan.motiv.app.listeners.OnClickOptionListener
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.PromotionEntity

class PromoTariffAdapter(
    private val listener: OnClickOptionListener,
    private val promotions: List<PromotionEntity>
) : RecyclerView.Adapter<PromoTariffAdapter.PromoViewHolder>() {

    /**
     * Starts as true, so rows are enabled until setEnabled(false) is called.
     */
    private var isEnabled: Boolean = true

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        return PromoViewHolder(
            PromoNewMyTariffBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        holder.bind(promotions[position], isEnabled)
    }

    override fun getItemCount(): Int = promotions.size

    class PromoViewHolder(
        item: PromoNewMyTariffBinding,
        val listener: OnClickOptionListener
    ) : RecyclerView.ViewHolder(item.root) {
        private val tvPromo = item.tvPromo

        fun bind(
            option: PromotionEntity,
            isEnabled: Boolean
        ) {
            tvPromo.text = option.name
            // The flag sets only the text view's enabled state; the click listener below is
            // attached in either case.
            tvPromo.isEnabled = isEnabled
            itemView.setOnClickListener { listener.onClickPromo(option) }
        }
    }
}
