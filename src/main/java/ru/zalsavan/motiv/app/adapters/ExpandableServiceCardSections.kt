/*
 * Adapter for an ExpandableListView that shows a service card as collapsible sections, whose group
 * titles come from the service's sections list and whose children come from the matching lists on
 * the same service object. setData stores the service and its titles, and the view calls
 * getGroupCount, getChildrenCount, getChild and the view methods afterwards. Every child method
 * first maps the group's title string to one of the known section constants, so a title must match
 * a constant exactly to get any children. The management section is laid out as one flat list that
 * mixes label rows with entries, and getChild, getChildId and getChildView must apply the same
 * index arithmetic. Click callbacks passed to the constructor are handed to the row holders for
 * the terms and about-service rows.
 */
package ru.zalsavan.motiv.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ItemCategoryBinding
import ru.zalsavan.motiv.app.databinding.ItemServiceCardSectionAboutServiceBinding
import ru.zalsavan.motiv.app.databinding.ItemServiceCardSectionTermsBinding
import ru.zalsavan.motiv.app.databinding.ItemServiceCardSectionsBinding
import ru.zalsavan.motiv.app.databinding.ItemServiceCardSubsectionCompatibilityBinding
import ru.zalsavan.motiv.app.databinding.ItemServiceCardSubsectionLabelBinding
import ru.zalsavan.motiv.app.listeners.OnFeatureOfTheServiceClickListener
import ru.zalsavan.motiv.app.listeners.OnServiceAboutClickListener
import ru.zalsavan.motiv.app.models.AuthModel
import ru.zalsavan.motiv.app.models.main.ServicesListShow

/**
 * The two listeners are kept for the adapter's lifetime and passed into holders on every bind, so
 * each rebound row gets a fresh click lambda that captures its own child.
 */
class ExpandableServiceCardSections(
    val onFeatureOfTheServiceClickListener: OnFeatureOfTheServiceClickListener,
    val onServiceAboutClickListener: OnServiceAboutClickListener,
) : BaseExpandableListAdapter() {

    /**
     * Group titles in display order; a group position is an index into this list, so its size is
     * the group count.
     */
    private val sections = mutableListOf<String>()
    /**
     * Starts as an empty ServicesListShow so the child methods can be reached before setData
     * without a null check; fields left null there give zero children.
     */
    private var item: ServicesListShow = ServicesListShow()
    /**
     * Shared by all group rows and overwritten on each getGroupView call, so it only refers to the
     * row currently being bound.
     */
    private lateinit var categoryViewHolder: CategoryViewHolder
    /**
     * Section titles matched by equality in the when blocks; a title in item.sections that differs
     * by even one character falls to the else branches and shows no children.
     */
    private val sectionConnectionMethod = "Способы подключения"
    private val sectionServiceManagement = "Другие способы управления услугами"
    private val sectionTerms = "Условия"
    private val sectionAboutService = "Подробнее об услуге"
    private val sectionCompatibilityWithAnotherService = "Совместимость с другими услугами"
    private val sectionCompatibilityWithAnotherTariff = "Совместимость с тарифами"
    var noticeClick: () -> Unit = {}

    /**
     * Replaces both the service and its titles, then notifies so the list re-queries counts and
     * rebuilds rows; a null sections list leaves zero groups.
     */
    fun setData(item: ServicesListShow) {
        this.item = item
        sections.clear()
        sections.addAll(item.sections.orEmpty())
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the titles list, and every child
     * method goes through this lookup.
     */
    override fun getGroup(groupPosition: Int): String {
        return sections[groupPosition]
    }

    /**
     * Reuses the convertView when there is one and takes its holder from the tag; otherwise it
     * inflates a new category row and stores the holder in the tag for later reuse.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val section = getGroup(groupPosition)
        var view = convertView
        if (view == null) {
            // The inflater comes from the parent's context, and the cast fails if parent is null
            // because the safe call then yields null.
            val binding = ItemCategoryBinding.inflate((parent?.context?.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater))
            categoryViewHolder = CategoryViewHolder(binding)
            view = binding.root
            view.tag = categoryViewHolder
        } else {
            categoryViewHolder = view.tag as CategoryViewHolder
        }
        // The arrow and the delimiter are set in both branches because a recycled row may still
        // show the state of another group.
        if (isExpanded) {
            categoryViewHolder.imgIndicator.setImageResource(R.drawable.ic_arrowup)
            categoryViewHolder.delimeter.isVisible = false
        } else {
            categoryViewHolder.imgIndicator.setImageResource(R.drawable.ic_arrowdown)
            categoryViewHolder.delimeter.isVisible = true
        }
        categoryViewHolder.categoryName.apply {
            textSize = 18F
            text = section
        }
        return view!!
    }

    /**
     * Each section's count is the size of its backing list, or 0 when that list is null, and
     * titles that match no constant also give 0.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val section = getGroup(groupPosition)
        return when (section) {
            sectionConnectionMethod -> {
                item.switchOn?.size ?: 0
            }
            // Each non-null list adds one extra row for its label, so with 2 switch-off entries
            // and 3 status entries the count is (2+1)+(3+1)=7, and with switchOff null and 2
            // status entries it is 0+3=3.
            sectionServiceManagement -> {
                (item.switchOff?.size?.plus(1) ?: 0) + (item.switchStatus?.size?.plus(1) ?: 0)
            }
            sectionTerms -> {
                item.sectionWithoutUnderSection?.size ?: 0
            }
            sectionAboutService -> {
                item.sectionWithUnderSection?.size ?: 0
            }
            sectionCompatibilityWithAnotherService -> {
                item.combineWithAnotherServices?.size ?: 0
            }
            sectionCompatibilityWithAnotherTariff -> {
                item.combineWithAnotherTariff?.size ?: 0
            }
            else -> 0
        }
    }

    /**
     * Returns a String for the two plain-text sections, a Pair for the four others and 0 for
     * unknown titles; getChildView casts the result according to the same title.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return when (val section = getGroup(groupPosition)) {
            sectionConnectionMethod -> {
                item.switchOn?.get(childPosition).orEmpty()
            }
            // Label for switch-off methods, then switch-off entries, then label for status checks and status entries
            sectionServiceManagement -> {
                // With 2 switch-off entries and 3 status entries, child 0 is this label, children
                // 1 and 2 read switchOff[0] and switchOff[1], child 3 is the status label, and
                // children 4 to 6 read switchStatus[4-4] to switchStatus[6-4].
                if (item.switchOff != null && childPosition == 0) {
                    "Способы отключения услуги:"
                } else if (item.switchOff != null && item.switchOff!!.size >= childPosition) {
                    item.switchOff?.get(childPosition - 1).orEmpty()
                } else {
                    // When switchOff is null the size falls back to -1, so the status label sits
                    // at child 0 and status entries start at child 1 because the offset falls back
                    // to 1.
                    if (childPosition == (item.switchOff?.size ?: -1) + 1) {
                        "Способы проверки статуса"
                    } else (item.switchStatus?.get(
                        (childPosition).minus(
                            ((item.switchOff?.size?.plus(2)) ?: 1)
                        )
                    ).orEmpty())
                }
            }
            sectionTerms -> {
                // Each fallback Pair has the same shape as the list elements, so the cast in
                // getChildView still succeeds when a list is null.
                item.sectionWithoutUnderSection?.get(childPosition) ?: Pair(
                    "",
                    AuthModel("", "")
                )
            }
            sectionAboutService -> {
                item.sectionWithUnderSection?.get(childPosition) ?: Pair("", "")
            }
            sectionCompatibilityWithAnotherService -> {
                item.combineWithAnotherServices?.get(childPosition) ?: Pair("", "")
            }
            sectionCompatibilityWithAnotherTariff -> {
                item.combineWithAnotherTariff?.get(childPosition) ?: Pair("", "")
            }
            else -> 0
        }
    }

    /**
     * Management children get ids from the same offsets as getChild: switch-off entries get 0 to
     * n-1 and status entries count from 0 again after their label. Each label row works out to -1;
     * other sections use the child position.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return if (getGroup(groupPosition) == sectionServiceManagement) {
            if (item.switchOff != null && item.switchOff!!.size >= childPosition) {
                (childPosition).minus(1).toLong()
            } else {
                (childPosition).minus(
                    ((item.switchOff?.size?.plus(2)) ?: 1)
                ).toLong()
            }
        } else {
            childPosition.toLong()
        }
    }

    /**
     * Each call inflates a fresh binding for the row type that fits the child and ignores
     * convertView, so row layouts of different types are never mixed in a recycled view.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        // The local item shadows the adapter's field, so the branches below use this.item whenever
        // they need the service rather than the child.
        val item = getChild(groupPosition, childPosition)
        val section = getGroup(groupPosition)
        return when (section) {
            sectionConnectionMethod -> {
                val binding = ItemServiceCardSectionsBinding.inflate((parent?.context?.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
                val view = binding.root
                val holder = ServiceCardSectionsHolder(binding)
                view.tag = holder
                holder.bind((item as String))
                return view
            }
            sectionServiceManagement -> {
                // These conditions repeat getChild's checks in the same order, so a label row
                // receives the label string and an entry row receives an entry string; changing
                // one method without the other would bind the wrong layout.
                if (this.item.switchOff != null && childPosition == 0) {
                    val binding = ItemServiceCardSubsectionLabelBinding.inflate((parent?.context?.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
                    val view = binding.root
                    val holder = ServiceCardSubsectionLabelHolder(binding)
                    view.tag = holder
                    holder.bind((item as String))
                    return view
                } else if (this.item.switchOff != null && (this.item.switchOff!!.size >= childPosition)) {
                    val binding = ItemServiceCardSectionsBinding.inflate((parent?.context?.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
                    val view = binding.root
                    val holder = ServiceCardSectionsHolder(binding)
                    view.tag = holder
                    holder.bind((item as String))
                    return view
                } else {
                    // Falls back to -1 when switchOff is null, so child 0 then gets the status
                    // label layout, as in getChild.
                    if (childPosition == (this.item.switchOff?.size ?: -1) + 1) {
                        val binding = ItemServiceCardSubsectionLabelBinding.inflate((parent?.context?.getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
                        val view = binding.root
                        val holder = ServiceCardSubsectionLabelHolder(binding)
                        view.tag = holder
                        holder.bind((item as String))
                        return view
                    } else {
                        val binding = ItemServiceCardSectionsBinding.inflate((parent?.context?.getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
                        val view = binding.root
                        val holder = ServiceCardSectionsHolder(binding)
                        view.tag = holder
                        holder.bind((item as String))
                        return view
                    }
                }
            }
            // Terms children are pairs of a name and an AuthModel, whose username field is shown
            // as the cost and whose password field drives the info icon in the holder.
            sectionTerms -> {
                val binding = ItemServiceCardSectionTermsBinding.inflate((parent?.context?.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
                val view = binding.root
                val holder = ServiceCardSectionTermsHolder(binding)
                view.tag = holder
                holder.bind(
                    child = (item as Pair<String, AuthModel>),
                    onServiceAboutClickListener = onServiceAboutClickListener
                )
                return view
            }
            sectionAboutService -> {
                val binding = ItemServiceCardSectionAboutServiceBinding.inflate((parent?.context?.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
                val view = binding.root
                val holder = ServiceCardSectionAboutServiceHolder(binding)
                view.tag = holder
                holder.bind(
                    child = (item as Pair<String, String>),
                    onFeatureOfTheServiceClickListener = onFeatureOfTheServiceClickListener
                )
                return view
            }
            sectionCompatibilityWithAnotherService -> {
                val binding = ItemServiceCardSubsectionCompatibilityBinding.inflate((parent?.context?.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
                val view = binding.root
                val holder = ServiceCardSectionCompatibilityHolder(binding)
                view.tag = holder
                holder.bind((item as Pair<String, String>))
                return view
            }
            sectionCompatibilityWithAnotherTariff -> {
                val binding = ItemServiceCardSubsectionCompatibilityBinding.inflate((parent?.context?.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
                val view = binding.root
                val holder = ServiceCardSectionCompatibilityHolder(binding)
                view.tag = holder
                holder.bind((item as Pair<String, String>))
                return view
            }
            else -> {
                // Unknown titles report zero children in getChildrenCount, so this branch is not
                // reached through the list's normal calls.
                val binding = ItemServiceCardSectionTermsBinding.inflate((parent?.context?.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
                val view = binding.root
                val holder = ServiceCardSectionTermsHolder(binding)
                view.tag = holder
                holder.bind(
                    child = (item as Pair<String, AuthModel>),
                    onServiceAboutClickListener = onServiceAboutClickListener
                )
                return view
            }
        }
    }

    override fun getGroupCount(): Int {
        return sections.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Ids are not stable because they are positions derived from the current data and change after
     * setData.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * The RecyclerView.ViewHolder subclasses here only hold bound views stored in a view's tag;
     * RecyclerView itself does not manage them.
     */
    private class CategoryViewHolder(view: ItemCategoryBinding) :
        RecyclerView.ViewHolder(view.root) {
        val categoryName = view.categoryName
        val imgIndicator = view.categoryExpandImg
        val delimeter = view.delimeter
    }

    private class ServiceCardSubsectionLabelHolder(view: ItemServiceCardSubsectionLabelBinding) :
        RecyclerView.ViewHolder(view.root) {
        val subSectionLabel = view.tvServiceCardSubsectionLabel
        fun bind(child: String) {
            subSectionLabel.text = child
        }
    }

    private class ServiceCardSectionsHolder(view: ItemServiceCardSectionsBinding) :
        RecyclerView.ViewHolder(view.root) {
        val itemName = view.tvServiceCardSectionItem
        fun bind(child: String) {
            itemName.text = child
        }
    }

    private class ServiceCardSectionTermsHolder(view: ItemServiceCardSectionTermsBinding) :
        RecyclerView.ViewHolder(view.root) {
        val tvTermsName = view.tvTermsName
        val tvTermCost = view.costsTerms
        val cvIcon = view.cvIcon
        /**
         * The icon is shown only when the password field is non-empty, and its click sends the
         * name together with that field to the listener.
         */
        fun bind(
            child: Pair<String, AuthModel>,
            onServiceAboutClickListener: OnServiceAboutClickListener,
        ) {
            tvTermsName.text = child.first
            tvTermCost.text = child.second.username
            if (child.second.password.isNotEmpty()) {
                cvIcon.isVisible = true
                cvIcon.setOnClickListener {
                    onServiceAboutClickListener.onClickService(Pair(child.first, child.second.password))
                }
            } else {
                cvIcon.isVisible = false
                // Setting an empty listener replaces any listener left on the icon by an earlier
                // bind.
                cvIcon.setOnClickListener { }
            }
        }
    }

    private class ServiceCardSectionAboutServiceHolder(val view: ItemServiceCardSectionAboutServiceBinding) :
        RecyclerView.ViewHolder(view.root) {
        val aboutServiceName = view.aboutServiceItemName
        fun bind(
            child: Pair<String, String>,
            onFeatureOfTheServiceClickListener: OnFeatureOfTheServiceClickListener,
        ) {
            aboutServiceName.text = child.first
            // The whole row is clickable and hands the unchanged name and value pair to the
            // listener.
            view.root.setOnClickListener {
                onFeatureOfTheServiceClickListener.onClick(child)
            }
        }
    }

    private class ServiceCardSectionCompatibilityHolder(view: ItemServiceCardSubsectionCompatibilityBinding) :
        RecyclerView.ViewHolder(view.root) {
        val compatibilityLabel = view.tvServiceCardSubsectionCompatibilityLabel
        val compatibilityItem = view.tvServiceCardCompatibilityItem
        /**
         * The first value of the pair fills the label and the second fills the item text, for both
         * compatibility sections.
         */
        fun bind(child: Pair<String, String>) {
            compatibilityLabel.text = child.first
            compatibilityItem.text = child.second
        }
    }
}
