/*
 * Shows service entries as rows, each with its name, an icon chosen by its service key and an eye
 * toggle for its visibility. The adapter reads and edits the public `icons` list directly: tapping
 * a toggle flips that entry's `visibility` in place and calls `makeEnabled`. `moveItem` reorders
 * the same list and does not notify the adapter itself.
 */
package ru.zalsavan.motiv.app.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ItemServiceListOnmainBinding
import ru.zalsavan.motiv.app.models.main.IconsResponse

class OnMainServiceListAdapter : RecyclerView.Adapter<OnMainServiceListAdapter.ServViewHolder>() {

    /**
     * Row order and each entry's `visibility` flag are changed in place here, so the caller reads
     * the edited entries back from this list.
     */
    var icons = mutableListOf<IconsResponse>()

    /**
     * Runs on every toggle tap. The default does nothing.
     */
    var makeEnabled: () -> Unit = {}

    inner class ServViewHolder(binding: ItemServiceListOnmainBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.image
        val desc: TextView = binding.tvDesc
        val visibility: ImageView = binding.ivVisibility
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServViewHolder {
        return ServViewHolder(
            ItemServiceListOnmainBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ServViewHolder, position: Int) {
        val iconsResponse = icons[position]
        holder.apply {
            desc.text = iconsResponse.name
            // A key outside these eight sets no image on the row.
            when (iconsResponse.serv_name) {
                "activatesim" -> image.setImageResource(R.drawable.ic_activate)
                "exchangemin" -> image.setImageResource(R.drawable.ic_min_gb_old)
                "mytariff" -> image.setImageResource(R.drawable.ic_tariff_constructor)
                "mynotifications" -> image.setImageResource(R.drawable.ic_my_notifications)
                "offer" -> image.setImageResource(R.drawable.ic_special_offer)
                "promisedpayment" -> image.setImageResource(R.drawable.ic_deferred_icon)
                "mynumbers" -> image.setImageResource(R.drawable.ic_additional_numbers)
                "addbalance" -> image.setImageResource(R.drawable.ic_replenish_balance)
            }


            // A null flag counts as visible, so entries with no stored choice show the open eye.
            if (iconsResponse.visibility == true || iconsResponse.visibility == null){
                visibility.setImageResource(R.drawable.ic_outline_visibility_24)
            }
            else {
                visibility.setImageResource(R.drawable.ic_outline_visibility_off_24)
            }
            visibility.setOnClickListener {
                // Runs before the flag changes, on every tap.
                this@OnMainServiceListAdapter.makeEnabled()
                // Null behaves like true. A null entry tapped once shows the closed eye and stores
                // false. A second tap restores true.
                if (iconsResponse.visibility != true && iconsResponse.visibility != null) {
                    visibility.setImageResource(R.drawable.ic_outline_visibility_24)
                    iconsResponse.visibility = true
                } else {
                    visibility.setImageResource(R.drawable.ic_outline_visibility_off_24)
                    iconsResponse.visibility = false
                }
            }
        }
    }
    override fun getItemCount(): Int = icons.size

    fun moveItem(fromPosition: Int, toPosition: Int) {
        Log.d("Icons","from:$fromPosition,to:$toPosition")
        // This swaps two items rather than shifting the rest. Moving 0 to 2 in [A, B, C] gives [C,
        // B, A]. An out-of-range index throws IndexOutOfBoundsException.
        Collections.swap(icons, fromPosition, toPosition)
        Log.d("Icons","$icons")
    }
}
