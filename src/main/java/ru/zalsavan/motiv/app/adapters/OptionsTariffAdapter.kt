/*
 * Binds tariff options into cards with a name, a short description, a price, a nested promotion
 * list, app icons and an on/off toggle. setData replaces the list and setEnabled sets one flag for
 * the whole list, and both redraw every row. bind combines that flag with each option's own state
 * to dim the text and lock the toggle. Toggle changes and taps on the more link go to the listener
 * passed in, which is also handed to each row's promotion adapter.
 */
package ru.zalsavan.motiv.app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ServicesNewMyTariffBinding
import ru.zalsavan.motiv.app.listeners.OnClickOptionListener
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity
import ru.zalsavan.motiv.app.utils.margin

class OptionsTariffAdapter(
    private val listener: OnClickOptionListener,
) : RecyclerView.Adapter<OptionsTariffAdapter.OptionsTariffViewHolder>() {
    private val optionsOwnTariffV4: MutableList<OptionsEntity> = mutableListOf()

    /**
     * List-wide switch: when false, every row's text is drawn at half opacity and no toggle can be
     * turned, whatever the option allows.
     */
    private var isEnabled: Boolean = true

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
        notifyDataSetChanged()
    }

    fun setData(optionsOwnTariffV4: List<OptionsEntity>) {
        this.optionsOwnTariffV4.clear()
        this.optionsOwnTariffV4.addAll(optionsOwnTariffV4)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionsTariffViewHolder(
            ServicesNewMyTariffBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )

    override fun onBindViewHolder(holder: OptionsTariffViewHolder, position: Int) {
        // isLast compares the item with the list's last element by equality, not by index, and
        // picks the bottom margin in bind.
        holder.bind(
            option = optionsOwnTariffV4[position],
            isLast = optionsOwnTariffV4[position] == optionsOwnTariffV4.last(),
            isEnabled = isEnabled,
        )
    }

    override fun getItemCount(): Int = optionsOwnTariffV4.size

    class OptionsTariffViewHolder(
        item: ServicesNewMyTariffBinding,
        private val listener: OnClickOptionListener,
    ) : RecyclerView.ViewHolder(item.root) {

        private val tvName = item.tvName
        private val tvDescription = item.tvDescription
        private val tvPriceDiscount = item.tvPriceDiscount
        private val tvPrice = item.tvPrice
        private val tvMore = item.tvMore
        private val toggle = item.toggle
        private val rvPromo = item.rvPromo
        private val root = item.root

        private val llContainerSocial = item.llContainerSocial
        /**
         * Maps each app key to its icon so that visibleSocials can show only the keys it is given.
         */
        private val socials = listOf<Pair<String, View>>(
            FACEBOOK to item.ivFacebook,
            VK to item.ivVk,
            INSTAGRAM to item.ivInstagram,
            YOUTUBE to item.ivYoutube,
            TWITTER to item.ivTwitter,
            OK to item.ivOk,
            IVI to item.ivIvi,
            RUTUBE to item.ivRutube,
            MY_WORLD to item.ivMyWorld,
            LIVE_JOURNAL to item.ivLiveJournal,
            MOTIV_TV to item.ivMotivTv,
            START to item.ivStart,
        )

        @SuppressLint("SetTextI18n")
        fun bind(
            option: OptionsEntity,
            isLast: Boolean,
            isEnabled: Boolean,
        ) {

            visibleSocialIcon(option)
            tvName.text = option.name
            tvDescription.text = option.shortDescription
            tvDescription.alpha = if (isEnabled) 1f else 0.5f
            // The listener is cleared first so that restoring the checked state of a recycled row
            // does not report a click.
            toggle.setOnCheckedChangeListener(null)
            // A forced option (forced == 1) is shown checked with its toggle locked, even when
            // isChecked is false.
            toggle.isChecked = option.isChecked || option.forced == 1
            // The toggle can be turned only when the option is enabled, the whole list is enabled
            // and the option is not forced.
            toggle.isEnabled = option.enable && isEnabled && option.forced != 1
            when {
                // Only a regular price: for example, price 300 with an empty unit uses the monthly
                // cost string resource, and otherwise prints "300" followed by the unit.
                option.price != null && option.priceDiscount == null -> {
                    tvPriceDiscount.visibility = GONE
                    tvPrice.visibility = VISIBLE
                    tvPrice.text = if (option.unit.isNullOrEmpty()) {
                        tvPrice.context
                            .getString(R.string.cost_in_month_new_my_tariff, option.price.toString())
                    } else {
                        "${option.price} ${option.unit}"
                    }
                }
                // Both prices: tvPrice shows priceDiscount and tvPriceDiscount shows the regular
                // price with a prefix. For example, price 300, priceDiscount 200 and a promotion
                // with savePrice give "Далее 300" above "200"; without savePrice the prefix is
                // "Вместо".
                option.price != null && option.priceDiscount != null -> {
                    tvPriceDiscount.visibility = VISIBLE
                    tvPrice.visibility = VISIBLE

                    val haveSavePrice = option.promotion.any { it.savePrice }
                    // This overrides the VISIBLE set just above, so when both prices are equal
                    // only tvPrice remains.
                    tvPriceDiscount.visibility =
                        if (option.price != option.priceDiscount) VISIBLE else GONE

                    tvPriceDiscount.text =
                        if (haveSavePrice && (option.price != option.priceDiscount)) {
                            "Далее ${option.price} ${option.unit}"
                        } else {
                            "Вместо ${option.price} ${option.unit}"
                        }
                    tvPrice.text = if (option.unit.isNullOrEmpty()) {
                        tvPrice.context
                            .getString(
                                R.string.cost_in_month_new_my_tariff,
                                option.priceDiscount.toString()
                            )
                    } else {
                        "${option.priceDiscount} ${option.unit}"
                    }
                }
                else -> {
                    // Reached when price is null, even if priceDiscount is set; both price views
                    // are hidden.
                    tvPriceDiscount.visibility = GONE
                    tvPrice.visibility = GONE
                }
            }
            tvPrice.alpha = if (isEnabled) 1f else 0.5f
            tvPriceDiscount.alpha = if (isEnabled) 1f else 0.5f
            rvPromo.visibility = if (option.promotion.isEmpty()) GONE else VISIBLE
            // A new promotion adapter is created on every bind, with the same listener and the
            // list-wide flag.
            rvPromo.adapter = PromoTariffAdapter(listener, option.promotion).apply {
                setEnabled(isEnabled)
            }
            // Блокируем переключатель до обработки нажатия
            toggle.setOnCheckedChangeListener { _, isChecked ->
                toggle.isEnabled = false
                // The toggle stays disabled after a click; within this class, only a later bind,
                // such as after setData or setEnabled, sets isEnabled again.
                listener.onClickOption(isChecked, option)
            }
            tvMore.setOnClickListener {
                listener.onClickMore(option)
            }
            // The last row gets a bottom margin of 20 and the others 12.
            if (isLast) {
                root.margin(bottom = 20f)
            } else {
                root.margin(bottom = 12f)
            }
        }

        /**
         * Отобразить информацию о приложении в опции
         */
        private fun visibleSocialIcon(option: OptionsEntity) = when (option.type) {
            "YOUTUBE_UNLIM" -> visibleSocials(arrayOf(YOUTUBE, RUTUBE))
            "SOCIAL_UNLIM" -> visibleSocials(arrayOf(VK, OK, MY_WORLD, LIVE_JOURNAL))
            "IVI" -> visibleSocials(arrayOf(IVI))
            "START" -> visibleSocials(arrayOf(START))
            "MOTIV_TV" -> visibleSocials(arrayOf(MOTIV_TV))
            else -> {
                // Option types with no mapping hide every icon and the whole icon row.
                socials.forEach { (_, icon) -> icon.visibility = GONE }
                llContainerSocial.visibility = GONE
            }
        }

        /**
         * Отобразить информацию о приложении в опции
         */
        private fun visibleSocials(social: Array<String>, visibleAll: Boolean = false) {
            // An icon is visible when its key is in social or visibleAll is true; for example,
            // SOCIAL_UNLIM shows four of the twelve icons.
            socials.forEach { (socialName, icon) ->
                icon.visibility = if (social.contains(socialName) || visibleAll) VISIBLE else GONE
            }
            llContainerSocial.visibility = VISIBLE
        }

        /**
         * These keys pair each icon in socials with the arrays chosen in visibleSocialIcon.
         */
        private companion object {
            // Все доступные ID для опций
            const val FACEBOOK = "FACEBOOK"
            const val INSTAGRAM = "INSTAGRAM"
            const val TWITTER = "TWITTER"
            const val OK = "OK"
            const val MY_WORLD = "MY_WORLD"
            const val IVI = "IVI"
            const val YOUTUBE = "YOUTUBE"
            const val RUTUBE = "RUTUBE"
            const val VK = "VK"
            const val LIVE_JOURNAL = "LIVE_JOURNAL"
            const val MOTIV_TV = "MOTIV_TV"
            const val START = "START"
        }
    }
}
