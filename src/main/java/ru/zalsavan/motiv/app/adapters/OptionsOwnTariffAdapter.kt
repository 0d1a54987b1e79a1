/*
 * Shows tariff options as rows with a name, an optional description card and an on/off toggle.
 * setData replaces the items and the active types and redraws all rows. onBindViewHolder wires
 * each row so that a toggle change reports a YandexMetrica event and passes the new state and the
 * option's type to the constructor's listener, while a tap on the card goes to onDescriptionClick.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.metrica.YandexMetrica
import ru.zalsavan.motiv.app.databinding.OwnTariffOptionsItemBinding
import ru.zalsavan.motiv.app.listeners.OnOwnTariffOptionToggleChangeListener
import ru.zalsavan.motiv.app.models.main.ownTariff.OptionsOwnTariff
import ru.zalsavan.motiv.app.utils.MetricUtil

class OptionsOwnTariffAdapter(private val onOwnTariffOptionToggleChangeListener: OnOwnTariffOptionToggleChangeListener) :
    RecyclerView.Adapter<OptionsOwnTariffViewHolder>() {

    private val items: MutableList<OptionsOwnTariff> = mutableListOf()
    /**
     * Called with the tapped option when its description card is clicked; does nothing until a
     * caller assigns it.
     */
    var onDescriptionClick: (OptionsOwnTariff) -> Unit = {}
    /**
     * Types of the options that start switched on; a row's toggle is checked when its item's type
     * is in here.
     */
    private val activeOptions = mutableListOf<String?>()

    fun setData(items: List<OptionsOwnTariff>, activeOptions: List<String>?) {
        this.items.clear()
        this.activeOptions.clear()
        this.items.addAll(items)
        // A null list leaves activeOptions empty, so every toggle starts unchecked.
        activeOptions?.let {
            this.activeOptions.addAll(it)
        } ?: this.activeOptions.addAll(mutableListOf())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsOwnTariffViewHolder {
        val binding = OwnTariffOptionsItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionsOwnTariffViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: OptionsOwnTariffViewHolder, position: Int) {
        val desc = items[position]?.description
        holder.tvOptionName.text = items[position]?.name
        // The card shows only when the description has at least one character; otherwise it is
        // hidden.
        if (desc != null && desc.length >= 1) {
            holder.cvDesc.visibility = VISIBLE
            holder.cvDesc.setOnClickListener {
                onDescriptionClick(items[position])
            }
        } else {
            holder.cvDesc.visibility = GONE
        }
        // The old listener is removed first so that restoring isChecked on a recycled row does not
        // report an event.
        holder.tgOptionActivate.setOnCheckedChangeListener(null)
        holder.tgOptionActivate.isChecked = activeOptions?.contains(items[position]?.type) == true
        holder.tgOptionActivate.setOnCheckedChangeListener { _, b ->
            val userAction =
                "\"${items[position]?.name}\" Переключатель - ${if (b) "вкл" else "выкл"}"
            // The event name and payload depend on a flag in MetricUtil, read at click time.
            if (MetricUtil.isFromMainChangeTariff) {
                YandexMetrica.reportEvent(
                    "Клик Настрой Свой тариф",
                    userAction
                )
            } else {
                YandexMetrica.reportEvent(
                    "Мой Тариф",
                    "{\"${MetricUtil.changeTariffText}\" : \"${userAction}\"}"
                )
            }
            // The type is looked up by the holder's current adapter position at click time.
            onOwnTariffOptionToggleChangeListener.onClick(
                b,
                items[holder.adapterPosition]?.type
            )
        }

    }

    companion object {
        const val iviURL = "ivi.motivtelecom.ru"
    }
}
