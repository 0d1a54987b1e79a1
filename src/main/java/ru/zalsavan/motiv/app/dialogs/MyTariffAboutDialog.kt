/*
 * Builds a bottom-sheet description of a tariff from fragment arguments: newInstance packs the
 * data, an optional alternative option and the change flag into a Bundle, and onViewCreated reads
 * them back to fill the views. Only the first tariff of the catalog entry is used, and its
 * attributes are sorted by system_name into the fee, three package rows, a pdf link and a
 * remaining list handed to InfoAdapter. onTariffChange is not part of the arguments, so the opener
 * sets it after creation; in an instance the system recreates it is null and the button only
 * dismisses.
 */
package ru.zalsavan.motiv.app.dialogs

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zalsavan.motiv.app.adapters.InfoAdapter
import ru.zalsavan.motiv.app.databinding.MyTariffAboutDialogBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.models.catalogTariff.AlternativeOption
import ru.zalsavan.motiv.app.models.main.MyTariffAboutData
import ru.zalsavan.motiv.app.utils.StringUtils

/**
 * Bundle keys shared by newInstance, which writes them, and onViewCreated, which reads them.
 */
private const val ARG_ALTERNATIVE_OPTION = "arg_alternative_option"
private const val ARG_DATA = "arg_data"
private const val ARG_TARIFF_CHANGE = "arg_tariff_change"

/**
 * About a tariff: name, fee, package values and the other parameters of its catalog entry. With
 * tariffChange the "Изменить" button is shown and hands the tariff to [onTariffChange].
 */
@AndroidEntryPoint
class MyTariffAboutDialog : Hilt_MyTariffAboutDialog() {

    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    /** Set by the opener; called with the tariff and the chosen option when "Изменить" is pressed. */
    var onTariffChange: ((MyTariffAboutData, AlternativeOption?) -> Unit)? = null

    /**
     * Valid only between onCreateView and onDestroyView; binding throws through !! outside that
     * window.
     */
    private var _binding: MyTariffAboutDialogBinding? = null
    private val binding get() = _binding!!

    companion object {
        fun newInstance(
            data: MyTariffAboutData,
            alternativeOption: AlternativeOption? = null,
            tariffChange: Boolean = false
        ): MyTariffAboutDialog = MyTariffAboutDialog().also {
            // A null alternativeOption is stored as null and read back as null, which makes the
            // catalog fee apply.
            it.arguments = Bundle().apply {
                putParcelable(ARG_DATA, data)
                putParcelable(ARG_ALTERNATIVE_OPTION, alternativeOption)
                putBoolean(ARG_TARIFF_CHANGE, tariffChange)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MyTariffAboutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val args = requireArguments()
        // The data argument is required: requireArguments throws when there are no arguments, and
        // !! throws when the Bundle lacks ARG_DATA.
        val data = BundleCompat.getParcelable(args, ARG_DATA, MyTariffAboutData::class.java)!!
        val option = BundleCompat.getParcelable(args, ARG_ALTERNATIVE_OPTION, AlternativeOption::class.java)
        // If catalogTariff or its tariffs list is null or empty, tariff is null, attributes is
        // empty, every package row is hidden, the list is empty and the pdf button is hidden.
        val tariff = data.catalogTariff?.tariffs?.firstOrNull()
        val attributes = tariff?.attributes.orEmpty()

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvTariffName.text = tariff?.name
        binding.tvTariffNameMini.text = tariff?.name

        // The chosen alternative option fixes the price; otherwise the catalog's fee is shown.
        val fee = option?.optionPrice
            ?: attributes.firstOrNull { it.system_name == "abon" || it.system_name == "subscription_fee" }?.value
        // For example, with no option and an "abon" attribute of value 500, the text is "500"
        // followed by the month interval string.
        binding.tvSubFee.text = "$fee ${StringUtils.getMonthInterval(context)}"
        binding.tvSubFeeDisc.visibility = View.GONE

        // The packages have fields of their own; a package the tariff lacks hides its row.
        val packages = mapOf("data" to binding.addDataView, "min" to binding.addVoiceView, "sms" to binding.addSMSView)
        // Uses the same keys as packages, so getValue in the loop below always finds its text
        // view.
        val texts = mapOf("data" to binding.tvAddData, "min" to binding.tvAddVoice, "sms" to binding.tvAddSMS)
        packages.forEach { (name, row) ->
            val attribute = attributes.firstOrNull { it.system_name == name }
            // For example, a "min" attribute with value 300 and unit "мин" shows "300 мин" in the
            // voice row.
            if (attribute != null) texts.getValue(name).text = "${attribute.value} ${attribute.unit}"
            else row.visibility = View.GONE
        }

        val pdf = attributes.firstOrNull { it.system_name == "pdf" }?.value
        // Anything that is not a package, a fee, the pdf link or alternative_options goes to the
        // info list, in catalog order.
        val others = attributes.filter {
            it.system_name !in packages.keys && it.system_name !in setOf("abon", "subscription_fee", "pdf", "alternative_options")
        }
        binding.infoList.apply {
            adapter = InfoAdapter(requireContext(), others)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // Hidden when there is no pdf attribute, so the click handler below is only reachable when
        // a link exists.
        if (pdf == null) binding.pdfDownload.visibility = View.GONE
        binding.pdfDownload.setOnClickListener {
            // Throws ActivityNotFoundException when no installed app handles the link; the catch
            // shows a snackbar instead of crashing.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pdf)))
            } catch (e: Exception) {
                Snackbar.make(binding.root, "Не удалось открыть файл", Snackbar.LENGTH_SHORT).show()
            }
        }

        // getBoolean defaults to false, so the button stays hidden unless newInstance was called
        // with tariffChange = true.
        binding.btnTariffChange.visibility = if (args.getBoolean(ARG_TARIFF_CHANGE)) View.VISIBLE else View.GONE
        binding.btnTariffChange.setOnClickListener {
            // Passes the same data and option read from the arguments, then closes the sheet.
            onTariffChange?.invoke(data, option)
            dismiss()
        }
    }
}
