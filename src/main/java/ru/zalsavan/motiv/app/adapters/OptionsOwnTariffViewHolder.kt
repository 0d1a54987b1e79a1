/*
 * Holds one option row's views taken from its binding: cvDesc is the binding's cvIcon card and
 * tgOptionActivate its tgOption toggle.
 */
package ru.zalsavan.motiv.app.adapters

import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import ru.zalsavan.motiv.app.databinding.OwnTariffOptionsItemBinding

class OptionsOwnTariffViewHolder(view: OwnTariffOptionsItemBinding) : RecyclerView.ViewHolder(view.root) {
    val tvOptionName: TextView = view.tvOptionName
    val tgOptionActivate: ToggleButton = view.tgOption
    val cvDesc: MaterialCardView = view.cvIcon
    val clOwnTariffAdapter: ConstraintLayout = view.clOwnTariffAdapter
}
