/*
 * Shows a bottom sheet that describes a user-built tariff, using an OwnTariffInfo passed in as
 * Gson JSON in the fragment arguments. newInstance stores the JSON, onAttach reads it back into
 * the lateinit fields, and onViewCreated fills the fee, the extra options, data/minutes/SMS and a
 * list of detail messages, then sets up the buttons. The lateinit fields must be set in onAttach
 * before onViewCreated reads them. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.zalsavan.motiv.app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yandex.metrica.YandexMetrica
import ru.zalsavan.motiv.app.adapters.OwnTariffAboutAdapter
import ru.zalsavan.motiv.app.databinding.OwnTariffAboutDialogBinding
import ru.zalsavan.motiv.app.models.main.ownTariff.DetailsMessageOwnTariff
import ru.zalsavan.motiv.app.models.main.ownTariff.OwnTariffInfo
import ru.zalsavan.motiv.app.utils.DownloadHelper
import ru.zalsavan.motiv.app.utils.MetricUtil
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.utils.TextConverter
import java.lang.reflect.Type

class OwnTariffAboutDialog : BottomSheetDialogFragment() {

    private var _binding: OwnTariffAboutDialogBinding? = null
    /**
     * Non-null accessor for _binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var ownTariffInfo: OwnTariffInfo
    /**
     * Set in onAttach from pdf_file and read by downloadPdf and by the permission result handler.
     */
    private lateinit var PDF_URL: String
    private lateinit var tariffName: String

    companion object {
        fun newInstance(ownTariffInfo: OwnTariffInfo): OwnTariffAboutDialog =
            OwnTariffAboutDialog().also {
                it.arguments = Bundle().apply {
                    // Stored under the key "ownTariffInfo", the same key onAttach reads.
                    putString("ownTariffInfo", Gson().toJson(ownTariffInfo))
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = OwnTariffAboutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this argument the lateinit fields stay unset and onViewCreated throws on first
        // access, so the dialog must be built through newInstance.
        if (arguments?.getString("ownTariffInfo") != null) {
            val type: Type = object : TypeToken<OwnTariffInfo>() {}.type
            ownTariffInfo = Gson().fromJson(arguments?.getString("ownTariffInfo"), type)
            // Falls back to "Свой_тариф" when the constructor has no alias; the name is later
            // passed to DownloadHelper.
            tariffName = ownTariffInfo.constructor.alias ?: "Свой_тариф"
            PDF_URL = ownTariffInfo.pdf_file ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Resets the scroll 50 ms later, after layout, so the expanded sheet opens at the top.
        Handler().postDelayed({ binding.nsvOwnTariffAbout.scrollY = 0 }, 50)

        // Copies the constructor option codes without DATA_UNLIM and SMS_PACK, since those two are
        // shown in the data and SMS rows; remove drops only the first occurrence.
        val optionsList = ArrayList<String>()
        optionsList.addAll(ownTariffInfo.constructor.options.orEmpty())
        optionsList.remove("DATA_UNLIM")
        optionsList.remove("SMS_PACK")

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The discounted layout needs both the percentage and the discounted fee; if either is
        // null the plain fee is shown.
        val isDiscount = ownTariffInfo.discount != null && ownTariffInfo.abon_discount != null
        val per = StringUtils.getMonthInterval(context)

        if (isDiscount) {
            binding.tvSubFeeDisc.visibility = View.VISIBLE
            binding.tvSubFee.text = "${ownTariffInfo.abon_discount} $per"
            val msgPer =
                ownTariffInfo.details_message.find { it.type == "discount_period" }?.value
            val disc =
                "${ownTariffInfo.abon} $per  -${ownTariffInfo.discount}% ${if (msgPer != null) "первые $msgPer" else ""} "
            val discAbon = SpannableString(disc)
            // Strikes through the first 9 characters of the text, which begins with the regular
            // fee and period.
            discAbon.setSpan(
                StrikethroughSpan(), 0, 9, 0
            )
            binding.tvSubFeeDisc.text = discAbon
        } else {
            binding.tvSubFeeDisc.visibility = View.GONE
            binding.tvSubFee.text = "${ownTariffInfo.abon} $per"
        }

        if (optionsList.isNotEmpty()) {
            // Each remaining code becomes the name of the first options entry with the same type;
            // first throws if no entry matches.
            val optionsListName = optionsList.map { option ->
                ownTariffInfo.options.first { it?.type == option }?.name
            }

            // Each name gets a "+ " prefix, e.g. "+ Соцсети", before being joined by
            // TextConverter.
            val optionsListRes = optionsListName.map { "+ $it" }

            binding.tvDescriptionAbon.text = TextConverter().getOwnTariffOptionsName(optionsListRes)
        } else {
            binding.tvDescriptionAbon.visibility = View.GONE
        }

        // With DATA_UNLIM the data row reads "Безлимит" instead of a gigabyte count.
        if (ownTariffInfo.constructor.options?.contains("DATA_UNLIM") == true) {
            binding.tvAddData.text = "Безлимит"
        } else {
            binding.tvAddData.text = "${ownTariffInfo.constructor.data} ГБ"
        }

        binding.tvAddVoice.text = "${ownTariffInfo.constructor.min} мин"

        // The SMS row is shown only when SMS_PACK is among the options; otherwise the whole row is
        // hidden.
        if (ownTariffInfo.constructor.options?.contains("SMS_PACK") == true) {
            binding.tvAddSMS.text = "${ownTariffInfo.constructor.sms_count} СМС"
        } else {
            binding.addSMSView.visibility = View.GONE
        }

        val details = ownTariffInfo.details_message.toMutableList()
        val featuresList = ArrayList<DetailsMessageOwnTariff>()
        // An unlim_social message whose value contains a digit, e.g. "5 приложений", moves from
        // details to featuresList; removeAll drops every message of that type from details.
        if (ownTariffInfo.details_message.any { it.type == "unlim_social" } && (ownTariffInfo.details_message.first { it.type == "unlim_social" }.value).matches(
                Regex(".*\\d.*")
            )
        ) {
            featuresList.add(details.first { it.type == "unlim_social" })
            details.removeAll { it.type == "unlim_social" }
        }
        // The same move applies to unlim_mvoice messages.
        if (ownTariffInfo.details_message.any { it.type == "unlim_mvoice" } && (ownTariffInfo.details_message.first { it.type == "unlim_mvoice" }.value).matches(
                Regex(".*\\d.*")
            )
        ) {
            featuresList.add(details.first { it.type == "unlim_mvoice" })
            details.removeAll { it.type == "unlim_mvoice" }
        }

        // The adapter also gets the undiscounted fee string, even when a discount is shown above.
        val adapter = OwnTariffAboutAdapter(
            details,
            featuresList,
            requireContext(),
            true,
            "${ownTariffInfo.abon} $per"
        )

        binding.infoList.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        binding.pdfDownload.setOnClickListener {
            // The event name depends on where the flow started; in the other case the second
            // argument is a JSON-like string keyed by MetricUtil.changeTariffText.
            if (MetricUtil.isFromMainChangeTariff) {
                YandexMetrica.reportEvent(
                    "Клик Настрой Свой тариф",
                    "Клик скачать подробную инфо о тарифе"
                )
            } else {
                YandexMetrica.reportEvent(
                    "Мой Тариф",
                    "{\"${MetricUtil.changeTariffText}\" : \"Клик скачать подробную инфо о тарифе\"}"
                )
            }
            downloadPdf()
        }

        binding.tvFeaturesConnectionOwnTariff.setOnClickListener {
            if (MetricUtil.isFromMainChangeTariff) {
                YandexMetrica.reportEvent(
                    "Клик Настрой Свой тариф",
                    "Клик особенности подключения к тарифу"
                )
            } else {
                YandexMetrica.reportEvent(
                    "Мой Тариф",
                    "{\"${MetricUtil.changeTariffText}\" : \"Клик особенности подключения к тарифу\"}"
                )
            }
            // Shown through the activity's fragment manager rather than this fragment's child
            // manager.
            FeaturesConnectionOwnTariffDialog.newInstance().show(
                requireActivity().supportFragmentManager,
                "own_tariff_about_dialog"
            )
        }
    }

    /**
     * Opens PDF_URL in another app via ACTION_VIEW; any exception, such as no app able to handle
     * the address, shows a snackbar instead.
     */
    private fun downloadPdf() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(PDF_URL)
            startActivity(intent)
        } catch (e: Exception) {
            Snackbar.make(binding.root, "Не удалось открыть файл", Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handles only the request code that DownloadHelper defines; other codes go no further
        // than the superclass call.
        if (requestCode == DownloadHelper().permissionCode) {

            // An empty result array, as when the request is cancelled, counts as denied and shows
            // the alert.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                val downloadHelper = DownloadHelper()

                downloadHelper.performDownload(PDF_URL, tariffName, requireActivity())

            } else {
                AlertDialog.Builder(context)
                    .setMessage("Вы не дали разрешение, файл не будет скачан.")
                    .setPositiveButton("OK") { dialogInterface, i -> }
                    .create().show()
            }
        }
    }
}
