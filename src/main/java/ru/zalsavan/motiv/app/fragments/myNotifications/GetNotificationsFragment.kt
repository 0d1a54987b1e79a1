/*
 * Shows the subscribers whose notifications the user already receives, read from a
 * MyNotificationsResponse in the fragment arguments. newInstance serializes the response under
 * "mynoti", and onViewCreated reads it back. It then shows either the empty panel or the
 * RecyclerView, depending on acceptor, and gives acceptor to GetNotificationsAdapter. The
 * adapter's replenishListener opens PaymentFragment in R.id.container. onResume resets the
 * activity's custom bar on every return to the foreground.
 */
package ru.zalsavan.motiv.app.fragments.myNotifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.GetNotificationsAdapter
import ru.zalsavan.motiv.app.databinding.FragmentGetNotificationsBinding
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.models.MyNotificationsResponse
import ru.zalsavan.motiv.app.payments.PaymentFragment
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.utils.PreferenceHelper

class GetNotificationsFragment : Fragment() {

    private lateinit var binding: FragmentGetNotificationsBinding
    /**
     * Set only from the arguments in onViewCreated; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var myNoti: MyNotificationsResponse

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGetNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.llEmpty.visibility = View.VISIBLE
        var userNumber: String? = null

        val authPref = PreferenceHelper.customPrefs(requireContext(), "AUTH_PREFS")
        // For the main account the number comes from the saved auth preferences; otherwise it
        // comes from the session's selected number.
        if (SessionManager.isMainAccountSelected(requireContext())) {
            userNumber = authPref.getString("phone number", null)
        } else
            userNumber = SessionManager.selectedPhoneNumber

        // Only the last ten characters of the number follow the +7 prefix, so "79001234567" yields
        // "+79001234567"; a null number is printed as "null".
        binding.tvNoAbon.text =
            "Хотите получать уведомления от других абонентов? Попросите их набрать команду *108*208*+7${userNumber?.takeLast(10)}# вызов или подключить сервис в Мобильном приложении"

        arguments?.let {
            it.run {


                myNoti = getSerializable("mynoti") as MyNotificationsResponse
            }
        }


        // isNullOrEmpty treats a missing list and an empty list the same way, and in both branches
        // the progress indicator is hidden.
        if (myNoti.acceptor.isNullOrEmpty()) {
            binding.progress.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
            binding.rvNumbers.visibility = View.GONE
        } else {
            binding.progress.visibility = View.GONE
            binding.llEmpty.visibility = View.GONE
            binding.rvNumbers.visibility = View.VISIBLE
        }


        val myAdapter = GetNotificationsAdapter(myNoti.acceptor)
        binding.rvNumbers.apply {
            adapter = myAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Each replenish tap replaces this screen with a payment screen added to the back stack
        // under "payment", so Back returns here.
        myAdapter.replenishListener = {
            val paymentFragment = PaymentFragment.newInstance(it)
            requireActivity().supportFragmentManager.beginTransaction()
                .addToBackStack("payment")
                .replace(R.id.container, paymentFragment, paymentFragment.javaClass.simpleName)
                .commit()
        }
    }





    override fun onResume() {
        super.onResume()
        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.already_receive_notifications),
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
            true
        )
        super.onResume()
    }

    companion object {

        fun newInstance(myNotificationsResponse: MyNotificationsResponse) =
            GetNotificationsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "mynoti",
                        myNotificationsResponse
                    )
                }
            }
    }
}
