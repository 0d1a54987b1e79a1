/*
 * Shows a cost breakdown in a RecyclerView. The list mixes date header strings and operation rows
 * in one list. setData flattens the model's operations into that list through getData and attaches
 * a matching entry from the shared services list to each operation. It also keeps unfiltered
 * copies, which filter restores before narrowing by category and by month and then pruning headers
 * left with no operations. Whether an entry is a String picks the header or the operation holder,
 * and operation holders forward their tariff and service button clicks to this adapter's
 * callbacks.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.CostsDateItemBinding
import ru.zalsavan.motiv.app.databinding.CostsOperationsListItemBinding
import ru.zalsavan.motiv.app.models.main.ServicesListShow
import ru.zalsavan.motiv.app.models.main.costsDetalization.CategoryDetalization
import ru.zalsavan.motiv.app.models.main.costsDetalization.CostsDetalizationModel
import ru.zalsavan.motiv.app.models.main.costsDetalization.OperationDetalization
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.utils.TimeUtils
import ru.zalsavan.motiv.app.utils.trimZeroAfterDecimal

class OperationsCostAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the list actually shown. Every String is a date header, and every other entry is
     * cast to OperationDetalization, so each header must come before the operations of its day.
     */
    var data: MutableList<Any> = mutableListOf()
    var categories: MutableList<CategoryDetalization> = mutableListOf()
    /**
     * These unfiltered copies are filled only by setData. filter copies them back into data and
     * categories at the start of every call, so successive filters never stack.
     */
    var originalData: MutableList<Any> = mutableListOf()
    var originalCategories: MutableList<CategoryDetalization> = mutableListOf()
    private val DATE_TYPE = 1
    private val OPERATIONS_TYPE = 2
    private var permissionGranted = false
    private var costsDetalizationModel: CostsDetalizationModel? = null
    /**
     * These callbacks are read when a click happens, through the wrappers installed in
     * onBindViewHolder, so reassigning them after binding still takes effect.
     */
    var aboutTariffClick: ((String) -> Unit) = {}
    var aboutServicesClick: ((ServicesListShow) -> Unit) = {}
    var upVisible: ((Boolean) -> Unit) = {}

    companion object {
        /**
         * This list is shared by every adapter instance and read only in getData, so it must be
         * filled before setData for operations to get a service attached.
         */
        var services = listOf<ServicesListShow>()
    }


    fun setData(costsDetalizationModel: CostsDetalizationModel, permissionGranted: Boolean) {
        data.clear()
        categories.clear()
        originalData.clear()
        originalCategories.clear()
        data.addAll(getData(costsDetalizationModel))
        categories.addAll(costsDetalizationModel.categories)
        // getData runs a second time here. Both lists hold the same operation objects, and this
        // run repeats the same service lookup on them.
        originalData.addAll(getData(costsDetalizationModel))
        originalCategories.addAll(costsDetalizationModel.categories)
        // The flag is read when view holders are created, not when they are bound.
        this.permissionGranted = permissionGranted
        this.costsDetalizationModel = costsDetalizationModel
        notifyDataSetChanged()
    }


    /**
     * A null argument skips that filter. An empty category list keeps every operation.
     */
    fun filter(checkedCats: List<Int>?, currentMonth: Int?) {
        data.clear()
        data.addAll(originalData)
        categories.clear()
        categories.addAll(originalCategories)
        if (checkedCats != null) {
            var falseExit = false
            if (checkedCats.isEmpty()) {
                data.clear()
                data.addAll(originalData)
                categories.clear()
                categories.addAll(originalCategories)
            } else {
                // Each pass ends with posForRemove at the last operation whose category is not
                // checked, because return@forEachIndexed only skips to the next element. Passes
                // repeat until none is found, and headers are never removed here.
                while (!falseExit) {
                    var posForRemove = -1
                    data.forEachIndexed { index, any ->
                        if (any !is String) {
                            if (!checkedCats.contains((any as OperationDetalization).category_id)) {
                                posForRemove = index
                                return@forEachIndexed
                            }
                        }

                    }
                    if (posForRemove >= 0) {
                        data.removeAt(posForRemove)
                    } else {
                        falseExit = true
                    }
                }
            }
        }

        if (currentMonth != null) {
            var falseExit = false

            while (!falseExit) {
                var posForRemove = -1
                // Works like the category pass, removing one operation per pass whose month from
                // TimeUtils.getMonthFromDate differs from currentMonth.
                data.forEachIndexed { index, any ->
                    if (any !is String) {
                        if (TimeUtils.getMonthFromDate((any as OperationDetalization).date) != currentMonth) {
                            posForRemove = index
                            return@forEachIndexed
                        }
                    }
                }
                if (posForRemove >= 0) {
                    data.removeAt(posForRemove)
                } else {
                    falseExit = true
                }
            }
        }
        // Drop date headers that are left without operations
        var falseExit = false
        // Each pass removes at most one useless header and restarts. For example, [H1, H2, op, H3]
        // loses H1 first, then the trailing H3, leaving [H2, op], and the next pass finds nothing
        // and ends.
        while (!falseExit) {
            // With one item or none there is no pair to compare, so the list is emptied. The range
            // below is then empty, so the loop ends.
            if (data.size <= 1) {
                data.clear()
                falseExit = true
            }
            val lastPairIndex = data.size - 2
            for (i in 0..lastPairIndex) {
                // A header followed directly by another header has no operations of its own.
                if (data[i] is String && data[i + 1] is String) {
                    data.removeAt(i)
                    break
                }
                // Only on the last pair: a header at the very end has nothing after it.
                if (i == data.size - 2 && data[i + 1] is String) {
                    data.removeAt(i + 1)
                    break
                }
                // The last pair was reached with no removal, so the list is settled.
                if (i == data.size - 2) {
                    falseExit = true
                }
            }
        }
        this.notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DATE_TYPE) {
            val binding = CostsDateItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            DateCostsViewHolder(binding)

        } else {
            val binding = CostsOperationsListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The permission flag is fixed in the holder when it is created.
            OperationsCostsViewHolder(binding, permissionGranted)
        }
    }


    override fun getItemCount(): Int {
        return data.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position) == DATE_TYPE) {
            (holder as DateCostsViewHolder).bind(data[position] as String)
        } else {
            (holder as OperationsCostsViewHolder).bind(data[position] as OperationDetalization, categories)
            // These wrappers are set on every bind so a recycled holder forwards clicks to this
            // adapter's current callbacks.
            holder.aboutTariffClick = {
                aboutTariffClick(it)
            }
            holder.aboutServiceClick = {
                aboutServicesClick(it)
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a String is treated as an operation.
        return if (data[position] is String) DATE_TYPE else OPERATIONS_TYPE
    }


    class DateCostsViewHolder(val view: CostsDateItemBinding) : RecyclerView.ViewHolder(view.root) {
        private val tvCostsDate = view.tvCostsDate


        fun bind(date: String) {
            tvCostsDate.text = date
        }
    }

    private fun getData(costsDetalizationModel: CostsDetalizationModel): List<Any> {
        val list: ArrayList<Any> = arrayListOf()
        var currentDate = ""
        costsDetalizationModel.operations.forEach {
            // A date that changeFormat cannot convert becomes an empty string. Because currentDate
            // starts empty, such operations before any dated one get no header.
            var nextDate =
                TimeUtils.changeFormat(it.date, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy") ?: ""
            // A header is added only when the day changes from the previous operation, so grouping
            // relies on operations arriving ordered by day. Two operations on one day and one on
            // the next give header, op, op, header, op.
            if (currentDate != nextDate) {
                currentDate = nextDate
                // currentDate keeps the formatted date, not the replacement label, so later
                // operations of today still compare equal.
                nextDate = if (TimeUtils.itTodayDay(nextDate)) {
                    "сегодня"
                } else {
                    nextDate
                }
                list.add(nextDate)
            }
            // Picks the first service whose id contains the service_id text, ignoring case. A null
            // id never matches, and no match sets service to null.
            it.service = services.find { pair ->
                pair.id?.contains(
                    it.service_id.toString(),
                    true
                ) ?: false
            }

            list.add(it)
        }
        return list
    }

    class OperationsCostsViewHolder(
        val view: CostsOperationsListItemBinding,
        val permissionGranted: Boolean
    ) : RecyclerView.ViewHolder(view.root) {
        private val tvCostsOperationName = view.tvCostsOperationName
        private val colorCircleOperation = view.colorCircleOperation
        private val icon_operation_costs = view.iconOperationCosts
        private val tvDescriptionOperationCosts = view.tvDescriptionOperationCosts
        private val tvSumOperation = view.tvSumOperation
        private val aboutTariff = view.cvAboutTariff
        private val aboutService = view.cvAboutService
        var aboutTariffClick: ((String) -> Unit) = {}
        var aboutServiceClick: ((ServicesListShow) -> Unit) = {}

        fun bind(operation: OperationDetalization, categories: List<CategoryDetalization>) {
            // Category ids outside 1–11 fall back to whiteTwo below.
            val colors = mapOf(
                1 to R.color.color_category1,
                2 to R.color.color_category2,
                3 to R.color.color_category3,
                4 to R.color.color_category4,
                5 to R.color.color_category5,
                6 to R.color.color_category6,
                7 to R.color.color_category7,
                8 to R.color.color_category8,
                9 to R.color.color_category9,
                10 to R.color.color_category10,
                11 to R.color.color_category11
            )

            // A contact name is looked up only when permission is granted.
            val number = if (permissionGranted)
                StringUtils.getContactName(operation.number, view.root.context) else null
            // With no number, the row shows the category name, which is null if the id is unknown.
            // Otherwise it shows the contact name, then a reformatted or raw number.
            tvCostsOperationName.text = if (operation.number.isNullOrEmpty()) {
                categories.find {
                    it.id == operation.category_id
                }?.name
            } else {
                number
                    ?: if (operation.number!![0] == '8' && operation.number!!.length == 11) {
                        TextConverter().getFormattedPhone(operation.number!!.substring(1))
                    } else operation.number
            }

            val color = colors[operation.category_id] ?: R.color.whiteTwo

            val drawable =
                ContextCompat.getDrawable(view.root.context, R.drawable.red_circle)
            // setTint is applied to a mutated wrapper, and that wrapper is the one set on the view.
            val newDrawable = DrawableCompat.wrap(drawable!!).mutate()
            DrawableCompat.setTint(
                newDrawable,
                ContextCompat.getColor(view.root.context, color)
            )
            colorCircleOperation.setImageDrawable(newDrawable)

            // Order matters: redirect is matched on direction alone after the two call cases, so
            // any type with direction "redirect" gets that icon.
            val icon = when {
                operation.type == "call" && operation.direction == "in" -> {
                    R.drawable.ic_incoming_call
                }
                operation.type == "call" && operation.direction == "out" -> {
                    R.drawable.ic_outcoming_call
                }
                operation.direction == "redirect" -> {
                    R.drawable.ic_redirect_call
                }
                operation.type == "sms" && operation.direction == "in" -> {
                    R.drawable.ic_incoming_sms
                }

                operation.type == "sms" && operation.direction == "out" -> {
                    R.drawable.ic_outcoming_sms
                }
                operation.type == "data" && operation.direction == "in" -> {
                    R.drawable.ic_incoming_internet
                }

                operation.type == "data" && operation.direction == "out" -> {
                    R.drawable.ic_outcoming_internet
                }
                operation.type == "non" -> {
                    R.drawable.ic_operation_type_non
                }

                else -> {
                    null
                }
            }
            // Visibility is set in both branches so a recycled view does not keep a previous row's
            // icon.
            if (icon != null) {
                icon_operation_costs.visibility = View.VISIBLE
                icon_operation_costs.setImageResource(icon)
            } else {
                icon_operation_costs.visibility = View.GONE
            }
            // With no name, the row shows the operation's time. Calls add " - " and the duration
            // from secondsToString, with null treated as 0, and data adds the converted value and
            // unit.
            tvDescriptionOperationCosts.text = if (operation.name.isNullOrEmpty()) {
                "${TimeUtils.changeFormat(
                    operation.date,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "HH:mm"
                )}${
                    when (operation.type) {
                        "call" -> {
                            " - ${TimeUtils.secondsToString(operation.duration?.toLong() ?: 0)}"
                        }
                        "data" -> {
                            with(StringUtils.byteConverter(operation.duration)) {
                                " - $value$unit"
                            }
                        }
                        else -> {
                            ""
                        }
                    }
                }"
            } else {
                // Category 3 names other than "Свой тариф" are wrapped in the tariff label.
                if (operation.name!="Свой тариф" && operation.category_id==3)"Тариф «${operation.name}»" else
                operation.name
            }

            // The price's text is passed through trimZeroAfterDecimal, and the rub_value string is
            // appended.
            tvSumOperation.text =
                "${operation.price.toString().trimZeroAfterDecimal()}${
                    view.root.resources.getString(R.string.rub_value)
                }"

            // The tariff button shows only for category 3. The service button also needs a service
            // matched in getData.
            aboutTariff.visibility = if (operation.category_id == 3){
                View.VISIBLE
            } else View.GONE
            aboutService.visibility = if (operation.category_id == 6 && operation.service != null) {
                View.VISIBLE
            } else View.GONE

            // Listeners are replaced on every bind so they capture this row's operation rather
            // than one from an earlier bind.
            aboutTariff.setOnClickListener {
                // The tariff button is shown only for category 3. It passes the name only when
                // that operation's name is not null.
                operation.name?.let { name ->
                    aboutTariffClick(name)
                }
            }
            aboutService.setOnClickListener {
                operation.service?.let { service ->
                    aboutServiceClick(service)
                }
            }
        }
    }

}
