/*
 * Shows one FAQ answer through an MVI presenter and reloads it when the connection comes back.
 * onCreate reads the question id from the arguments; each onResume emits it on getAnswerTrigger,
 * and render applies the presenter's AnswerFAQState to the binding. A ConnectivityReceiver is
 * registered with the activity from onCreate to onDestroy. This fragment is its static listener
 * only between onResume and onPause, and each connectivity change goes to the presenter through
 * networkAvailabilityTrigger.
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
import ru.zalsavan.motiv.app.databinding.FragmentAnswerFaqBinding
import ru.zalsavan.motiv.app.presenters.main.AnswerFAQPresenter
import ru.zalsavan.motiv.app.states.main.AnswerFAQState
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.views.main.AnswerFAQView

/**
 * Bundle key under which the question's id is passed.
 */
private const val ARG_QUESTION_ID = "arg_question_id"

/**
 * One FAQ question with its answer, loaded by the question's id.
 */
@AndroidEntryPoint
class AnswerFAQFragment : Hilt_AnswerFAQFragment(), AnswerFAQView,
    ConnectivityReceiver.ConnectivityReceiverListener {

    private var _binding: FragmentAnswerFaqBinding? = null
    private val binding get() = _binding!!

    /**
     * lateinit and created in onCreate, so calling the intent methods before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getAnswerTrigger: PublishSubject<Int>
    private lateinit var networkAvailabilityTrigger: PublishSubject<Boolean>
    /**
     * One receiver per fragment instance, registered in onCreate and unregistered in onDestroy.
     */
    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * onCreate overwrites the default. requireArguments throws if there are no arguments, and a
     * bundle without the key gives 0, so newInstance is the expected way to create the fragment.
     */
    private var questionId = 0

    override fun createPresenter(): AnswerFAQPresenter = AnswerFAQPresenter(requireContext())

    override fun getAnswerIntent(): Observable<Int> = getAnswerTrigger

    override fun checkInternetConnectivityIntent(): Observable<Boolean> = networkAvailabilityTrigger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        questionId = requireArguments().getInt(ARG_QUESTION_ID)
        getAnswerTrigger = PublishSubject.create()
        networkAvailabilityTrigger = PublishSubject.create()
        activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAnswerFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The listener is a single static field, so the fragment claims it on every resume and
        // hands it back through release in onPause.
        ConnectivityReceiver.connectivityReceiverListener = this
        // The answer is requested on every resume, so returning to the screen reloads it.
        getAnswerTrigger.onNext(questionId)
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.release(this)
    }

    override fun render(state: AnswerFAQState) {
        when (state) {
            is AnswerFAQState.Loading -> {
                binding.noInternetView.root.visibility = View.GONE
                binding.pgData.visibility = View.VISIBLE
            }
            is AnswerFAQState.QuestionsLoaded -> {
                binding.pgData.visibility = View.GONE
                binding.tvQuestion.text = state.questionText
                binding.tvAnswer.text = state.answerText
            }
            is AnswerFAQState.ShowErrorMessage -> {
                binding.pgData.visibility = View.GONE
                // The positive button's handler is empty; pressing it only closes the alert.
                MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                    .setMessage(state.message)
                    .setPositiveButton("OK") { _, _ -> }
                    .create().show()
            }
            is AnswerFAQState.InternetState -> {
                binding.pgData.visibility = View.GONE
                // When the connection returns, the no-internet view is hidden and the answer is
                // requested again. When the connection drops, that view is shown over the last
                // content.
                if (state.active) {
                    binding.noInternetView.root.visibility = View.GONE
                    getAnswerTrigger.onNext(questionId)
                } else {
                    binding.noInternetView.root.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Forwards each receiver callback to the presenter; it arrives only while this fragment is
        // the registered listener.
        networkAvailabilityTrigger.onNext(isConnected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in onCreate, so the receiver lives exactly as long as this
        // fragment instance.
        activity?.unregisterReceiver(connectivityReceiver)
    }

    companion object {
        @JvmStatic
        fun newInstance(questionId: Int): AnswerFAQFragment = AnswerFAQFragment().apply {
            // The id travels in the arguments bundle, so it survives fragment recreation and is
            // read back in onCreate.
            arguments = Bundle().apply { putInt(ARG_QUESTION_ID, questionId) }
        }
    }
}
