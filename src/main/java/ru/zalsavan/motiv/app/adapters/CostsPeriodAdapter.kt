/*
 * Lists five fixed periods, each row showing a label and the period text TimeUtils builds for it,
 * and tells OnPeriodSelectListener which label was tapped. The map is built once when the adapter
 * is created and never changes, so getItemCount is always 5.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.PeriodCostsItemBinding
import ru.zalsavan.motiv.app.listeners.OnPeriodSelectListener
import ru.zalsavan.motiv.app.utils.TimeUtils

class CostsPeriodAdapter(val onPeriodSelect: OnPeriodSelectListener) :
    RecyclerView.Adapter<CostsPeriodAdapter.CostsPeriodViewHolder>() {

    /**
     * mapOf keeps insertion order, so position 0 is "Сегодня" and position 4 is "3 месяца";
     * getPeriod runs once per key here, not on each bind.
     */
    private val periods: Map<String, String> = mapOf(
        Pair("Сегодня", TimeUtils.getPeriod("Сегодня")),
        Pair("Неделю", TimeUtils.getPeriod("Неделю")),
        Pair("2 недели", TimeUtils.getPeriod("2 недели")),
        Pair("Месяц", TimeUtils.getPeriod("Месяц")),
        Pair("3 месяца", TimeUtils.getPeriod("3 месяца")),
    )

    class CostsPeriodViewHolder(
        val item: PeriodCostsItemBinding,
        val onPeriodSelect: OnPeriodSelectListener
    ) : RecyclerView.ViewHolder(item.root) {

        private val tvPeriodName = item.tvPeriodName
        private val tvPeriod = item.tvPeriod

        fun bind(period: Pair<String, String>) {
            tvPeriodName.text = period.first
            tvPeriod.text = period.second
            item.root.setOnClickListener {
                // Only the label key is sent, not the period string shown in tvPeriod.
                onPeriodSelect.onPeriodSelect(period.first)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CostsPeriodViewHolder {
        return CostsPeriodViewHolder(
            PeriodCostsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onPeriodSelect
        )
    }

    override fun getItemCount(): Int = periods.size

    override fun onBindViewHolder(holder: CostsPeriodViewHolder, position: Int) {
        // entries.elementAt walks the ordered map to the given index, matching the declared order
        // above.
        holder.bind(periods.entries.elementAt(position).toPair())
    }
}
