/*
 * Keeps the name, description, value, header, header layout and icon card views of one services
 * list row for an adapter to fill.
 */
package ru.zalsavan.motiv.app.adapters

import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.MyTariffServicesListBinding

class AboutViewHolder(view: MyTariffServicesListBinding) : RecyclerView.ViewHolder(view.root) {
    val tvName = view.tvName
    val tvDescription = view.tvDescription
    val tvValue = view.tvValue
    val tvHeader = view.tvHeader
    val headerLayout = view.headerLayout
    val cv_icon = view.cvIcon

}
