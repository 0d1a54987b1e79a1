/*
 * Shows a list of additional number options in a RecyclerView. setData replaces the whole list and
 * redraws every row. Each row's holder picks an icon from the option type and shows the option's
 * value and description as text.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ItemAdditionalNumberOptionBinding
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumberOption

class AdditionalNumberOptionsAdapter :
    RecyclerView.Adapter<AdditionalNumberOptionsAdapter.AdditionalNumberOptionsViewHolder>() {

    /**
     * Owned by the adapter: callers' lists are copied in, so later changes to them do not show
     * until setData runs again.
     */
    private val options = ArrayList<AdditionalNumberOption>()

    fun setData(options: List<AdditionalNumberOption>){
        this.options.clear()
        this.options.addAll(options)
        // Redraws all rows without diffing, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalNumberOptionsViewHolder {
        return AdditionalNumberOptionsViewHolder(ItemAdditionalNumberOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: AdditionalNumberOptionsViewHolder, position: Int) {
        holder.bind(options[position])
    }

    /**
     * Класс ViewHolder. Биндит данные на необходимый ViewItem
     * @param view - объект, куда приходят данные на биндинг
     */
    class AdditionalNumberOptionsViewHolder(private val view: ItemAdditionalNumberOptionBinding)
        : RecyclerView.ViewHolder(view.root){

        private val icOption = view.icOption
        private val tvOptionRestAmount = view.tvOptionRestAmount
        private val tvOptionTotalAmount = view.tvOptionTotalAmount

        /**
         * Функция - помощник при bind'е запроса. Занимается отрисовкой
         * текста в том или ином пункте
         * @param additionalNumberOption - пункт, которой нужно отобразить
         */
        fun bind(additionalNumberOption: AdditionalNumberOption){

            // Only the types SMS, DATA and VOICE set an icon; any other type, including
            // differently cased text, leaves the icon as the view already had it.
            when (additionalNumberOption.type){
                "SMS" ->{
                    icOption.setImageDrawable(view.root.resources.getDrawable(R.drawable.ic_sms_icon))
                }
                "DATA" -> {
                    icOption.setImageDrawable(view.root.resources.getDrawable(R.drawable.ic_data_icon))
                }
                "VOICE" -> {
                    icOption.setImageDrawable(view.root.resources.getDrawable(R.drawable.ic_voice_icon))
                }
            }

            // The value goes into the rest amount view and the description into the total amount
            // view.
            tvOptionRestAmount.text = additionalNumberOption.value
            tvOptionTotalAmount.text = additionalNumberOption.description
        }
    }
}
