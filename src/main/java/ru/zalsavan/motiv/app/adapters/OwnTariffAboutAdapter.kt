/*
 * Shows one row per entry of details_message, with the entry's param as the name and its value
 * beside it. A parent instance shows the sub-line and bolds known section titles. For an "abon"
 * entry with a non-null including list, it builds a second OwnTariffAboutAdapter with isParent
 * false, so the nested rows hide the sub-line and drop their outer margins.
 */
package ru.zalsavan.motiv.app.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.InfoAboutOwnTariffItemBinding
import ru.zalsavan.motiv.app.models.main.ownTariff.DetailsMessageOwnTariff

/**
 * isParent picks between the top-level row style and the compact nested style, and the row count
 * comes from details_message alone.
 */
class OwnTariffAboutAdapter(var details_message: MutableList<DetailsMessageOwnTariff>,
                            var sub_message: MutableList<DetailsMessageOwnTariff>,
                            val ctx: Context,
                            val isParent: Boolean,
                            val abonWithOptions: String? = null): RecyclerView.Adapter<AboutOwnTariffViewHolder>() {
    // Section titles whose leading text is shown in bold in parent rows
    val thick = mutableListOf<String>("Исходящие звонки", "Мобильный интернет", "Исходящие SMS-сообщения",
        "Исходящие MMS-сообщения", "Входящие")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutOwnTariffViewHolder {
        val binding = InfoAboutOwnTariffItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AboutOwnTariffViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return details_message.size
    }

    private fun removeWithPred(type: String) {
        details_message.removeAll { filter -> filter.type == type }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AboutOwnTariffViewHolder, position: Int) {
        var string = SpannableString(details_message[position].param)

        if (isParent) {
            holder.subLine.visibility = View.VISIBLE
        } else {
            // The start margin of the name and the end margin of the value are set to zero. Each
            // params object is changed in place and then assigned back, so the view takes up the
            // new margins.
            holder.subLine.visibility = View.GONE
            (holder.tvName.layoutParams as ConstraintLayout.LayoutParams).apply {
                val valueParams = holder.tvValue.layoutParams as ConstraintLayout.LayoutParams
                marginStart = 0
                valueParams.marginEnd = 0
                holder.tvName.layoutParams = this
                holder.tvValue.layoutParams = valueParams

            }
        }

        // The span always covers the first it.length characters, so it marks the title only when
        // param starts with it. Because contains holds, param is at least that long and the span
        // stays in range. For example, "Входящие звонки" bolds its first 8 characters.
        if (isParent) thick.forEach { if (details_message[position].param.contains(it)) string.setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
        holder.tvName.text = string
        holder.tvValue.text = details_message[position].value
        // Every bind builds a fresh nested adapter, so a recycled holder never keeps the including
        // list of an earlier row. All other rows hide the nested block.
        if (details_message[position].type == "abon" && details_message[position].including != null) {
            holder.lvInAddition.visibility = View.VISIBLE
            val including = details_message[position].including!!
            val adapter = OwnTariffAboutAdapter(including.toMutableList(), mutableListOf<DetailsMessageOwnTariff>(), ctx, false)
            holder.rvInAddition.adapter = adapter
            holder.rvInAddition.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        } else {
            holder.lvInAddition.visibility = View.GONE
        }
    }


}
