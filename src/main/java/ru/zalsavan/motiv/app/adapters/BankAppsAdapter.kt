/*
 * Shows installed apps, given as ResolveInfo entries, as rows with their label and icon. A tap
 * forwards the hosting Activity, the adapter's link and the tapped app to a
 * BanksListItemOnClickListener. The caller supplies the list through setApps and registers the
 * listener; neither call refreshes the list by itself.
 */
package ru.zalsavan.motiv.app.adapters

import android.app.Activity
import android.content.pm.ResolveInfo
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.R

class BankAppsAdapter(
    var link: String,
    var textColor: Int
) : RecyclerView.Adapter<BankAppsAdapter.ViewHolder>() {

    /**
     * Null until setApps is called, and getItemCount then reports zero, so onBindViewHolder is
     * never reached with a null list.
     */
    private var apps: List<ResolveInfo>? = null
    var onClickListener: BanksListItemOnClickListener? =
        null

    /**
     * The var onClickListener already generates a JVM setter with this exact signature, so this
     * function needs a different JVM name to avoid the clash.
     */
    @JvmName("setOnClickListener1")
    fun setOnClickListener(onClickListener: BanksListItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_banks, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(apps!![position])
    }

    override fun getItemCount(): Int {
        return if (apps == null) {
            0
        } else apps!!.size
    }

    /**
     * This only stores the reference; the caller must notify the adapter afterwards for the rows
     * to change.
     */
    fun setApps(apps: List<ResolveInfo>?) {
        this.apps = apps
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgLogo: ImageView = itemView.findViewById(R.id.imgLogo)
        var tvName: TextView = itemView.findViewById(R.id.tvName)

        fun bindData(info: ResolveInfo) {
            // The row's context is cast to Activity, which throws if the list is hosted in a
            // non-Activity context. When no listener is registered, a tap gives only haptic
            // feedback.
            itemView.setOnClickListener { v ->
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                if (onClickListener != null) {
                    onClickListener?.onClick(
                        v.context as Activity,
                        link,
                        info
                    )
                }
            }
            // The label and icon are resolved through the PackageManager from the matched
            // activity's info, not from the package's application info.
            tvName.text = info.activityInfo.loadLabel(tvName.context.packageManager)
            imgLogo.setImageDrawable(info.activityInfo.loadIcon(tvName.context.packageManager))
        }
    }
}
