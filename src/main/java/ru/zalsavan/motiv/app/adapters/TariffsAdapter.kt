/*
 * Shows a list of tariff categories that the user can expand and collapse. submitData stores the
 * full map from category title to tariffs and shows only the category headers. Tapping a header
 * inserts that category's tariff rows after it, or removes them, and resubmits the list to
 * ListAdapter's diffing. Each tariff row shows its allowances, a description, a nested flexbox
 * list of alternative options and an activate button priced by the chosen option. The choice and
 * the price are written back into the shared TariffShow objects, and info or activate taps hand a
 * MyTariffAboutData plus the chosen option to the constructor callbacks.
 */
package ru.zalsavan.motiv.app.adapters

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ServicesGroupItemBinding
import ru.zalsavan.motiv.app.databinding.TariffsItemBinding
import ru.zalsavan.motiv.app.models.catalogTariff.AlternativeOption
import ru.zalsavan.motiv.app.models.catalogTariff.Attribute
import ru.zalsavan.motiv.app.models.catalogTariff.Tariff
import ru.zalsavan.motiv.app.models.catalogTariff.TariffListItem
import ru.zalsavan.motiv.app.models.main.MyTariffAboutData
import ru.zalsavan.motiv.app.models.main.TariffShow

class TariffsAdapter(
    private val context: Context,
    private val onInfoClickListener: (MyTariffAboutData, AlternativeOption?) -> Unit,
    private val onChangeTariffClickListener: (MyTariffAboutData, AlternativeOption?) -> Unit
) : ListAdapter<TariffListItem, RecyclerView.ViewHolder>(TariffsDiffCallback()) {
    /**
     * Maps a category title to its tariffs and is replaced on every submitData. Rows of a
     * collapsed category are not in currentList, so expanding a category reads them from here.
     */
    private var originalData: Map<String, List<TariffShow>> = emptyMap()

    private companion object {
        const val VIEW_TYPE_CATEGORY = 0
        const val VIEW_TYPE_TARIFF = 1
    }

    /**
     * The sealed subtype alone picks the view type. onBindViewHolder's casts are sound only while
     * this mapping matches onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TariffListItem.Category -> VIEW_TYPE_CATEGORY
            is TariffListItem.TariffItem -> VIEW_TYPE_TARIFF
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CATEGORY -> CategoryViewHolder(
                ServicesGroupItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_TARIFF -> TariffViewHolder(
                TariffsItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TariffListItem.Category -> (holder as CategoryViewHolder).bind(item)
            is TariffListItem.TariffItem -> (holder as TariffViewHolder).bind(item.tariffShow)
        }
    }

    private inner class CategoryViewHolder(
        private val viewBinding: ServicesGroupItemBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * bindingAdapterPosition can be NO_POSITION (-1) during layout changes.
         * handleCategoryClick's getOrNull then yields null and the tap is ignored.
         */
        init {
            itemView.setOnClickListener {
                handleCategoryClick(bindingAdapterPosition)
            }
        }

        fun bind(category: TariffListItem.Category) {
            viewBinding.apply {
                tvGroupName.text = category.title
                tvCount.text = category.count.toString()

                // isExpanded lives on the Category item itself. handleCategoryClick toggles it
                // through copy, and the diff then rebinds this header with the other arrow and
                // badge style.
                if (category.isExpanded) {
                    expandImg.setImageResource(R.drawable.ic_arrowup)
                    tvCount.setBackgroundResource(R.drawable.circle_tv_shape_expanded)
                    tvCount.setTextColor(getExpandedTextColor())
                } else {
                    expandImg.setImageResource(R.drawable.ic_arrowdown)
                    tvCount.setBackgroundResource(R.drawable.circle_tv_shape_not_expanded)
                    tvCount.setTextColor(Color.WHITE)
                }
            }
        }

        /**
         * The expanded badge uses black text in night mode and white otherwise. The collapsed
         * badge in bind is always white.
         */
        private fun getExpandedTextColor(): Int {
            return if ((context.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            ) {
                Color.BLACK
            } else {
                Color.WHITE
            }
        }
    }

    private inner class TariffViewHolder(
        private val viewBinding: TariffsItemBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * setupAlternativeOptions may set selectedAlternativeOption and price before the button is
         * shown. The click listeners read the selection only at tap time, so they see choices made
         * after binding.
         */
        fun bind(tariffShow: TariffShow) {
            viewBinding.ivNew.visibility = if (tariffShow.isNew) View.VISIBLE else View.GONE
            viewBinding.tvName.text = tariffShow.name

            setupAdditionalsVisibility(tariffShow)
            setupAlternativeOptions(tariffShow)
            setupDescription(tariffShow)
            setupClickListeners(tariffShow)
        }

        private fun setupAdditionalsVisibility(tariffShow: TariffShow) {
            viewBinding.apply {
                addDataView.apply {
                    // Each allowance row is shown only when its value is non-null. An empty string
                    // still makes the row visible.
                    if (tariffShow.dataValueUnit != null) {
                        tvAddData.text = tariffShow.dataValueUnit
                        visibility = View.VISIBLE
                    } else visibility = View.GONE
                }
                addVoiceView.apply {
                    if (tariffShow.voiceValueUnit != null) {
                        tvAddVoice.text = tariffShow.voiceValueUnit
                        visibility = View.VISIBLE
                    } else visibility = View.GONE
                }
                addSMSView.apply {
                    if (tariffShow.smsValueUnit != null) {
                        tvAddSMS.text = tariffShow.smsValueUnit
                        visibility = View.VISIBLE
                    } else visibility = View.GONE
                }
            }
        }

        private fun setupAlternativeOptions(tariffShow: TariffShow) {
            // Only the first tariff of the catalog entry is used. Any null along the chain gives a
            // null tariff, hence no options and no fee.
            val tariff = tariffShow.aboutData?.catalogTariff?.tariffs?.firstOrNull()
            // Each alternative_options attribute becomes an option, and unknown units get the
            // inactive circle icon. An option is active if its unit matches the selected option's
            // unit, or if it is first and nothing is selected. Example: with units [IVI, START]
            // and no selection, IVI is active; once START is selected, START is active.
            val alternativeOptions = getAlternativeOptionsAttributesList(tariff)
                .mapIndexed { index, attribute ->
                    AlternativeOption(
                        id = attribute.id,
                        iconLogo = when (attribute.unit) {
                            "YOUTUBE_UNLIM" -> R.drawable.ic_rutube
                            "IVI" -> R.drawable.ic_ivi
                            "START" -> R.drawable.ic_start
                            "MOTIV_TV" -> R.drawable.ic_motiv_tv
                            "SOCIAL_UNLIM" -> R.drawable.ic_vk
                            else -> R.drawable.inactive_circle
                        },
                        optionPrice = attribute.param,
                        optionSystemName = attribute.system_name,
                        optionUnit = attribute.unit,
                        optionName = attribute.notice ?: "",
                        isActive = tariffShow.selectedAlternativeOption?.optionUnit == attribute.unit
                                || (tariffShow.selectedAlternativeOption == null && index == 0)
                    )
                }
            // The list is built before updatePrice runs. updatePrice picks the first option when
            // none is selected, which matches the index-0 active flag above.
            setupAlternativeOptionsRecyclerView(alternativeOptions, tariffShow)
            updatePrice(alternativeOptions, tariffShow, tariff)
        }

        private fun setupAlternativeOptionsRecyclerView(
            alternativeOptions: List<AlternativeOption>, tariffShow: TariffShow
        ) {
            // A new adapter and layout manager are created on every bind. A tap on an option
            // stores it and its price in tariffShow and refreshes only the activate button. The
            // options list is not resubmitted here.
            val adapter = AlternativeOptionsAdapter { alternativeOption ->
                tariffShow.selectedAlternativeOption = alternativeOption
                tariffShow.price = alternativeOption.optionPrice
                updateActivateTariffButton(tariffShow)
            }
            val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            viewBinding.rvAlternativeOptions.layoutManager = flexboxLayoutManager
            viewBinding.rvAlternativeOptions.adapter = adapter
            adapter.submitList(alternativeOptions)
        }

        private fun updatePrice(
            alternativeOptions: List<AlternativeOption>, tariffShow: TariffShow, tariff: Tariff?
        ) {
            // There are three cases. With no options, the price is the subscription_fee
            // attribute's value, or null if there is none. With a stored selection, the price is
            // that option's price. Otherwise the first option becomes the selection and supplies
            // the price.
            if (alternativeOptions.isEmpty()) {
                tariffShow.price = getSubscriptionFeeAttribute(tariff)?.value
            } else if (tariffShow.selectedAlternativeOption != null) {
                tariffShow.price = tariffShow.selectedAlternativeOption!!.optionPrice
            } else {
                tariffShow.apply {
                    selectedAlternativeOption = alternativeOptions.firstOrNull()
                    price = selectedAlternativeOption?.optionPrice
                }
            }
            updateActivateTariffButton(tariffShow)
        }

        private fun updateActivateTariffButton(tariffShow: TariffShow) {
            // A null price hides the button. Otherwise the string resource is filled with the
            // price and then the interval.
            if (tariffShow.price != null) {
                viewBinding.btnActivateTariff.apply {
                    text = String.format(
                        this@TariffsAdapter.context.getString(R.string.activate_tariff_text),
                        tariffShow.price,
                        tariffShow.interval
                    )
                    visibility = View.VISIBLE
                }
            } else {
                viewBinding.btnActivateTariff.visibility = View.GONE
            }
        }

        private fun setupDescription(tariffShow: TariffShow) {
            if (tariffShow.description != null) {
                viewBinding.tvDescription.text = tariffShow.description
                viewBinding.tvDescription.visibility = View.VISIBLE
            } else {
                viewBinding.tvDescription.visibility = View.GONE
            }
        }

        private fun setupClickListeners(tariffShow: TariffShow) {
            // With no aboutData, no listeners are set here. The tariff name row and the info
            // button both fire the info callback, and the activate button fires the change-tariff
            // callback.
            tariffShow.aboutData?.let { data ->
                val handleClick: (Boolean) -> Unit = { isInfoClick ->
                    val tariffAboutData = MyTariffAboutData(
                        catalogTariff = data.catalogTariff, subscriberServices = data.subscriberServices
                    )
                    if (isInfoClick)
                        onInfoClickListener(tariffAboutData, tariffShow.selectedAlternativeOption)
                    else
                        onChangeTariffClickListener(tariffAboutData, tariffShow.selectedAlternativeOption)
                }
                viewBinding.btnInfoAboutTariff.setOnClickListener { handleClick(true) }
                viewBinding.llTariffName.setOnClickListener { handleClick(true) }
                viewBinding.btnActivateTariff.setOnClickListener { handleClick(false) }
            }
        }
    }

    // Expands a category by inserting its tariffs after it, or collapses it by removing them
    private fun handleCategoryClick(position: Int) {
        // The tap is ignored if the position is out of range or is not a category header.
        val item = currentList.getOrNull(position) as? TariffListItem.Category ?: return
        // This is a mutable copy, because currentList is read-only. ListAdapter also skips a
        // submit of the same list instance, so diffing needs a new list.
        val currentList = currentList.toMutableList()

        // The toggled copy replaces the old header. It compares unequal to the old one, so
        // DiffUtil rebinds that header.
        val updatedCategory = item.copy(isExpanded = !item.isExpanded)
        currentList[position] = updatedCategory

        if (updatedCategory.isExpanded) {
            // If originalData has no entry for this title, the method returns before submitList.
            // The toggle is then dropped and the header stays collapsed.
            val tariffs = originalData[item.title] ?: return
            val newItems = tariffs.map { TariffListItem.TariffItem(it, item.title) }
            // The rows go right after the header. Example: with the header at 2 and three tariffs,
            // the rows take 3 to 5 and every later header moves down by 3.
            currentList.addAll(position + 1, newItems)
        } else {
            // Only tariff rows after this header that carry this category's title are removed.
            // Other categories' expanded rows stay.
            val itemsToRemove = currentList.filterIndexed { index, listItem ->
                index > position && listItem is TariffListItem.TariffItem &&
                        (listItem as TariffListItem.TariffItem).categoryTitle == item.title
            }
            currentList.removeAll(itemsToRemove)
        }

        submitList(currentList)
    }

    private class TariffsDiffCallback : DiffUtil.ItemCallback<TariffListItem>() {
        /**
         * Headers match by title and tariff rows by tariff name, and mixed types never match. Two
         * tariffs with the same name are treated as one item even if they sit in different
         * categories.
         */
        override fun areItemsTheSame(oldItem: TariffListItem, newItem: TariffListItem): Boolean {
            return when {
                oldItem is TariffListItem.Category && newItem is TariffListItem.Category ->
                    oldItem.title == newItem.title

                oldItem is TariffListItem.TariffItem && newItem is TariffListItem.TariffItem ->
                    oldItem.tariffShow.name == newItem.tariffShow.name

                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: TariffListItem, newItem: TariffListItem
        ): Boolean {
            // Old and new items share the same TariffShow objects. Price or selection changes made
            // in place therefore never count as content changes.
            return oldItem == newItem
        }
    }

    /**
     * Returns the first attribute whose system_name is subscription_fee, or null if there is no
     * tariff, no attributes or no match.
     */
    private fun getSubscriptionFeeAttribute(tariff: Tariff?): Attribute? {
        return tariff?.attributes?.firstOrNull {
            it.system_name == "subscription_fee"
        }
    }

    /**
     * Returns all alternative_options attributes in their original order. It is empty when the
     * tariff or its attributes are null.
     */
    private fun getAlternativeOptionsAttributesList(tariff: Tariff?): List<Attribute> {
        return tariff?.attributes?.filter {
            it.system_name == "alternative_options"
        } ?: emptyList()
    }

    /**
     * Null category names are dropped, and the count is the size of that category's tariff list,
     * or 0 if the title is missing from data. isExpanded is not passed, so it takes Category's
     * default. Only headers are submitted, so any rows expanded earlier disappear.
     */
    fun submitData(categories: List<String?>, data: Map<String, List<TariffShow>>) {
        this.originalData = data
        val items = categories.mapNotNull { category ->
            category?.let {
                TariffListItem.Category(
                    title = it, count = data[it]?.size ?: 0
                )
            }
        }
        submitList(items)
    }
}
