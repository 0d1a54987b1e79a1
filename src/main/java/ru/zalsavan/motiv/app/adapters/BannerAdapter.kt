/*
 * Shows banner images in a looping list and turns a banner tap into a link for the caller's
 * callback. Images load through Glide with center-crop and rounded corners. On tap, banners
 * flagged as loyalty, exchange or stat get a link with an encrypted token built from the selected
 * phone number and the current time; other banners pass their link unchanged. Every tap also
 * reports an analytics event. The banners list must not be empty, because first() and last() throw
 * at construction.
 */
package ru.zalsavan.motiv.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.yandex.metrica.YandexMetrica
import java.net.URLEncoder
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.db.entities.MediaEntity
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.utils.CipherUtils
import ru.zalsavan.motiv.app.utils.PreferenceHelper.customPrefs

class BannerAdapter(
    val ctx: Context,
    banners: List<MediaEntity>,
    private val onBannerClickListener: (String, isSti: Boolean, isPlainLink: Boolean) -> Unit
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    // The last and first banners are duplicated at the edges for endless scrolling
    private val infiniteBanners: List<MediaEntity> = listOf(banners.last()) + banners + listOf(
        banners.first()
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.banner_item, parent, false)
        // Overrides whatever width the inflated layout gives, so each banner spans the full width
        // of its parent.
        view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = infiniteBanners[position]
        val radius = ctx.resources.getDimensionPixelSize(R.dimen.card_radius_8)
        // Cancels any load still pending on a recycled view, so the previous banner's image cannot
        // land on this one.
        Glide.with(ctx).clear(holder.img)
        Glide.with(ctx)
            .load(banner.path)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
            .into(holder.img)
        holder.itemView.setOnClickListener {
            if (banner.link != null) {
                val prefs = ctx.customPrefs("AUTH_PREFS")
                // The main account's number comes from the saved auth preferences; otherwise the
                // number currently selected in the session is used.
                val selectedNumber = if (SessionManager.isMainAccountSelected(ctx)) {
                    prefs.getString("phone number", null)
                } else {
                    SessionManager.selectedPhoneNumber
                }
                val link: String
                var isPlainLink = true
                var isSti = false
                // Loyalty or exchange is checked first, so a banner that is also marked isStat
                // gets this branch and isSti stays false.
                if (banner.isLoyalty == true || banner.isObmen == true) {
                    // The plaintext is the number, a dash and Unix seconds; for example, 1234567
                    // ms gives "N-1234". A token therefore changes every second.
                    val token = CipherUtils.encrypt(
                        "$selectedNumber-${System.currentTimeMillis() / 1000L}",
                        "CIPHER_KEY_PLACEHOLDER",
                        "CIPHER_KEY_PLACEHOLDER"
                    )
                    // The token is URL-encoded so that characters with special meaning in a query
                    // string survive in the parameter.
                    link =
                        "${banner.link}/?token=${URLEncoder.encode(token, "utf-8")}&utm_source=mp&utm_medium=banner&utm_campaign=gb&erid=25H8d7vbP8sNHmDxGW1qVi"
                    isPlainLink = false
                } else if (banner.isStat == true) {
                    val token = CipherUtils.encrypt(
                        "$selectedNumber-${System.currentTimeMillis() / 1000L}",
                        "CIPHER_KEY_PLACEHOLDER",
                        "CIPHER_KEY_PLACEHOLDER"
                    )
                    link =
                        "${banner.link}/?token=${URLEncoder.encode(token, "utf-8")}&erid=Y1jgkD79W16oooYnbT9kR2XF1H5q"
                    isPlainLink = false
                    isSti = true
                } else {
                    link = banner.link ?: ""
                }
                onBannerClickListener(link, isSti, isPlainLink)
            }
            // Runs for every tap, including banners without a link, which otherwise do nothing.
            shareBannerEvents(banner)
        }
    }

    private fun shareBannerEvents(banner: MediaEntity) {
        val bannerName = banner.bannerName
        YandexMetrica.reportEvent(
            "Баннер",
            mapOf("Название" to if (banner.id == 5668235) "ГМД (Где Мои Дети)" else bannerName)
        )
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.imgBanner)
    }

    /**
     * This is always two more than the number of banners passed in, because of the duplicated
     * edges.
     */
    override fun getItemCount(): Int = infiniteBanners.size
}
