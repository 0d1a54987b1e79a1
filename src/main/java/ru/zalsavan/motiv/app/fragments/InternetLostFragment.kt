/*
 * Full-screen fragment for the no-connection notice, plus the helper that fills its layout. Both
 * this fragment and NoInternetDialog fill the same NoInternetViewBinding through
 * showConnectionLost, so the two look alike.
 */
package ru.zalsavan.motiv.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.NoInternetViewBinding

/**
 * Full-screen notice that the connection was lost; opened on the back stack, so Back returns to
 * the screen underneath.
 */
class InternetLostFragment : Fragment() {

    private var _binding: NoInternetViewBinding? = null
    /**
     * Throws when used outside the span from onCreateView to onDestroyView, because _binding is
     * null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NoInternetViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.showConnectionLost()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because a fragment on the back stack can outlive its view; keeping the binding
        // would hold on to the destroyed views.
        _binding = null
    }
}

/** The no-internet view's picture and texts, as the lost-connection screen and dialog show them. */
internal fun NoInternetViewBinding.showConnectionLost() {
    // internal: visible only within this module, where NoInternetDialog uses it as well.
    imageView8.setImageResource(R.drawable.ic_offline)
    textView10.setText(R.string.no_internet_text)
    textView13.setText(R.string.internet_connection_lost_error)
}
