/*
 * Renders a mixed list of section headers, ordinary numbers and city numbers in a RecyclerView,
 * with a separate row layout for each kind. ListAdapter compares submitted lists through
 * DiffCallback, getItemViewType picks a layout, onCreateViewHolder inflates its binding, and
 * onBindViewHolder calls the holder's bind and then restyles the collapsed row. Each number row
 * switches between a collapsed summary and an expanded card by flipping isExpand on the item
 * object itself, so that state lives in the list data and is restored whenever the row is bound
 * again. Clicks leave the adapter through the three constructor callbacks, or open payment and
 * hint screens through the hosting FragmentActivity's fragment manager.
 */
package ru.zalsavan.motiv.app.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.AdditionalNumberHeaderItemBinding
import ru.zalsavan.motiv.app.databinding.AdditionalNumberItemBinding
import ru.zalsavan.motiv.app.databinding.CityNumberItemBinding
import ru.zalsavan.motiv.app.dialogs.AboutOptionLeftoversOnTrips
import ru.zalsavan.motiv.app.extensions.getOnlyDigitsFromPhoneNumber
import ru.zalsavan.motiv.app.models.RoamingType
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumberInfo
import ru.zalsavan.motiv.app.models.main.additionalNumbers.Blocked
import ru.zalsavan.motiv.app.models.main.additionalNumbers.NumberInfoViewType
import ru.zalsavan.motiv.app.payments.PaymentFragment
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.utils.TimeUtils

/**
 * ctx is used for fonts and dimensions in onBindViewHolder and is handed to each bind; bind casts
 * it to FragmentActivity when opening screens, so it must be an activity context. onItemClicked
 * receives an item's error message, blocked info and number, and the other two callbacks receive
 * digits-only phone numbers.
 */
class ExpandableAdditionalNumbersAdapter(
    private val ctx: Context,
    private val onItemClicked: (errorMsg: String?, blocked: Blocked?, phoneNumber: String?) -> Unit,
    private val onDeleteButtonClicked: (phoneNumber: String) -> Unit,
    private val onSwitchAccountButtonClicked: (phoneNumber: String) -> Unit
) : ListAdapter<NumberInfoViewType, RecyclerView.ViewHolder>(
    DiffCallback
) {

    //    A ViewHolder describes an item view and metadata about its place within the RecyclerView.
    class AdditionalNumberViewHolder(private val view: AdditionalNumberItemBinding) :
        RecyclerView.ViewHolder(view.root) {

        /**
         * The public fields are also written by onBindViewHolder after bind returns; the private
         * ones are used only inside bind.
         */
        val categoryView = view.categoryView
        val additionalNumberCard = view.additionalNumberCard
        val tvNumber = view.categoryName
        val tvAddContactName = view.tvAddContactName
        private val tvTariffName = view.tvTariffName
        private val tvAbonNumber = view.tvAbonNumber
        private val tvAbonBalance = view.tvAbonBalance
        private val tvLeftoversFromTrips = view.tvLeftoversFromTrips
        private val btnHint = view.btnHint
        private val tvChargeDate = view.tvChargeDate
        val tvContactName = view.tvContactName
        val ivNumberAlert = view.ivNumberAlert
        val ivNumberAlertExtended = view.ivNumberAlertExtended
        val tvReplenishAlert = view.tvReplenishAlert
        val rvAdditionalNumberOptions = view.rvAdditionalNumberOptions
        val tvNoPackages: TextView = view.tvNoPackages
        val tv_replenish: TextView = view.tvReplenish
        val tvBlocked: TextView = view.tvBlocked
        val tvCityNumber: TextView = view.tvAdditionalCityNumber
        val ivDelete: ImageView = view.ivDelete
        val buttonLogIn: LinearLayout = view.llLogInToAccount
        val buttonLogInExpanded: LinearLayout = view.llLogInToAccountExpanded

        /**
         * Sets every view on every call, including listeners, because recycled holders keep the
         * state of the item they showed before. The order matters: tvAbonNumber must get its text
         * before the delete listener captures its digits further down.
         */
        fun bind(
            additionalNumberInfo: AdditionalNumberInfo,
            context: Context,
            onClickListener: (errorMsg: String?, blocked: Blocked?, phoneNumber: String?) -> Unit,
            onDeleteButtonClicked: (phoneNumber: String) -> Unit,
            onSwitchAccountButtonClicked: (phoneNumber: String) -> Unit
        ) {
            /**
             * Отображение краткого описания номера в соответствии с его isExpanded состоянием
             */
            if (additionalNumberInfo.isExpand) {
                categoryView.visibility = View.GONE
                additionalNumberCard.visibility = View.VISIBLE
            } else {
                categoryView.visibility = View.VISIBLE
                additionalNumberCard.visibility = View.GONE
            }

            // Rows that carry an error message or blocked info never expand; the click is passed
            // to the callback instead. Other rows swap the two views directly and then flip
            // isExpand, so the next bind shows the same state without a notify call.
            view.root.setOnClickListener {
                if (additionalNumberInfo.errorMessage != null || additionalNumberInfo.blocked != null) {
                    onClickListener(additionalNumberInfo.errorMessage, additionalNumberInfo.blocked, additionalNumberInfo.number)
                } else {
                    if (!additionalNumberInfo.isExpand) {
                        categoryView.visibility = View.GONE
                        additionalNumberCard.visibility = View.VISIBLE
                    } else {
                        categoryView.visibility = View.VISIBLE
                        additionalNumberCard.visibility = View.GONE
                    }
                    additionalNumberInfo.isExpand = !additionalNumberInfo.isExpand
                }
            }

            // Both fonts may be null if the resource cannot be loaded, in which case the
            // assignments below fall back to the default typeface.
            val singleTypeFace: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_bold)
            val bookTypeFace: Typeface? = ResourcesCompat.getFont(context, R.font.roboto)

            // With a contact name, the name becomes the bold 16sp line and the number drops to
            // regular 14sp gray; without one, the number takes the bold 16sp black style. Both
            // branches set every style because the holder may be reused for a row of the other
            // kind.
            if (!additionalNumberInfo.contactName.isNullOrEmpty()) {
                tvAddContactName.visibility = View.VISIBLE
                tvAddContactName.text = additionalNumberInfo.contactName
                tvAbonNumber.typeface = bookTypeFace
                tvAddContactName.typeface = singleTypeFace
                tvAbonNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tvAddContactName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                tvAbonNumber.setTextAppearance(R.style.Motiv_TextView_Gray)
            } else {
                tvAddContactName.visibility = View.GONE
                tvAbonNumber.typeface = singleTypeFace
                tvAbonNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                tvAbonNumber.setTextAppearance(R.style.Motiv_TextView_TextBlack)
            }

            // Opens payment for this row's own number, replacing the fragment in R.id.container
            // and adding it to the back stack so Back returns to this list.
            tv_replenish.setOnClickListener {
                val fragment = PaymentFragment.newInstance(additionalNumberInfo.number)
                val fragmentTransaction = (context as FragmentActivity).supportFragmentManager.beginTransaction()
                fragmentTransaction.addToBackStack("payment")
                fragmentTransaction.replace(R.id.container, fragment, fragment.javaClass.simpleName)
                fragmentTransaction.commit()
            }

            // The leftovers label appears only for the national roaming type, and the hint button
            // only when a description exists; when it does not, the previous click listener is
            // left attached but the button is hidden.
            tvLeftoversFromTrips.isVisible = additionalNumberInfo.roamingType == RoamingType.NATIONAL.codeName
            btnHint.isVisible = additionalNumberInfo.roamingDescription != null
            additionalNumberInfo.roamingDescription?.let { description ->
                btnHint.setOnClickListener {
                    val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                    AboutOptionLeftoversOnTrips.newInstance(description).show(
                        supportFragmentManager,
                        "AboutOptionAdditionalNumberBottomSheet"
                    )
                }
            }

            /*
            Если в абоненке имеется дата списания абонентской платы,
            то отображаем значки уведомления о неоходимости пополнить баланс
            */
            if (additionalNumberInfo.tariff?.charge_date != null) {
                // The pattern gives midnight of the charge day in the device time zone; a value
                // that does not match it makes parse throw.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd")
                val date = inputFormat.parse(additionalNumberInfo.tariff?.charge_date)
                val diff = date.time - Date().time
                // The millisecond difference is a Long divided by 86,400,000 and truncated toward
                // zero, so a charge 3 days 20 hours away gives 3, and a date already passed gives
                // zero or a negative number, which also satisfies the seven-day check.
                val daysLeft: Int = (diff / (1000 * 60 * 60 * 24)).toInt()

                val serviceCost = additionalNumberInfo.tariff?.abon_discount ?: (additionalNumberInfo.tariff?.abon ?: "0")
                // Shows the alerts only when the charge is at most 7 days away and the balance
                // does not cover the fee, e.g. balance 150 against a fee of "200" five days ahead.
                // A null balance makes the let yield null, so the comparison with true fails and
                // the alerts stay hidden.
                if (daysLeft <= 7 && additionalNumberInfo.balance?.value?.let { it <= serviceCost.toDouble() } == true) {
                    ivNumberAlert.visibility = View.VISIBLE
                    ivNumberAlertExtended.visibility = View.VISIBLE
                    tvReplenishAlert.visibility = View.VISIBLE
                } else {
                    ivNumberAlert.visibility = View.GONE
                    ivNumberAlertExtended.visibility = View.GONE
                    tvReplenishAlert.visibility = View.GONE
                }
            } else {
                ivNumberAlert.visibility = View.GONE
                ivNumberAlertExtended.visibility = View.GONE
                tvReplenishAlert.visibility = View.GONE
            }

            tvNumber.text = TextConverter().getFormattedPhone(additionalNumberInfo.number)

            val tariffName = additionalNumberInfo.tariff?.name ?: ""
            // Wraps the tariff name in the label and guillemets; with no tariff the quotes are
            // left empty.
            val tariffNameWrap = "Тариф «$tariffName»"
            tvTariffName?.text = tariffNameWrap

            val balance = additionalNumberInfo.balance?.value

            val rootContext = view.root.context
            val ruble = rootContext?.resources?.getString(R.string.rub_value)
            val balanceWrap = "$balance $ruble"
            tvAbonBalance?.text = balanceWrap

            tvAbonNumber?.text = TextConverter().getFormattedPhone(additionalNumberInfo.number)
            // The charge line shows the formatted debit date followed by the discounted fee if
            // present, else the full fee, else nothing.
            if (additionalNumberInfo.tariff?.charge_date == null) {
                tvChargeDate.visibility = View.GONE
            } else {
                tvChargeDate.visibility = View.VISIBLE
                tvChargeDate?.let {
                    var chargeDateText = TimeUtils.debitDate(additionalNumberInfo.tariff?.charge_date)

                    val debitSum = if (additionalNumberInfo.tariff?.abon_discount != null) {
                        " ${additionalNumberInfo.tariff?.abon_discount} рублей"
                    } else if (additionalNumberInfo.tariff?.abon != null) {
                        " ${additionalNumberInfo.tariff?.abon} рублей"
                    } else {
                        ""
                    }
                    chargeDateText = "$chargeDateText$debitSum"
                    tvChargeDate.text = chargeDateText
                }
            }
            // A fresh options adapter and two-column vertical grid are attached on each bind, so
            // the nested list never shows options left over from a recycled row.
            val adapter = AdditionalNumberOptionsAdapter()
            rvAdditionalNumberOptions.layoutManager =
                GridLayoutManager(view.root.context, 2, GridLayoutManager.VERTICAL, false)
            rvAdditionalNumberOptions.adapter = adapter
            adapter.setData(
                additionalNumberInfo.createAdditionalNumberOptionsList(view.root.context)
            )

            // The label and the formatted number go into one SpannableStringBuilder so part of the
            // text can be bold. The span starts right after the label and covers the space plus
            // cityNumberText.length characters; e.g. a 5-character label and a 16-character number
            // give the range 5 to 22.
            if (!additionalNumberInfo.cityNumber.isNullOrEmpty()) {
                val cityNumberText = TextConverter().getFormattedPhone(additionalNumberInfo.cityNumber)
                val title = context.getString(R.string.additional_city_number_label)
                val cityNumberTitle = context.getString(R.string.additional_city_number_value)
                val builder = SpannableStringBuilder()
                val boldStyle = StyleSpan(Typeface.BOLD)
                builder.apply {
                    append(title)
                    append(" " + String.format(cityNumberTitle, cityNumberText))
                    setSpan(boldStyle, title.length, title.length + cityNumberText.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                tvCityNumber.visibility = View.VISIBLE
                tvCityNumber.text = builder
            } else {
                tvCityNumber.visibility = View.GONE
            }

            // The delete icon depends on the item's isDelete flag. The digits are taken from the
            // formatted number text set above and are fixed when the listener is created.
            ivDelete.visibility = if (additionalNumberInfo.isDelete) View.VISIBLE else View.GONE
            val phoneNumber = tvAbonNumber.text.toString().getOnlyDigitsFromPhoneNumber()
            ivDelete.setOnClickListener {
                onDeleteButtonClicked(phoneNumber)
            }
            // Both log-in buttons read the number text at click time, so they pass whatever number
            // the holder is showing then.
            buttonLogIn.setOnClickListener {
                onSwitchAccountButtonClicked(tvAbonNumber.text.toString().getOnlyDigitsFromPhoneNumber())
            }
            buttonLogInExpanded.setOnClickListener {
                onSwitchAccountButtonClicked(tvAbonNumber.text.toString().getOnlyDigitsFromPhoneNumber())
            }
        }
    }

    /**
     * Shows only the header string of a NumberInfoHeader item.
     */
    class HeaderAdditionalNumberViewHolder(view: AdditionalNumberHeaderItemBinding) :
        RecyclerView.ViewHolder(view.root) {
        private val tvHeader = view.tvHeader

        fun bind(numberInfoHeader: NumberInfoViewType.NumberInfoHeader) {
            tvHeader.text = numberInfoHeader.header
        }
    }

    /**
     * Row for items with a city name. Like the other number row it has a collapsed view and an
     * expanded card; the public fields are also changed by onBindViewHolder.
     */
    class CityAdditionalNumberViewHolder(private val view: CityNumberItemBinding) :
        RecyclerView.ViewHolder(view.root) {

        val tvCityNumber = view.tvAbonNumber
        val tvCityNumberName = view.tvCityNumberName
        val categoryView = view.categoryView
        val cityNumberCard = view.cityNumberCard
        val tvNumber = view.categoryName
        val tvAddContactName = view.tvAddCityNumberName
        private val tvCityBalance = view.tvCityBalance
        val ivNumberAlert = view.ivNumberAlert
        val ivNumberAlertExtended = view.ivNumberAlertExtended
        val tvReplenish = view.tvReplenish
        val tvInformationLine = view.tvInformationLine
        val tvNumberStatus = view.tvNumberStatus
        val tvCityOfNumber = view.tvCityOfNumber
        val tvServiceCost = view.tvServiceCost

        /**
         * Takes only the item-click callback, since this row has no delete or account-switch
         * buttons.
         */
        fun bind(
            additionalNumberInfo: AdditionalNumberInfo,
            context: Context,
            onClickListener: (errorMsg: String?, blocked: Blocked?, phoneNumber: String?) -> Unit
        ) {
            /**
             * Отображение краткого описания номера в соответствии с его isExpanded состоянием
             */
            if (additionalNumberInfo.isExpand) {
                categoryView.visibility = View.GONE
                cityNumberCard.visibility = View.VISIBLE
            } else {
                categoryView.visibility = View.VISIBLE
                cityNumberCard.visibility = View.GONE
            }

            // Same expand rule as the other number row: error or blocked items call the callback,
            // others swap views and flip isExpand on the item.
            view.root.setOnClickListener {
                if (additionalNumberInfo.errorMessage != null || additionalNumberInfo.blocked != null) {
                    onClickListener(additionalNumberInfo.errorMessage, additionalNumberInfo.blocked, additionalNumberInfo.number)
                } else {
                    if (!additionalNumberInfo.isExpand) {
                        categoryView.visibility = View.GONE
                        cityNumberCard.visibility = View.VISIBLE
                    } else {
                        categoryView.visibility = View.VISIBLE
                        cityNumberCard.visibility = View.GONE
                    }
                    additionalNumberInfo.isExpand = !additionalNumberInfo.isExpand
                }
            }

            // Only the contact-name branch restyles tvCityNumber; the else branch just hides the
            // name and leaves the number's current font and size as they are.
            if (!additionalNumberInfo.contactName.isNullOrEmpty()) {
                tvAddContactName.visibility = View.VISIBLE
                tvAddContactName.text = additionalNumberInfo.contactName
                val singleTypeFace: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_bold)
                tvCityNumber.typeface = Typeface.DEFAULT
                tvAddContactName.typeface = singleTypeFace
                tvCityNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tvAddContactName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            } else {
                tvAddContactName.visibility = View.GONE
            }

            // The payment target is the item's number only when cityName is null; otherwise it is
            // the signed-in account's number, read from AUTH_PREFS when the main account is
            // selected and from SessionManager otherwise, and it may be null.
            tvReplenish.setOnClickListener {
                val phoneNumberPreferences = PreferenceHelper.customPrefs(context, "AUTH_PREFS")
                val phone =
                    if (SessionManager.isMainAccountSelected(context))
                        phoneNumberPreferences.getString("phone number", null) else
                        SessionManager.selectedPhoneNumber

                val showPhoneNumber = if (additionalNumberInfo.cityName == null) additionalNumberInfo.number else phone
                val fragment = PaymentFragment.newInstance(showPhoneNumber)
                val fragmentTransaction = (context as FragmentActivity).supportFragmentManager.beginTransaction()
                fragmentTransaction.addToBackStack("payment")
                fragmentTransaction.replace(R.id.container, fragment, fragment.javaClass.simpleName)
                fragmentTransaction.commit()
            }

            // Same seven-day, low-balance rule as the other row, but this row has no separate
            // replenish alert text to toggle.
            if (additionalNumberInfo.tariff?.charge_date != null) {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd")
                val date = inputFormat.parse(additionalNumberInfo.tariff?.charge_date)
                val diff = date.time - Date().time
                val daysLeft: Int = (diff / (1000 * 60 * 60 * 24)).toInt()

                val serviceCost = additionalNumberInfo.tariff?.abon_discount ?: (additionalNumberInfo.tariff?.abon ?: "0")
                if (daysLeft <= 7 && additionalNumberInfo.balance?.value?.let { it <= serviceCost.toDouble() } == true) {
                    ivNumberAlert.visibility = View.VISIBLE
                    ivNumberAlertExtended.visibility = View.VISIBLE
                } else {
                    ivNumberAlert.visibility = View.GONE
                    ivNumberAlertExtended.visibility = View.GONE
                }
            } else {
                ivNumberAlert.visibility = View.GONE
                ivNumberAlertExtended.visibility = View.GONE
            }

            tvNumber.text = TextConverter().getFormattedPhone(additionalNumberInfo.number)

            val balance = additionalNumberInfo.balance?.value

            val rootContext = view.root.context
            val ruble = rootContext?.resources?.getString(R.string.rub_value)
            val balanceWrap = "$balance $ruble"
            tvCityBalance . text = balanceWrap

            // Status codes 1 and 4 get the active label, color and background, and 3 the suspended
            // ones. Any other code only clears the text, so the color and background from a
            // previously bound row stay on a reused holder.
            when (additionalNumberInfo.numberStatus) {
                1, 4 -> {
                    tvNumberStatus.text = "Активен"
                    tvNumberStatus.setTextColor(ContextCompat.getColor(context, R.color.color_active_status))
                    tvNumberStatus.setBackgroundResource(R.drawable.background_number_status_active)
                }
                3 -> {
                    tvNumberStatus.text = "Приостановлен"
                    tvNumberStatus.setTextColor(ContextCompat.getColor(context, R.color.color_suspended_status))
                    tvNumberStatus.setBackgroundResource(R.drawable.background_number_status_suspended)
                }
                else -> {
                    tvNumberStatus.text = ""
                }
            }

            tvCityNumber.text = TextConverter().getFormattedPhone(additionalNumberInfo.number)
            tvCityOfNumber.text = additionalNumberInfo.cityName
            // The notice line about the unpaid number appears only for status 3 and is hidden for
            // every other code.
            when (additionalNumberInfo.numberStatus) {
                3 -> {
                    tvInformationLine.visibility = View.VISIBLE
                    tvInformationLine.text = "Номер не оплачен и временно не принимает звонки. Спустя 30 дней неоплаты номер будет отключен."
                }
                else -> tvInformationLine.visibility = View.GONE
            }
            // Builds the cost line the same way as the city number line in the other row: label,
            // then the formatted price and unit, with the span placed right after the label for
            // the space plus the price text length.
            val cityPrice = additionalNumberInfo.cityPrice
            val cityUnit = additionalNumberInfo.cityUnit
            val title = context.getString(R.string.service_cost_label)
            val cityNumberTitle = context.getString(R.string.service_cost_value)
            val cityNumberText = "$cityPrice $cityUnit"
            val builder = SpannableStringBuilder()
            val boldStyle = StyleSpan(Typeface.BOLD)
            builder.apply {
                append(title)
                append(" " + String.format(cityNumberTitle, cityNumberText))
                setSpan(boldStyle, title.length, title.length + cityNumberText.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvServiceCost.text = builder
        }
    }

    /**
     * Any view type other than number or city number, including -1, gets the header holder. Each
     * binding is inflated with attachToRoot false because RecyclerView attaches row views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NUMBER -> AdditionalNumberViewHolder(
                AdditionalNumberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_CITY_NUMBER -> CityAdditionalNumberViewHolder(
                CityNumberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> HeaderAdditionalNumberViewHolder(
                AdditionalNumberHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * The companion object is both the diff callback passed to ListAdapter and the holder of the
     * view type constants.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<NumberInfoViewType>() {
        private const val VIEW_TYPE_NUMBER = 0
        private const val VIEW_TYPE_CITY_NUMBER = 1
        private const val VIEW_TYPE_HEADER = 2

        /**
         * Numbers are matched by phone number, so an updated item for the same number is treated
         * as the same row and rebound in place. Headers are matched by equality, and items of
         * different kinds never match.
         */
        override fun areItemsTheSame(oldItem: NumberInfoViewType, newItem: NumberInfoViewType): Boolean {
            return when {
                oldItem is AdditionalNumberInfo && newItem is AdditionalNumberInfo -> {
                    oldItem.number == newItem.number
                }
                oldItem is NumberInfoViewType.NumberInfoHeader && newItem is NumberInfoViewType.NumberInfoHeader -> {
                    oldItem == newItem
                }
                else -> false
            }
        }

        /**
         * Equal contents skip rebinding; items of different kinds are always reported as changed.
         */
        override fun areContentsTheSame(oldItem: NumberInfoViewType, newItem: NumberInfoViewType): Boolean {
            return when {
                oldItem is AdditionalNumberInfo && newItem is AdditionalNumberInfo -> {
                    oldItem == newItem
                }
                oldItem is NumberInfoViewType.NumberInfoHeader && newItem is NumberInfoViewType.NumberInfoHeader -> {
                    oldItem == newItem
                }
                else -> false
            }
        }
    }

    /**
     * A number item with a non-empty cityName uses the city layout, any other number item the
     * ordinary layout, and a header the header layout; anything else gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = getItem(position)
        val availableToSwitchAccount = obj is AdditionalNumberInfo
        return when {
            availableToSwitchAccount && !(obj as AdditionalNumberInfo).cityName.isNullOrEmpty() -> VIEW_TYPE_CITY_NUMBER
            availableToSwitchAccount -> VIEW_TYPE_NUMBER
            obj is NumberInfoViewType.NumberInfoHeader -> VIEW_TYPE_HEADER
            else -> -1
        }
    }

    /**
     * Each branch casts the item to the type that getItemViewType paired with that holder, and
     * runs bind before the extra styling below, so these settings overwrite anything bind set on
     * the same views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (holder is CityAdditionalNumberViewHolder) {
            (currentItem as AdditionalNumberInfo).let {
                holder.bind(it, ctx, onItemClicked)

                if (it.contactName.isNullOrEmpty().not()) {
                    holder.tvCityNumberName.visibility = View.VISIBLE
                    holder.tvCityNumberName.text = it.contactName
                    val singleTypeFace: Typeface? = ResourcesCompat.getFont(ctx, R.font.roboto_bold)
                    holder.tvNumber.typeface = Typeface.DEFAULT
                    holder.tvCityNumberName.typeface = singleTypeFace
                    holder.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    holder.tvCityNumberName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                } else {
                    holder.tvCityNumberName.visibility = View.GONE
                }
                // Anchors the collapsed number to the parent's bottom with a margin_20 bottom
                // margin when there is no contact name, or to the name view with no margin when it
                // is shown. The visibility set just above decides which, and assigning
                // layoutParams again makes the view lay out anew.
                val marginLayoutParams = holder.tvNumber.layoutParams as ConstraintLayout.LayoutParams
                val constraintSet = ConstraintSet()
                constraintSet.clone(holder.categoryView)
                if (holder.tvCityNumberName.visibility == View.GONE) {
                    marginLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
                    marginLayoutParams.bottomMargin =
                        ctx.resources.getDimensionPixelSize(R.dimen.margin_20)
                } else {
                    marginLayoutParams.bottomToBottom = R.id.tvCityNumberName
                    marginLayoutParams.bottomMargin = 0
                }
                holder.tvNumber.layoutParams = marginLayoutParams
            }
        } else if (holder is AdditionalNumberViewHolder) {
            (currentItem as AdditionalNumberInfo).let {
                holder.bind(it, ctx, onItemClicked, onDeleteButtonClicked, onSwitchAccountButtonClicked)

                // This styling targets the collapsed row's number and contact name, while bind
                // styled the expanded card's fields the same way.
                val singleTypeFace: Typeface? = ResourcesCompat.getFont(ctx, R.font.roboto_bold)
                val bookTypeFace: Typeface? = ResourcesCompat.getFont(ctx, R.font.roboto)

                if (it.contactName.isNullOrEmpty().not()) {
                    holder.tvContactName.visibility = View.VISIBLE
                    holder.tvContactName.text = it.contactName
                    holder.tvNumber.typeface = bookTypeFace
                    holder.tvContactName.typeface = singleTypeFace
                    holder.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    holder.tvContactName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    holder.tvNumber.setTextAppearance(R.style.Motiv_TextView_Gray)
                } else {
                    holder.tvContactName.visibility = View.GONE
                    holder.tvNumber.typeface = singleTypeFace
                    holder.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    holder.tvNumber.setTextAppearance(R.style.Motiv_TextView_TextBlack)
                }

                // Status 2 shows the blocked label and hides the options list.
                if (it.numberStatus == 2) {
                    holder.tvBlocked.visibility = View.VISIBLE
                    holder.rvAdditionalNumberOptions.visibility = View.GONE
                } else {
                    holder.tvBlocked.visibility = View.GONE
                    holder.rvAdditionalNumberOptions.visibility = View.VISIBLE
                }

                // Runs after the status check, so its result is the one that stays for the options
                // list: the list is hidden and the empty-state label shown only when options,
                // packages and cost are all null or empty.
                if (it.options.isNullOrEmpty() && it.packages.isNullOrEmpty() && it.cost.isNullOrEmpty()) {
                    holder.rvAdditionalNumberOptions.visibility = View.GONE
                    holder.tvNoPackages.visibility = View.VISIBLE
                } else {
                    holder.rvAdditionalNumberOptions.visibility = View.VISIBLE
                    holder.tvNoPackages.visibility = View.GONE
                }
            }
        } else if (holder is HeaderAdditionalNumberViewHolder) {
            (currentItem as NumberInfoViewType.NumberInfoHeader).let {
                holder.bind(it)
            }
        }
    }
}
