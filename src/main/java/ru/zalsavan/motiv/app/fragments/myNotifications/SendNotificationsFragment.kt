/*
 * Lets the user turn on, change or turn off a notification service that sends to a phone number
 * and/or an email, starting from a MyNotificationsResponse passed in the arguments. onViewCreated
 * fills the fields and wires the buttons, and clicks push DataPhoneEmail or Int values into
 * PublishSubjects. The presenter reads these subjects through the SendNotificationsView intent
 * methods and answers through render. Turning on and saving both go first through
 * checkDataTrigger; when the presenter reports CheckPhoneAndEmail, render forwards to onTrigger or
 * saveTrigger depending on isSaveSelected, which the clicked button set. The phone field can also
 * be filled from a contact picked in the system contacts app once READ_CONTACTS is granted.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.mosby3.mvi.MviFragment
import io.reactivex.subjects.PublishSubject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentSendNotificationsBinding
import ru.zalsavan.motiv.app.fragments.myNotifications.SendNotificationsState.CheckPhoneAndEmail
import ru.zalsavan.motiv.app.fragments.myNotifications.SendNotificationsState.Loading
import ru.zalsavan.motiv.app.fragments.myNotifications.SendNotificationsState.MainData
import ru.zalsavan.motiv.app.fragments.myNotifications.SendNotificationsState.OffNotificationState
import ru.zalsavan.motiv.app.fragments.myNotifications.SendNotificationsState.OnNotificationState
import ru.zalsavan.motiv.app.fragments.myNotifications.SendNotificationsState.SaveNotificationState
import ru.zalsavan.motiv.app.fragments.myNotifications.SendNotificationsState.ShowErrorMessage
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.models.MyNotificationsResponse
import ru.zalsavan.motiv.app.payments.PaymentFragment
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.utils.PhoneTextWatcher
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.TextConverter

/**
 * Acts as both the Mosby MVI fragment and its own view, so the presenter from createPresenter gets
 * the intent subjects below and calls render on this same instance.
 */
class SendNotificationsFragment : MviFragment<SendNotificationsView, SendNotificationsPresenter>(), SendNotificationsView {

    private lateinit var binding: FragmentSendNotificationsBinding

    /**
     * Assigned from the "mynoti" argument in onViewCreated, and every listener reads
     * notifications, free and donor from it. The fragment therefore needs a
     * MyNotificationsResponse under that key in its arguments, or the first read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myNoti: MyNotificationsResponse

    /**
     * These subjects are what the presenter reads through the intent methods at the end.
     * checkDataTrigger is the shared entry for both turning on and saving.
     */
    private lateinit var checkDataTrigger: PublishSubject<DataPhoneEmail>
    private lateinit var offTrigger: PublishSubject<Int>
    private lateinit var onTrigger: PublishSubject<DataPhoneEmail>
    private lateinit var preLoadTrigger: PublishSubject<Int>
    private lateinit var saveTrigger: PublishSubject<DataPhoneEmail>

    /**
     * Overwritten with the donor's number and email when present. The text watchers compare the
     * fields against these values, so save becomes enabled only after the user changes something.
     */
    private var lastPhone = "HiBeauty"
    private var lastEmail = "HiBeauty"

    /**
     * Set by btnOn (false) and btnSave (true) before validation. render reads it when
     * CheckPhoneAndEmail arrives to choose between onTrigger and saveTrigger, so it must be set
     * before checkDataTrigger emits.
     */
    private var isSaveSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once per fragment instance rather than per view, so the same streams persist
        // across view recreation and exist before any click can emit.
        checkDataTrigger = PublishSubject.create()
        offTrigger = PublishSubject.create()
        onTrigger = PublishSubject.create()
        saveTrigger = PublishSubject.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSendNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this argument myNoti stays unassigned and the next line throws.
        arguments?.let {
            myNoti = it.getSerializable("mynoti") as MyNotificationsResponse
        }

        // The email is written before the email listener is attached below, so this assignment
        // enables no button.
        if (myNoti.donor?.email != null) {
            lastEmail = myNoti.donor!!.email!!
            binding.etEmail.setText(lastEmail)
        }

        // Only a donor whose status_id is 3 gets the extra layout and the replenish button that
        // opens PaymentFragment.
        if (myNoti.donor != null && myNoti.donor!!.status_id == 3) {
            binding.linearLayout.visibility = VISIBLE
            binding.btnReplenish.visibility = VISIBLE
        }

        // The visible buttons depend on whether the service is on. When it is off only btnOn
        // shows; when it is on btnSave and btnOff show. This matches the branches the watchers
        // below take.
        if (!myNoti.notifications) {
            binding.btnOn.visibility = VISIBLE
        } else {
            binding.btnSave.visibility = VISIBLE
            binding.btnOff.visibility = VISIBLE
        }

        // Any phone edit clears the phone error. With the service on, save is enabled and off is
        // disabled only when the field's digits no longer contain lastPhone. Example: with
        // lastPhone 79991234567, deleting the last digit leaves 7999123456, which fails the
        // contains check and enables save. With the service off, every edit enables btnOn. Nothing
        // here disables save again, so the enabled state persists after the first change.
        val watcher = PhoneTextWatcher(binding.etPhone)
        watcher.setOnTextChange {
            binding.layoutTextInputPhone.isErrorEnabled = false
            binding.layoutTextInputPhone.error = null

            if (myNoti.notifications) {
                val converter = TextConverter()
                if (!converter
                        .getOnlyDigits(binding.etPhone.text.toString())
                        .contains(lastPhone)
                ) {
                    binding.btnSave.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.brightOrange))
                    binding.btnSave.isEnabled = true
                    binding.btnOff.isEnabled = false
                    binding.btnOff.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.grey))
                }
            } else {
                binding.btnOn.isEnabled = true
                binding.btnOn.backgroundTintList = ColorStateList.valueOf(
                    resources.getColor(R.color.brightOrange))
            }
        }

        // Follows the same rule as the phone watcher, but compares the whole text exactly against
        // lastEmail instead of checking whether the digits contain the stored value.
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.layoutTextInputEmail.isErrorEnabled = false
                binding.layoutTextInputEmail.error = null

                if (!myNoti.notifications) {
                    binding.btnOn.isEnabled = true
                    binding.btnOn.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.brightOrange))
                } else {
                    if (binding.etEmail.text.toString() != lastEmail) {
                        binding.btnSave.backgroundTintList = ColorStateList.valueOf(
                            resources.getColor(R.color.brightOrange))
                        binding.btnSave.isEnabled = true
                        binding.btnOff.isEnabled = false
                        binding.btnOff.backgroundTintList = ColorStateList.valueOf(
                            resources.getColor(R.color.grey))
                    }
                }

            }
        })
        // The watcher is attached before the donor's number is written at the end of
        // onViewCreated, so that write also passes through it.
        binding.etPhone.addTextChangedListener(watcher)

        // If READ_CONTACTS is already granted the picker opens at once. Otherwise the permission
        // is requested, and onRequestPermissionsResult opens the picker when it is granted.
        binding.ivContact.setOnClickListener {
            if (checkContactPermission()) {
                pickContact()
            } else {
                requestContactPermission()
            }
        }


        // Resets the field to the "+7" prefix rather than emptying it, and puts the cursor after
        // the prefix so typing continues the number.
        binding.ivClear.setOnClickListener {
            binding.etPhone.setText("+7")
            binding.etPhone.requestFocus()
            binding.etPhone.setSelection(binding.etPhone.length())
            val imm: InputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etPhone, InputMethodManager.SHOW_FORCED)
        }

        binding.ivClearEmail.setOnClickListener {
            binding.etEmail.setText("")
            binding.etEmail.requestFocus()
            val imm: InputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }

        // Passes the raw field text to checkDataTrigger. The digits-only form is produced later in
        // render, after the presenter reports both fields as acceptable.
        binding.btnOn.setOnClickListener {
            isSaveSelected = false
            if (checkFilledData()) {
                val phone = binding.etPhone.text.toString()
                val email = binding.etEmail.text.toString()
                checkDataTrigger.onNext(DataPhoneEmail(phone, email))
            }
        }

        // add leaves this fragment in place under the about screen, so back returns to it as it
        // was.
        binding.btnAbout.setOnClickListener {
            val fragment: Fragment = MyNotificationsAboutFragment.newInstance(
                myNoti.notification_list,
                "Отправляю уведомления"
            )

            requireActivity().supportFragmentManager.beginTransaction().apply {
                addToBackStack("send notification fragment")
                add(R.id.container, fragment, fragment.javaClass.simpleName)
                commit()
            }
        }

        binding.btnReplenish.setOnClickListener {
            // Uses the stored "phone number" preference for the main account, otherwise
            // SessionManager.selectedPhoneNumber. The preference lookup gives null when the key is
            // absent, and that null is passed on to PaymentFragment.newInstance unchanged.
            val pref = PreferenceHelper.customPrefs(requireContext(), "AUTH_PREFS")

            val phone = if (SessionManager.isMainAccountSelected(requireContext()))
                pref.getString("phone number", null)
            else
                SessionManager.selectedPhoneNumber

            val fragment = PaymentFragment.newInstance(phone)

            requireActivity().supportFragmentManager.beginTransaction().apply {
                addToBackStack("payment")
                // Unlike the about screen, replace swaps this fragment out; the back stack entry
                // brings it back.
                replace(R.id.container, fragment, fragment.javaClass.simpleName)
                commit()
            }
        }

        // Both branches ask for confirmation and then send the same raw text to checkDataTrigger.
        // When myNoti.free is true, the dialog only adds a warning message.
        binding.btnSave.setOnClickListener {
            isSaveSelected = true
            if (checkFilledData()) {
                if (myNoti.free) {
                    AlertDialog.Builder(context)
                        .setTitle("Вы действительно хотите изменить услугу ?")
                        .setMessage(Html.fromHtml(
                            "<font color=#FA6600>Внимание!</font>" +
                                    " При изменении параметров промо услуга будет отключена"))
                        .setPositiveButton("Да")
                        { dialogInterface: DialogInterface, i: Int ->
                            val phone = binding.etPhone.text.toString()
                            val email = binding.etEmail.text.toString()
                            checkDataTrigger.onNext(DataPhoneEmail(phone, email))
                        }
                        .setNegativeButton("Нет")
                        { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                        }
                        .create()
                        .show()
                } else {
                    AlertDialog.Builder(context)
                        .setTitle("Вы действительно хотите изменить услугу ?")
                        .setPositiveButton("Да")
                        { dialogInterface: DialogInterface, i: Int ->
                            val phone = binding.etPhone.text.toString()
                            val email = binding.etEmail.text.toString()
                            checkDataTrigger.onNext(DataPhoneEmail(phone, email))
                        }
                        .setNegativeButton("Нет")
                        { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                        }
                        .create()
                        .show()
                }
            }
        }

        // Turning off needs no field validation. Confirming emits 1 on offTrigger in both
        // branches, which differ only in the extra warning shown when myNoti.free is true.
        binding.btnOff.setOnClickListener {
            if (myNoti.free) {
                AlertDialog.Builder(context)
                    .setTitle("Вы действительно хотите отключить услугу ?")
                    .setMessage(Html.fromHtml(
                        "<font color=#FA6600>Внимание!</font>" +
                                " При изменении параметров промо услуга будет отключена"))
                    .setPositiveButton("Да") { dialogInterface: DialogInterface, _: Int ->
                        offTrigger.onNext(1)
                    }
                    .setNegativeButton("Нет") { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                    }
                    .create()
                    .show()
            } else {
                AlertDialog.Builder(context)
                    .setTitle("Вы действительно хотите отключить услугу ?")
                    .setPositiveButton("Да") { dialogInterface: DialogInterface, _: Int ->
                        offTrigger.onNext(1)
                    }
                    .setNegativeButton("Нет") { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                    }
                    .create()
                    .show()
            }
        }

        if (myNoti.donor != null) {
            if (myNoti.donor!!.accepter_number != null) {
                lastPhone = myNoti.donor!!.accepter_number!!
                binding.etPhone.setText(lastPhone)
            }
        }
    }

    /**
     * Request code 1 is what onActivityResult matches before reading the picked contact.
     */
    private fun pickContact() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = ContactsContract.Contacts.CONTENT_TYPE
        }
        startActivityForResult(intent, 1)
    }

    private fun checkContactPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Request code 0 is what onRequestPermissionsResult matches.
     */
    private fun requestContactPermission() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.READ_CONTACTS),
            0
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code, an empty result array or a denial shows the snackbar instead of
        // opening the picker.
        if (requestCode == 0 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            pickContact()
        } else {
            val snackbar = Snackbar.make(
                binding.etPhone,
                "Необходимо разрешение на доступ к контактам",
                Snackbar.LENGTH_SHORT
            )
            snackbar.show()
        }
    }

    /**
     * Fails only when the phone is not exactly 18 characters and the email is empty, so either a
     * complete phone or any email text is enough. Example: phone "+7" (2 characters) with email
     * "a@b" passes; phone "+7" with an empty email fails, and both fields show errors. Checking
     * the actual values is left to the presenter's CheckPhoneAndEmail state.
     */
    private fun checkFilledData(): Boolean {
        if ((binding.etPhone.text?.length != 18) && (binding.etEmail.text?.length == 0)
        ) {
            binding.layoutTextInputPhone.isErrorEnabled = true
            binding.layoutTextInputPhone.error =
                "Введите корректный номер телефона или выберите из списка контактов"
            binding.layoutTextInputEmail.isErrorEnabled = true
            binding.layoutTextInputEmail.error = "Введите email"
            return false
        } else {
            binding.layoutTextInputEmail.isErrorEnabled = false
            binding.layoutTextInputPhone.isErrorEnabled = false
            return true
        }
    }

    override fun onResume() {
        super.onResume()
        // The cast requires the host to be MainPageActivity, whose custom bar receives this
        // screen's title, colours and back arrow.
        val activity = requireActivity() as MainPageActivity
        activity.setupCustomBar(
            "Отправляю уведомления",
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
            true
        )
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from pickContact continues. A cancelled picker returns a
        // different result code and changes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val contactUri = data?.data
            if (contactUri != null) {
                val cursor = requireActivity().contentResolver.query(
                    contactUri, null, null, null, null
                )

                // The picked contact row supplies only its id and HAS_PHONE_NUMBER. The number
                // itself is stored in the Phone data table, which is queried next by that id.
                if (cursor != null && cursor.moveToFirst()) {
                    val contactId = cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.Contacts._ID
                        )
                    )
                    val hasPhoneNumber = cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.Contacts.HAS_PHONE_NUMBER
                        )
                    )
                    // HAS_PHONE_NUMBER is read as a string and converted to an Int before
                    // comparing with 1.
                    if (hasPhoneNumber.toInt() == 1) {
                        val phoneCursor = requireActivity().contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(contactId.toString()),
                            null
                        )
                        if (phoneCursor != null) {
                            // Only the contact's first phone row is used. Its raw number goes into
                            // the field, and the phone watcher attached earlier reacts to it.
                            if (phoneCursor.moveToNext()) {
                                val phoneNumber = phoneCursor.getString(
                                    phoneCursor.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    )
                                )
                                binding.etPhone.setText(phoneNumber)
                                binding.layoutTextInputPhone.isErrorEnabled = false
                            }
                        }
                    } else {
                        val snackbar = Snackbar.make(
                            binding.etPhone,
                            "У контакта нет доступных номеров",
                            Snackbar.LENGTH_SHORT
                        )
                        snackbar.show()
                    }
                }
            }
        }
    }

    /**
     * Built from requireContext, so it can only be created while the fragment is attached.
     */
    override fun createPresenter() = SendNotificationsPresenter(requireContext())

    override fun preLoadIntent(): PublishSubject<Int> = preLoadTrigger

    /**
     * Each method returns the subject instance created in onCreate, so every call yields the same
     * stream for that intent.
     */
    override fun checkDataIntent(): PublishSubject<DataPhoneEmail> = checkDataTrigger

    override fun offIntent(): PublishSubject<Int> = offTrigger

    override fun onIntent(): PublishSubject<DataPhoneEmail> = onTrigger

    override fun saveIntent(): PublishSubject<DataPhoneEmail> = saveTrigger


    /**
     * MainData, ShowErrorMessage and CheckPhoneAndEmail hide the progress and show the main
     * layout, and Loading does the reverse. The on, off and save states leave both views as they
     * are and only show a dialog.
     */
    override fun render(state: SendNotificationsState) {
        when (state) {
            is MainData -> {
                binding.progress.visibility = GONE
                binding.llMain.visibility = VISIBLE
            }
            is Loading -> {
                binding.progress.visibility = VISIBLE
                binding.llMain.visibility = GONE
            }
            is ShowErrorMessage -> {
                binding.progress.visibility = GONE
                binding.llMain.visibility = VISIBLE
                // The server message is wrapped in bold HTML. The dialog cannot be cancelled, so
                // the only way out is OK, which returns to the main page.
                AlertDialog.Builder(context)
                    .setMessage(Html.fromHtml(
                        "<b>" + state.message + "</b>"))
                    .setPositiveButton("OK") { dialogInterface: DialogInterface, _: Int ->
                        for (i in 0..parentFragmentManager.backStackEntryCount - 1) {
                            parentFragmentManager.popBackStack()
                        }
                        val activity = requireActivity() as MainPageActivity
                        activity.openFragment(MainPageFragment())
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            }
            is CheckPhoneAndEmail -> {
                binding.progress.visibility = GONE
                binding.llMain.visibility = VISIBLE
                // Each flag sets its own field error, so both errors can show at once.
                if (state.isBadPhone) {
                    binding.layoutTextInputPhone.isErrorEnabled = true
                    binding.layoutTextInputPhone.error =
                        "Введенный номер не принадлежит Мотив." +
                                " Укажите в поле номер Мотив"
                }
                if (state.isBadEmail) {
                    binding.layoutTextInputEmail.isErrorEnabled = true
                    binding.layoutTextInputEmail.error = "Укажите корректный email"
                }
                // When both checks pass, isSaveSelected chooses the follow-up. The phone is sent
                // as digits only when the field has more than 5 characters, otherwise as null, and
                // an empty email becomes null. Example: phone "+7" (2 characters) with email "a@b"
                // sends DataPhoneEmail(null, "a@b").
                if (!state.isBadEmail && !state.isBadPhone && !isSaveSelected) {
                    onTrigger.onNext(
                        DataPhoneEmail(
                            if (binding.etPhone.text.toString().length > 5) {
                                val converter = TextConverter()
                                converter.getOnlyDigits(binding.etPhone.text.toString())
                            } else {
                                null
                            },
                            if (binding.etEmail.text.toString().isEmpty()) {
                                null
                            } else {
                                binding.etEmail.text.toString()
                            }
                        )
                    )
                } else if (!state.isBadEmail && !state.isBadPhone && isSaveSelected) {
                    // Builds the same payload as the branch above, but sends it to saveTrigger
                    // because btnSave started the check.
                    saveTrigger.onNext(
                        DataPhoneEmail(
                            if (binding.etPhone.text.toString().length > 5) {
                                val converter = TextConverter()
                                converter.getOnlyDigits(binding.etPhone.text.toString())
                            } else {
                                null
                            },
                            if (binding.etEmail.text.toString().isEmpty()) {
                                null
                            } else {
                                binding.etEmail.text.toString()
                            }
                        )
                    )
                }
            }

            is OnNotificationState -> {
                // The on, off and save dialogs share the error dialog's exit: clear the back stack
                // and open the main page. Unlike the error dialog, they are cancelable, so
                // dismissing them leaves this screen open.
                AlertDialog.Builder(context)
                    .setTitle("Услуга подключена")
                    .setPositiveButton(
                        "Ok") { dialogInterface: DialogInterface, _: Int ->
                        for (i in 0..parentFragmentManager.backStackEntryCount - 1) {
                            parentFragmentManager.popBackStack()
                        }
                        val activity = requireActivity() as MainPageActivity
                        activity.openFragment(MainPageFragment())
                    }
                    .create()
                    .show()
            }

            is OffNotificationState -> {
                AlertDialog.Builder(context)
                    .setTitle("Услуга отключена")
                    .setPositiveButton("Ok") { dialogInterface: DialogInterface, _: Int ->
                        for (i in 0..parentFragmentManager.backStackEntryCount - 1) {
                            parentFragmentManager.popBackStack()
                        }
                        val activity = requireActivity() as MainPageActivity
                        activity.openFragment(MainPageFragment())
                    }
                    .create()
                    .show()
            }

            is SaveNotificationState -> {
                AlertDialog.Builder(context)
                    .setTitle("Услуга изменена")
                    .setPositiveButton("Ok") { dialogInterface: DialogInterface, i: Int ->
                        for (i in 0..parentFragmentManager.backStackEntryCount - 1) {
                            parentFragmentManager.popBackStack()
                        }
                        val activity = requireActivity() as MainPageActivity
                        activity.openFragment(MainPageFragment())
                    }
                    .create()
                    .show()
            }

            // The presenter never emits it; the screen stays as it is.
            is SendNotificationsState.NoInternetState -> Unit
        }
    }

    companion object {
        /**
         * Stores the response under "mynoti", the key onViewCreated reads back, which satisfies
         * the argument requirement on myNoti.
         */
        fun newInstance(myNotificationsResponse: MyNotificationsResponse): SendNotificationsFragment {
            val args = Bundle()
            val fragment = SendNotificationsFragment()
            args.putSerializable("mynoti", myNotificationsResponse)
            fragment.arguments = args
            return fragment
        }
    }
}
