/*
 * Lists tariffs by name; tapping a row opens a confirmation dialog for that tariff, hosted by the
 * fragment that contains the list. The dialog gets the id of the first tariff in the item's
 * catalog data along with the displayed name.
 */
package ru.zalsavan.motiv.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.databinding.TariffsItemBinding
import ru.zalsavan.motiv.app.dialogs.TariffConfirmationDialogMVI
import ru.zalsavan.motiv.app.models.main.TariffDialogModelData
import ru.zalsavan.motiv.app.models.main.TariffShow

class AvailableTariffsAdapter(
    val context: Context,
    val items: List<TariffShow>
) :
    RecyclerView.Adapter<AvailableTariffViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AvailableTariffViewHolder(
            TariffsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AvailableTariffViewHolder, position: Int) {
        val item = items[position]
        holder.tvInfoName.text = item.name
        holder.itemView.setOnClickListener {
            // The id is null when any link in aboutData?.catalogTariff?.tariffs is missing or the
            // list is empty. findFragment throws when the row view is not inside a fragment, and
            // the dialog is tagged with its class's simple name.
            TariffConfirmationDialogMVI.newInstance(TariffDialogModelData(tariffId = item.aboutData?.catalogTariff?.tariffs?.firstOrNull()?.id?.toString(), tariffName = item.name))
                .show(it.findFragment<Fragment>().childFragmentManager, TariffConfirmationDialogMVI::class.java.simpleName)
        }
    }
}
