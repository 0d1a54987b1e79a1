/*
 * Shows a block or unblock screen for one phone number described by a SettingsDataModel, and hands
 * confirmation to BlockUnblockDialog. The model arrives through fragment arguments from
 * newInstance, or from saved state after recreation, and is held in data. drawView then builds one
 * of two layouts from statusId. For status 4, the inputs are copied into that same model before
 * the dialog opens. After the dialog closes, a dismiss listener reads result fields on
 * BlockUnblockDialog and shows them as field errors.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import java.util.Calendar
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentBlockUnblockBinding
import ru.zalsavan.motiv.app.dialogs.BlockUnblockDialog
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.main.SettingsDataModel
import ru.zalsavan.motiv.app.utils.TextConverter

class BlockUnblockFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; binding throws a NullPointerException
     * outside that window.
     */
    private var _binding: FragmentBlockUnblockBinding? = null
    private val binding get() = _binding!!

    /**
     * Null if neither the arguments nor saved state held a model; every branch in drawView reads
     * it with safe calls.
     */
    private var data: SettingsDataModel? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlockUnblockBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Saves the current model, including any inputs the unblock button has already copied into it,
     * so they survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ARG_DATA, data)
    }

    /**
     * The title depends only on statusId: 1 gives the blocking title, and any other value, or a
     * null model, gives the unblocking title.
     */
    override fun onResume() {
        super.onResume()

        val title = if (data?.statusId == 1) getString(R.string.blocking_number_text)
            else getString(R.string.unblocking_number_text)

        (requireActivity() as MainPageActivity).setupCustomBar(
            title,
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state takes priority over the arguments, so a recreated screen keeps the edited
        // model rather than the original one. The typed getParcelable overload is used from API
        // 33.
        data = if (savedInstanceState != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                savedInstanceState.getParcelable(ARG_DATA, SettingsDataModel::class.java)
            else
                savedInstanceState.getParcelable(ARG_DATA)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getParcelable(ARG_DATA, SettingsDataModel::class.java)
            else
                requireArguments().getParcelable(ARG_DATA)
        }

        // Runs after both binding and data are set, because drawView reads both.
        drawView()

    }

    @SuppressLint("SetTextI18n")
    private fun drawView(){
        // A null msisdn shows the literal "N/A" instead of a formatted number.
        data?.msisdn?.let { binding.tvPhoneNumber.text = TextConverter().getFormattedPhone(data?.msisdn) } ?: run { binding.tvPhoneNumber.text = "N/A" }

        if (data?.statusId == 1) { // статус блокировки
            binding.tvStatusMainBlock.text = getString(R.string.blocking_number_text)
            binding.tvStatus.text = getString(R.string.active_status_text)
            binding.ivLight.setImageResource(R.drawable.active_circle)
            binding.tvStatusBlock.text = getString(R.string.temporary_blocking_number_text)
            binding.btnBlockUnlock.text = getString(R.string.block_the_number_text)

            binding.btnBlockUnlock.setOnClickListener {
                // The radio button state is passed with the model. The dialog receives this same
                // model object.
                val f = BlockUnblockDialog.newInstance(data!!, binding.btnOnMain.isChecked)
                // Request code 1 identifies this fragment as the target for the dialog's result.
                f.setTargetFragment(this, 1)
                f.show(requireActivity().supportFragmentManager, "settings_fragment")
            }

            // Only the hint text changes here. The selected option reaches the dialog solely
            // through btnOnMain.isChecked when the button is clicked.
            binding.clRadioGroup.setOnCheckedChangeListener { group: RadioGroup, _: Int ->
                if (group.checkedRadioButtonId == R.id.btnAvailable) {
                    binding.tvStatusBlock.text = getString(R.string.temporary_blocking_number_text)
                } else {
                    binding.tvStatusBlock.text = getString(R.string.loss_or_theft_blocking_text)
                }
            }

        } else if (data?.statusId == 4){
            // Status 4 builds the unblock form. Status values other than 1 and 4 leave the layout
            // as inflated, with no click handlers.
            binding.tvStatusMainBlock.text = getString(R.string.unblocking_number_text)
            // Unblocking takes no block type, so the radio group is hidden.
            binding.clRadioGroup.visibility = View.GONE
            binding.tvStatus.text = getString(R.string.suspended_status_text)
            binding.ivLight.setImageResource(R.drawable.inactive_circle)
            binding.tvStatusBlock.text = data?.infoText ?: ""
            binding.btnBlockUnlock.text = getString(R.string.unblock_the_number_text)

            // The model is filled from the visible inputs before validation, so data changes even
            // when validation then fails. In code-word mode only codeWordString is written.
            binding.btnBlockUnlock.setOnClickListener { 
                if (data?.codeword == true){
                    data?.codeWordString = binding.etReason.text.toString()
                } else {
                    data?.series = binding.etSeria.text.toString()
                    data?.number = binding.etPassPortNum.text.toString()
                    data?.date_of = binding.etdateGive.text.toString()
                    data?.date_of_birth = binding.etdateBirth.text.toString()
                }

                // Logs the code-word check and the first two passport checks; the two date fields
                // are left out of this line.
                Log.d("DakeTest", "${data?.codeword == true} && ${binding.etReason.text.toString().isNotEmpty()} (${data?.codeword == false} && ${binding.etSeria.text.toString().isNotEmpty()} && ${binding.etPassPortNum.text.toString().isNotEmpty()}")

                // нужно заполнить либо кодовое слово, либо все паспортные данные
                if (((data?.codeword == true && binding.etReason.text.toString().isNotEmpty()) ||
                            ((data?.codeword != true &&
                                    binding.etSeria.text.toString().isNotEmpty() &&
                                    binding.etPassPortNum.text.toString().isNotEmpty() &&
                                    binding.etdateGive.text.toString().isNotEmpty() &&
                                    binding.etdateBirth.text.toString().isNotEmpty())))
                ){
                    // Reached only with a non-empty code word in code-word mode, or with all four
                    // passport fields filled otherwise. The second argument is always false
                    // because this form has no radio choice.
                    val f = BlockUnblockDialog.newInstance(data!!, false)
                    f.setTargetFragment(this, 1)
                    f.show(requireActivity().supportFragmentManager, "settings_fragment")
                } else {
                    // Each input's error is set or cleared by its own emptiness alone, in either
                    // mode. In code-word mode the hidden passport layouts can therefore get errors
                    // too.
                    if (binding.etReason.text.toString().isEmpty()) {
                        binding.tILCode.error = getString(R.string.enter_code_word_text)
                    } else {
                        binding.tILCode.error = null
                    }
                    if (binding.etSeria.text.toString().isEmpty()) {
                        binding.tILSeria.error = getString(R.string.enter_series_text)
                    } else {
                        binding.tILSeria.error = null
                    }
                    if (binding.etdateBirth.text.toString().isEmpty()) {
                        binding.tILdateBirth.error = getString(R.string.enter_date_of_birth_text)
                    } else {
                        binding.tILdateBirth.error = null
                    }
                    if (binding.etdateGive.text.toString().isEmpty()) {
                        binding.tILdateGive.error = getString(R.string.enter_date_of_issue_text)
                    } else {
                        binding.tILdateGive.error = null
                    }
                    if (binding.etPassPortNum.text.toString().isEmpty()) {
                        binding.tILPassportNum.error = getString(R.string.enter_your_passport_number_text)
                    } else {
                        binding.tILPassportNum.error = null
                    }
                }
            }
            // Only the group that matches codeword is made visible here. The other group keeps
            // whatever visibility the layout gives it.
            if (data?.codeword == true){
                binding.llCodeWord.visibility = View.VISIBLE
            } else {
                binding.llSeria.visibility = View.VISIBLE
                binding.llPassportNum.visibility = View.VISIBLE
                binding.lldateGive.visibility = View.VISIBLE
                binding.llDateBirth.visibility = View.VISIBLE

                // The picker opens on today's date.
                binding.llDateBirth.setOnClickListener {
                    val c = Calendar.getInstance()
                    val mYear = c.get(Calendar.YEAR)
                    val mMonth = c.get(Calendar.MONTH)
                    val mDay = c.get(Calendar.DAY_OF_MONTH)

                    // DatePickerDialog reports a zero-based month, so one is added and single
                    // digits get a leading zero. Month index 2 and day 7 become "-03-07", after
                    // the year.
                    val datePickerDialog = DatePickerDialog(
                        requireContext(),
                        { view, year, monthOfYear, dayOfMonth ->
                            binding.etdateBirth.setText("$year-${if (monthOfYear + 1 < 10) "0${monthOfYear+1}" else monthOfYear+1}-${if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth}")
                        },
                        mYear,
                        mMonth,
                        mDay
                    )
                    datePickerDialog.show()
                }

                // Same picker and yyyy-MM-dd formatting as the birth date, writing into the
                // issue-date field.
                binding.lldateGive.setOnClickListener {
                    val c = Calendar.getInstance()
                    val mYear = c.get(Calendar.YEAR)
                    val mMonth = c.get(Calendar.MONTH)
                    val mDay = c.get(Calendar.DAY_OF_MONTH)

                    val datePickerDialog = DatePickerDialog(
                        requireContext(),
                        { view, year, monthOfYear, dayOfMonth ->
                            binding.etdateGive.setText("$year-${if (monthOfYear + 1 < 10) "0${monthOfYear+1}" else monthOfYear+1}-${if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth}")
                        },
                        mYear,
                        mMonth,
                        mDay
                    )
                    datePickerDialog.show()
                }

                // Taps on the text fields are forwarded to their containers, so tapping the field
                // itself also opens the picker.
                binding.etdateBirth.setOnClickListener { binding.llDateBirth.performClick() }
                binding.etdateGive.setOnClickListener { binding.lldateGive.performClick() }
            }

            // The listener is set through BlockUnblockDialog's companion, not on a dialog
            // instance. It runs after a dismiss and turns the values the dialog left there into
            // field errors.
            BlockUnblockDialog.setOnDismissListener {
                // Any exception thrown while applying these errors is caught and ignored. This
                // includes binding access after the view has been destroyed.
                try {
                    // A positive count shows the remaining attempts, with the noun declined for
                    // that number by TextConverter. A count of zero or less clears the error.
                    if (BlockUnblockDialog.count > 0) {
                        binding.tILCode.error = "Неверное кодовое слово! У вас осталось ${BlockUnblockDialog.count} ${
                            TextConverter().getDeclensionOfAttempt(
                                BlockUnblockDialog.count
                            )
                        }"
                    } else {
                        binding.tILCode.error = null
                    }

                    // Each passport flag that is set shows the single shared message from
                    // BlockUnblockDialog.text on its own field; each flag that is clear removes
                    // that field's error.
                    if (BlockUnblockDialog.series){
                        binding.tILSeria.error = BlockUnblockDialog.text
                    } else {
                        binding.tILSeria.error = null
                    }

                    if (BlockUnblockDialog.date_of){
                        binding.tILdateGive.error = BlockUnblockDialog.text
                    } else {
                        binding.tILdateGive.error = null
                    }

                    if (BlockUnblockDialog.date_of_birth){
                        binding.tILdateBirth.error = BlockUnblockDialog.text
                    } else {
                        binding.tILdateBirth.error = null
                    }

                    if (BlockUnblockDialog.number){
                        binding.tILPassportNum.error = BlockUnblockDialog.text
                    } else {
                        binding.tILPassportNum.error = null
                    }
                } catch (e: Exception){

                }
            }
        }
    }


    companion object {

        /**
         * The same key is used for the arguments bundle and for saved instance state.
         */
        private const val ARG_DATA = "data"

        /**
         * Creates the fragment with the model stored in its arguments, which onViewCreated reads
         * when there is no saved state.
         */
        fun newInstance(data: SettingsDataModel) = BlockUnblockFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_DATA, data)
            }
        }
    }
}
