/*
 * Shows the SMS pack options as rows, each with a radio button and a help link, all governed by
 * one adapter-wide enabled flag. setData, update and setEnabled change the adapter's state and
 * trigger rebinding, and bind then applies the flag to every view of the row. When the flag is on,
 * checking an option or tapping help goes to the listener. When it is off, the rows ignore input
 * and only the checked option stays fully opaque.
 */
package ru.zalsavan.motiv.app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.SmsPackNewMyTariffBinding
import ru.zalsavan.motiv.app.listeners.OnClickSmsPackListener
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity

class SmsPackTariffAdapter(private val listener: OnClickSmsPackListener) :
    RecyclerView.Adapter<SmsPackTariffAdapter.SmsPackTariffViewHolder>() {

    private var smsOptions = mutableListOf<OptionsEntity>()
    private var isEnabled: Boolean = true

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
        notifyDataSetChanged()
    }

    /**
     * Copies the options into the adapter's own list, so later changes to the caller's list are
     * not picked up.
     */
    fun setData(smsOptions: List<OptionsEntity>) {
        this.smsOptions.clear()
        this.smsOptions.addAll(smsOptions)
        notifyDataSetChanged()
    }

    fun update(smsOptions: List<OptionsEntity>, position: Int) {
        this.smsOptions.clear()
        this.smsOptions.addAll(smsOptions)
        // The non-null payload marks a partial change, but onBindViewHolder here ignores payloads
        // and rebinds the whole row.
        notifyItemRangeChanged(0, smsOptions.size, Unit)
    }

    class SmsPackTariffViewHolder(
        item: SmsPackNewMyTariffBinding,
        private val listener: OnClickSmsPackListener
    ) :
        RecyclerView.ViewHolder(item.root) {
        private val name = item.name
        private val help = item.help
        private val checkbox: RadioButton = item.checkbox


        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(option: OptionsEntity, isEnabled: Boolean) {
            name.text = option.name
            // Only disabled unchecked rows drop to 0.5, so a disabled row that is checked still
            // shows at 1.0.
            name.alpha = if (!isEnabled && !option.isChecked) 0.5f else 1.0f

            // Clearing the listener first keeps the isChecked assignment from reporting a click
            // for this recycled row.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = option.isChecked
            checkbox.isEnabled = isEnabled
            checkbox.isClickable = isEnabled

            itemView.isEnabled = isEnabled
            itemView.isFocusable = isEnabled
            itemView.isClickable = isEnabled
            help.visibility = if (isEnabled) View.VISIBLE else View.GONE

            if (isEnabled) {
                // The position is read when the click happens, so it follows later moves of the
                // row.
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    listener.onClickSmsPack(absoluteAdapterPosition, option.type, isChecked)
                }
                help.setOnClickListener {
                    listener.onClickSmsPackMore(option)
                }
                itemView.background = null
            } else {
                checkbox.setOnCheckedChangeListener(null)
                help.setOnClickListener(null)
                itemView.background = null

                // Clears any pressed look and skips the state animation, so the locked radio
                // button shows its final state at once.
                checkbox.isPressed = false
                checkbox.jumpDrawablesToCurrentState()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsPackTariffViewHolder {
        return SmsPackTariffViewHolder(
            SmsPackNewMyTariffBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener
        )
    }

    override fun onBindViewHolder(holder: SmsPackTariffViewHolder, position: Int) {
        holder.bind(smsOptions[position], isEnabled)
    }

    override fun getItemCount() = smsOptions.size

}
