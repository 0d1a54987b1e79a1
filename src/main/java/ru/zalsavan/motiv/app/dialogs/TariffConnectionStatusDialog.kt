/*
 * Shows the outcome of connecting a tariff. newInstance packs status, description and type into
 * the arguments, onCreateView reads them back into the lateinit fields, and onViewCreated uses the
 * type to pick the picture, the button margin, the texts and what the button does. An error dialog
 * closes itself and then calls the listener's exit. Any type other than DIALOG_TYPE_ERROR clears
 * the activity's back stack, puts MainPageFragment into R.id.container and selects the home item
 * of the bottom navigation. The binding exists only from onCreateView until onDestroyView.
 */
package ru.zalsavan.motiv.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.DialogTariffConnectionStatusBinding
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.utils.margin

/**
 * Dialog to show status of tariff connection
 */

class TariffConnectionStatusDialog() :
    DialogFragment() {

    /**
     * Handed on by newInstance. A dialog that the system recreates has none, and closes itself.
     */
    lateinit var listener: OnTariffConnectionStatusDialogListener

    /**
     * newInstance calls this constructor, but the system recreates fragments through the
     * no-argument one, which leaves listener unset.
     */
    constructor(listener: OnTariffConnectionStatusDialogListener) : this() {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::listener.isInitialized) dismiss()
    }

    private var _binding: DialogTariffConnectionStatusBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws, because _binding is null
     * then.
     */
    private val binding get() = _binding!!
    /**
     * These are filled from the arguments in onCreateView, which runs before onViewCreated reads
     * them.
     */
    private lateinit var status: String
    private lateinit var description: String
    private lateinit var type: String

    companion object {
        /**
         * The field type is compared with these two strings; a type matching neither gets the
         * approving picture and the unformatted status.
         */
        const val DIALOG_TYPE_SUCCESSFUL = "DIALOG_TYPE_SUCCESSFUL"
        const val DIALOG_TYPE_ERROR = "DIALOG_TYPE_ERROR"

        fun newInstance(
            listener: OnTariffConnectionStatusDialogListener,
            status: String,
            description: String = "",
            type: String
        ): TariffConnectionStatusDialog {
            // The listener goes through the constructor because it cannot go into a Bundle, while
            // the texts go into the arguments so a recreated instance still has them.
            val dialog = TariffConnectionStatusDialog(listener)
            val bundle = Bundle().apply {
                putString("status", status)
                putString("description", description)
                putString("type", type)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogTariffConnectionStatusBinding.inflate(inflater, container, false)
        arguments?.let { args ->
            status = args.getString("status", "")
            description = args.getString("description", "")
            type = args.getString("type", "")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.image.setImageResource(
            if (type == DIALOG_TYPE_ERROR) R.drawable.corgi_sad else
                R.drawable.corgi_approves
        )

        // The error layout gets a larger top margin on the button, 49 against 21.
        if (type == DIALOG_TYPE_ERROR) {
            binding.complete.margin(top = 49f)
        } else {
            binding.complete.margin(top = 21f)
        }

        // Only DIALOG_TYPE_SUCCESSFUL puts status into the tariff_successfully_connected format;
        // every other type shows status as given.
        binding.tvStatus.text = if (type == DIALOG_TYPE_SUCCESSFUL) {
            String.format(getString(R.string.tariff_successfully_connected), status)
        } else status

        // The text is always formatted, but an empty description, which is the default in
        // newInstance, hides the view with GONE.
        binding.tvDescription.text =
            String.format(getString(R.string.description_every_month), description)
        binding.tvDescription.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE

        binding.complete.apply {
            text = if (type == DIALOG_TYPE_ERROR) context.getString(R.string.accessibly_your_tariff_new_my_tariff)
            else context.getString(R.string.excellent_tariff_new_my_tariff)
        }

        binding.complete.setOnClickListener {
            if (type == DIALOG_TYPE_ERROR) {
                // The dialog is dismissed before exit is called on the listener.
                dismiss()
                listener.exit()
            } else {
                val mainPageFragment = MainPageFragment()
                val fragmentManager = activity?.supportFragmentManager
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so
                // MainPageFragment becomes the bottom screen and Back does not return to the
                // screens that were there before.
                fragmentManager?.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                fragmentManager?.beginTransaction()?.apply {
                    replace(
                        R.id.container,
                        mainPageFragment,
                        mainPageFragment.javaClass.simpleName
                    )
                    commit()
                }
                // Setting selectedItemId keeps the bottom navigation in step with the page just
                // shown, and it also goes through the view's item-selected listener if one is set.
                requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId =
                    R.id.navigation_home
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog object can outlive its view, so the binding is dropped here.
        _binding = null
    }

    interface OnTariffConnectionStatusDialogListener {
        fun exit()
    }
}
