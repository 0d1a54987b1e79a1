/*
 * Shows the user's notification summary and opens detail screens from it. On view creation it
 * pushes a value into a subject that the presenter turns into a load, and render draws each
 * resulting state. A MainData state stores the response in myNoti, which the get, send and about
 * buttons pass on to the next fragment. Contact access is checked when the view is created and
 * again on every data render; when access is granted, acceptor entries get names looked up from
 * the phone's contacts.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.hannesdorfmann.mosby3.mvi.MviFragment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentMyNotificationsBinding
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.models.MyNotificationsResponse
import ru.zalsavan.motiv.app.utils.ContactsUtil

class MyNotificationsFragment :
    MviFragment<MyNotificationsView, MyNotificationsPresenter>(),
    MyNotificationsView {

    private lateinit var binding: FragmentMyNotificationsBinding
    /**
     * Created in onCreate rather than with the view. As a BehaviorSubject it replays its latest
     * value to a subscriber that attaches later, so the emission in onViewCreated still reaches
     * the presenter.
     */
    private lateinit var preLoadTrigger: BehaviorSubject<Int>

    /**
     * Last loaded response. It stays null until MainData is rendered, so taps on the buttons
     * before then do nothing.
     */
    private var myNoti: MyNotificationsResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preLoadTrigger = BehaviorSubject.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter ignores the value itself. Each new view emits again, so recreating the
        // view starts another load.
        preLoadTrigger.onNext(1)


        binding.cvGet.setOnClickListener {
            myNoti?.let {
                val fr = GetNotificationsFragment.newInstance(it)
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                // The back stack entry lets Back return to this screen after replace swaps out the
                // container's content.
                ft.addToBackStack("main_page")
                ft.replace(R.id.container, fr, fr.javaClass.simpleName)
                ft.commit()
            }
        }
        binding.cvSend.setOnClickListener {
            myNoti?.let {
                val fr = SendNotificationsFragment.newInstance(it)
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                ft.addToBackStack("main_page")
                ft.replace(R.id.container, fr)
                ft.commit()
            }
        }

        // ActivityCompat delivers the permission result to the activity, not to this fragment.
        if (!checkContactPermission()) requestContactPermission()
    }

    private fun checkContactPermission(): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }
    private fun requestContactPermission() {
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
        ActivityCompat.requestPermissions(requireActivity(), permissions, 0)
    }

    override fun createPresenter(): MyNotificationsPresenter {
        return MyNotificationsPresenter(requireContext())
    }

    override fun preLoadIntent(): Observable<Int> {
        return preLoadTrigger
    }

    override fun render(state: MyNotificationsState) {
        when (state) {
            is MyNotificationsState.Loading -> {
                binding.progress.visibility = View.VISIBLE
            }
            is MyNotificationsState.ShowErrorMessage -> {
                binding.progress.visibility = View.GONE
                binding.nestedScrollView.visibility = View.VISIBLE
                // The dialog is not cancelable, so the only way out is OK, which sends the
                // activity to a new MainPageFragment.
                AlertDialog.Builder(context)
                    .setMessage(Html.fromHtml("<b>${state.message}</b>"))
                    .setPositiveButton("OK") { _, _ ->
                        (requireActivity() as MainPageActivity).openFragment(MainPageFragment())
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            }
            is MyNotificationsState.MainData -> {
                binding.progress.visibility = View.GONE
                binding.nestedScrollView.visibility = View.VISIBLE
                val info = state.info
                myNoti = info
                // Names are resolved only if access is granted at render time. Otherwise access is
                // requested again and the entries keep whatever contact_name they already had.
                if (checkContactPermission()) {
                    for (donor in info.acceptor) {
                        // Each acceptor's donor_number is looked up in contacts, and the result's
                        // text is stored on the shared response object.
                        donor.contact_name = ContactsUtil.getContactName(
                            donor.donor_number, requireContext()
                        ).toString()
                    }
                } else {
                    requestContactPermission()
                }

                binding.btnAbout.visibility = View.VISIBLE
                binding.llButtons.visibility = View.VISIBLE

                // Ignores repeated taps for a second after opening the about screen
                var clicked = false
                binding.btnAbout.setOnClickListener {
                    if (!clicked) {
                        clicked = true
                        myNoti?.let {
                            val fr = MyNotificationsAboutFragment.newInstance(
                                it.notification_list,
                                "\u041c\u043e\u0438 \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f"
                            )
                            val ft = requireActivity().supportFragmentManager.beginTransaction()
                            ft.addToBackStack("my notification fragment")
                            // Uses add rather than replace, so this fragment's view stays
                            // underneath the about screen.
                            ft.add(R.id.container, fr, fr.javaClass.simpleName)
                            ft.commit()
                            // Re-enables the button 1000 ms later on the main thread. Until then,
                            // a second tap is ignored.
                            Handler(Looper.getMainLooper()).postDelayed({
                                clicked = false
                            }, 1000)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.my_notifications), R.color.basic_background_color,
            R.color.primary_text_color, true, R.drawable.ic_arrow_back, true
        )

        super.onResume()
    }
}
