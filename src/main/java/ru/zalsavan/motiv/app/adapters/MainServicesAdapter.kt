/*
 * Binds a fixed list of service entities to tappable rows, one row per entity, in list order. Each
 * row's icon and title are chosen from the entity's service name, and its badge and alert icon
 * come from the entity's flags. A tap passes that service name to the callback supplied by the
 * caller. The adapter holds no state of its own beyond the list, context and callback given at
 * construction.
 */
package ru.zalsavan.motiv.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.db.entities.ServiceIconEntity

/**
 * Адаптер ресайклера сервисов
 */
class MainServicesAdapter(
    private val context: Context,
    private val services: List<ServiceIconEntity>,
    private val onServiceClick: (String) -> Unit
) : RecyclerView.Adapter<MainServicesAdapter.ServiceViewHolder>() {

    /**
     * Looks each child view up once when the row is inflated, so binding a recycled row does not
     * search the view tree again.
     */
    inner class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.serviceRoot)
        val icon: ImageView = view.findViewById(R.id.serviceIcon)
        val title: TextView = view.findViewById(R.id.serviceTitle)
        val badge: TextView = view.findViewById(R.id.serviceBadge)
        val alertIcon: ImageView = view.findViewById(R.id.serviceAlertIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        // Passes false for attachToRoot because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_main_service, parent, false)
        return ServiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val service = services[position]
        holder.icon.setImageResource(getImageResource(service.servName))
        holder.title.text = getServiceName(service, context)

        // A "NEW" badge outranks a discount, so new = true with discount "10" shows "NEW", while
        // new = false with discount "15" shows "15%".
        holder.badge.isVisible = service.new || service.discount.isNotEmpty()
        holder.badge.text = when {
            service.new -> "NEW"
            service.discount.isNotEmpty() -> "${service.discount}%"
            else -> ""
        }

        // Applies only to "mynumbers" and stays hidden while that tile is marked new.
        holder.alertIcon.isVisible =
                service.servName == "mynumbers"
                && service.additionalNumbersIconIsVisible
                && !service.new

        // Resets the listener on every bind so a recycled row reports its current service, not an
        // earlier one.
        holder.root.setOnClickListener { onServiceClick(service.servName) }
    }

    override fun getItemCount(): Int = services.size

    /**
     * Any unlisted name gets the replenish-balance icon.
     */
    private fun getImageResource(servName: String): Int {
        return when (servName) {
            "exchangemin" -> R.drawable.ic_min_gb
            "mynumbers" -> R.drawable.ic_my_numbers
            "offer" -> R.drawable.ic_special_offer
            "mytariff" -> R.drawable.ic_tariff_constructor
            "promisedpayment" -> R.drawable.ic_deferred_payment
            "activatesim" -> R.drawable.ic_activate
            "mynotifications" -> R.drawable.ic_my_notifications
            else -> R.drawable.ic_replenish_balance
        }
    }

    /**
     * Only four names use localized strings; the rest, including names that have their own icon
     * above, show the entity's name.
     */
    private fun getServiceName(icon: ServiceIconEntity, context: Context): String {
        return when (icon.servName) {
            "exchangemin" -> context.getString(R.string.exchange_min_to_gb)
            "mynumbers" -> context.getString(R.string.my_numbers)
            "offer" -> context.getString(R.string.special_for_you)
            "mytariff" -> context.getString(R.string.set_up_your_tariff)
            else -> icon.name
        }
    }
}
