/*
 * Lists FAQ categories with their questions and opens the answer screen for a tapped question,
 * with loading driven by FAQPresenter through Mosby MVI intents. Two publish subjects, created in
 * onCreate, carry a load request and connection reports. The load request fires on every resume
 * and again whenever the presenter reports the connection back. Render switches among progress,
 * the list, an error dialog and the no-internet view. The receiver stays registered from onCreate
 * to onDestroy, and this fragment listens only while resumed.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.ExpandableFAQAdapter
import ru.zalsavan.motiv.app.databinding.FragmentFaqBinding
import ru.zalsavan.motiv.app.presenters.main.FAQPresenter
import ru.zalsavan.motiv.app.states.main.FAQState
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.views.main.FAQView

/**
 * Questions and answers: the FAQ categories as an expandable list; a question opens its answer
 * (AnswerFAQFragment) over this screen.
 */
@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment(), FAQView, ConnectivityReceiver.ConnectivityReceiverListener {

    private var _binding: FragmentFaqBinding? = null
    private val binding get() = _binding!!

    /**
     * lateinit: reading either intent before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var getFAQTrigger: PublishSubject<Int>
    private lateinit var networkAvailabilityTrigger: PublishSubject<Boolean>
    /**
     * Created with the fragment rather than the view, so loaded questions stay in the adapter
     * across onDestroyView and a return from the answer screen.
     */
    private val adapter = ExpandableFAQAdapter()
    private val connectivityReceiver = ConnectivityReceiver()

    override fun createPresenter(): FAQPresenter = FAQPresenter(requireContext())

    override fun getFAQIntent(): Observable<Int> = getFAQTrigger

    override fun checkInternetConnectivityIntent(): Observable<Boolean> = networkAvailabilityTrigger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getFAQTrigger = PublishSubject.create()
        networkAvailabilityTrigger = PublishSubject.create()
        activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCategoryQuestions.setAdapter(adapter)
        // The adapter child at the clicked group and child positions supplies the question id;
        // returning true marks the click as handled.
        binding.rvCategoryQuestions.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            openAnswer(adapter.getChild(groupPosition, childPosition).question_id)
            true
        }
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        // Requested on every resume, so coming back from an answer reloads the list; as a
        // PublishSubject it reaches only a presenter that is already subscribed.
        getFAQTrigger.onNext(1)
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.release(this)
    }

    private fun openAnswer(questionId: Int) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            // The back-stack entry lets Back pop the answer and bring this list back, and onResume
            // then requests the questions again.
            addToBackStack("answer_faq")
            replace(R.id.container, AnswerFAQFragment.newInstance(questionId), "answer_faq")
            commit()
        }
    }

    override fun render(state: FAQState) {
        when (state) {
            is FAQState.Loading -> {
                binding.noInternetView.root.visibility = View.GONE
                binding.pgData.visibility = View.VISIBLE
            }
            is FAQState.QuestionsLoaded -> {
                binding.pgData.visibility = View.GONE
                binding.rvCategoryQuestions.visibility = View.VISIBLE
                adapter.setData(state.faq)
            }
            is FAQState.ShowErrorMessage -> {
                binding.pgData.visibility = View.GONE
                // Only the progress bar is hidden; the list keeps whatever it last showed.
                MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                    .setMessage(state.message)
                    .setPositiveButton("OK") { _, _ -> }
                    .create().show()
            }
            is FAQState.InternetState -> {
                binding.pgData.visibility = View.GONE
                if (state.active) {
                    binding.noInternetView.root.visibility = View.GONE
                    binding.rvCategoryQuestions.visibility = View.VISIBLE
                    // Reconnecting requests the questions again, so a list that failed while
                    // offline refills without any user action.
                    getFAQTrigger.onNext(1)
                } else {
                    binding.rvCategoryQuestions.visibility = View.GONE
                    binding.noInternetView.root.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Every report is forwarded unfiltered, including the first one after the listener is set,
        // so an online report also triggers a reload through render.
        networkAvailabilityTrigger.onNext(isConnected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(connectivityReceiver)
    }

    companion object {
        @JvmStatic
        fun newInstance(): FaqFragment = FaqFragment()
    }
}
