/*
 * Lists donor numbers with their contact name and status, and lets the user start a top-up for a
 * donor whose status calls for it. The owner sets replenishListener, and each row's replenish
 * button passes its donor number to it.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ItemNotificationGetBinding
import ru.zalsavan.motiv.app.models.MyNotificationsResponse

class GetNotificationsAdapter(
    val numbers: List<MyNotificationsResponse.Donor>
) : RecyclerView.Adapter<GetNotificationsAdapter.NotiViewHolder>() {

    inner class NotiViewHolder(
        val binding: ItemNotificationGetBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyNotificationsResponse.Donor) {
            binding.tvName.text = item.contact_name
            binding.tvPhone.text = item.donor_number
            binding.tvStatus.text = item.status_name
            // Only status 3 shows the replenish controls and the inactive indicator; every other
            // status hides them and shows the active one.
            if (item.status_id == 3) {
                binding.llReplenish.isVisible = true
                binding.tvNeedReplenish.isVisible = true
                binding.ivLight.setImageResource(R.drawable.inactive_circle)
            } else {
                binding.llReplenish.isVisible = false
                binding.tvNeedReplenish.isVisible = false
                binding.ivLight.setImageResource(R.drawable.active_circle)
            }

            // The lambda reads replenishListener at tap time, so a listener set after binding is
            // still used; until one is set, taps do nothing.
            binding.llReplenish.setOnClickListener {
                replenishListener.invoke(item.donor_number)
            }
        }
    }

    var replenishListener: (String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotiViewHolder {
        val binding = ItemNotificationGetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return NotiViewHolder(binding)
    }

    override fun getItemCount(): Int = numbers.size

    override fun onBindViewHolder(holder: NotiViewHolder, position: Int) =
        holder.bind(numbers[position])

}
