/*
 * Renders tariff detail rows as a parameter name and value, with an optional nested list of
 * included items. Each holder owns its own DetailsTariffAdapter and feeds it the row's including
 * entries, so the same layout and bind logic repeat at every nesting level. setData replaces the
 * whole list and rebinds all rows.
 */
package ru.zalsavan.motiv.app.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.ItemAboutMyTariffBinding
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.DetailsMessageEntity

class DetailsTariffAdapter : RecyclerView.Adapter<DetailsTariffAdapter.DetailsTariffViewHolder>() {

    private var details: MutableList<DetailsMessageEntity> = mutableListOf()

    fun setData(details: List<DetailsMessageEntity>) {
        this.details.clear()
        this.details.addAll(details)
        notifyDataSetChanged()
    }

    class DetailsTariffViewHolder(item: ItemAboutMyTariffBinding) :
        RecyclerView.ViewHolder(item.root) {

        private val param = item.param
        private val value = item.value
        private val rvIncluding = item.rvIncluding
        /**
         * One nested adapter per holder; it is reused when the holder is recycled, and setData
         * replaces its contents on each bind that has included items.
         */
        private val adapter: DetailsTariffAdapter = DetailsTariffAdapter()
        /**
         * Exact, case-sensitive matches of the param text shown in bold; any other text, for
         * example "Входящие звонки", stays normal.
         */
        private val bolds =
            mutableListOf(
                "Исходящие звонки",
                "Мобильный интернет",
                "Исходящие SMS-сообщения",
                "Исходящие MMS-сообщения",
                "Входящие",
            )

        fun bind(detail: DetailsMessageEntity) {
            withBolds(param, detail.param)
            value.text = detail.value
            if (detail.including.isNotEmpty()) {
                rvIncluding.visibility = View.VISIBLE
                rvIncluding.adapter = adapter
                adapter.setData(detail.including)
            } else {
                // While hidden, the nested adapter keeps its old items; they are replaced before
                // the list is shown again.
                rvIncluding.visibility = View.GONE
            }
        }

        private fun withBolds(textView: TextView, text: String) {
            if (bolds.contains(text)) {
                textView.setTypeface(null, Typeface.BOLD)
            } else {
                // Needed because a recycled view may still carry bold from an earlier row.
                textView.setTypeface(null, Typeface.NORMAL)
            }
            textView.text = text
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsTariffViewHolder {
        return DetailsTariffViewHolder(
            ItemAboutMyTariffBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DetailsTariffViewHolder, position: Int) {
        holder.bind(details[position])
    }

    override fun getItemCount(): Int = details.size
}
