/*
 * Renders a list of available services as tappable tiles, each showing a name, an icon and an
 * optional "new" badge. The owner assigns icons and onServiceClick, and each tile click passes the
 * item's serv_name to that callback. Some serv_name values also replace the displayed name with a
 * string resource; the icon is chosen only from the serv_name values matched below.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ItemServiceListBinding
import ru.zalsavan.motiv.app.models.main.IconsResponse

class AvailableServiceListAdapter :
    RecyclerView.Adapter<AvailableServiceListAdapter.ServiceListViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must trigger a refresh after
     * replacing it.
     */
    var icons: List<IconsResponse> = arrayListOf()
    var onServiceClick : (String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceListViewHolder {
        val binding =
            ItemServiceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceListViewHolder, position: Int) {
        val item = icons[position]

        // Set on every bind so that a recycled holder that previously showed an overridden title
        // gets the server name back for ordinary services.
        holder.desc.text = item.name

        holder.itemView.setOnClickListener {
            onServiceClick.invoke(item.serv_name)
        }

        // Only the listed serv_name values get an icon here; for example, "offer" gets both a
        // different title and its own icon, while "activatesim" keeps the server name and only
        // gets an icon.
        when (item.serv_name) {
            "exchangemin" -> {
                holder.desc.text = holder.itemView.context.getString(R.string.exchange_min_to_gb)
                holder.image.setImageResource(R.drawable.ic_min_gb_old)
            }
            "activatesim" -> {
                holder.image.setImageResource(R.drawable.ic_activate)
            }
            "mynumbers" -> {
                holder.image.setImageResource(R.drawable.ic_additional_numbers)
            }
            "addbalance" -> {
                holder.image.setImageResource(R.drawable.ic_replenish_balance)
            }

            "offer" -> {
                holder.desc.text = holder.itemView.context.getString(R.string.special_for_you)
                holder.image.setImageResource(R.drawable.ic_special_offer)
            }
            "mytariff" -> {
                holder.desc.text = holder.itemView.context.getString(R.string.set_up_your_tariff)
                holder.image.setImageResource(R.drawable.ic_tariff_constructor)
            }
            "promisedpayment" -> {
                holder.image.setImageResource(R.drawable.ic_deferred_icon)
            }
            "mynotifications" -> {
                holder.image.setImageResource(R.drawable.ic_my_notifications)
            }
        }
        // A null new flag counts as not new; both branches are needed because a reused holder may
        // still show the badge from an earlier item.
        if (item.new == true) {
            holder.cvNew.visibility = View.VISIBLE
        } else {
            holder.cvNew.visibility = View.GONE
        }
    }

    override fun getItemCount() = icons.size

    inner class ServiceListViewHolder(binding: ItemServiceListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val image: ImageView = binding.image
        var desc: TextView = binding.desc
        var cvNew: TextView = binding.cvNew
    }
}
