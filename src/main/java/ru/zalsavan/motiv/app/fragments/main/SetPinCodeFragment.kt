/*
 * Runs a PIN setup screen with four dots, driven by SetPinCodePresenter under Mosby MVI. Keypad
 * taps push digits into newElement and delete taps into deleteElement. preLoadIntent starts with a
 * "preload" value, so the presenter receives it as soon as it subscribes. The presenter answers
 * with SetPinCodeState values. render fills the dots and moves the prompt between entering the
 * current PIN, creating a new one and repeating it. A match ends on the main page, and a mismatch
 * starts creation over. Skip also leaves for the main page.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.mosby3.mvi.MviFragment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentSetPinCodeBinding
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.presenters.main.SetPinCodePresenter
import ru.zalsavan.motiv.app.states.main.SetPinCodeState
import ru.zalsavan.motiv.app.views.main.SetPinCodeView

class SetPinCodeFragment : MviFragment<SetPinCodeView, SetPinCodePresenter>(), SetPinCodeView {

    private var _binding: FragmentSetPinCodeBinding? = null

    /**
     * Emits the digit 0–9 of each keypad tap while the keypad is enabled.
     */
    private lateinit var newElement: PublishSubject<Int>

    /**
     * Emits a fixed string per delete tap; the value carries nothing, since the intent is typed
     * Any.
     */
    private lateinit var deleteElement: PublishSubject<Any>

    /**
     * A BehaviorSubject replays its latest value to a new subscriber, so the presenter gets the
     * "preload" value even if it subscribes after onCreate.
     */
    private lateinit var preLoadIntent: BehaviorSubject<Any>

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subjects exist before the presenter asks for the intents.
        newElement = PublishSubject.create<Int>()
        deleteElement = PublishSubject.create<Any>()
        preLoadIntent = BehaviorSubject.createDefault<Any>("preload")
        // Hides the activity's bottom navigation and action bar while this screen is shown.
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.INVISIBLE
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetPinCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keypad starts enabled. render later turns it off and on again around each stage
        // change.
        enableClickListener(true)
        // Skip leaves for the main page without setting a PIN.
        binding.skip.setOnClickListener {
            startMainPageFragment()
        }
    }

    override fun createPresenter(): SetPinCodePresenter {
        return SetPinCodePresenter(requireContext())
    }

    override fun render(state: SetPinCodeState) {
        when (state) {
            is SetPinCodeState.FirstElementEntered -> {
                // One digit entered: the first dot is filled and the other three are emptied. This
                // also redraws the dots after a delete from two digits.
                binding.linearLayout.pin1.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin2.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
                binding.linearLayout.pin3.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
                binding.linearLayout.pin4.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
            }

            is SetPinCodeState.SecondElementEntered -> {
                // Two digits: the first two dots are filled and the last two emptied.
                binding.linearLayout.pin1.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin2.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin3.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
                binding.linearLayout.pin4.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
            }

            is SetPinCodeState.ThirdElementEntered -> {
                // Three digits: three dots are filled and the fourth emptied.
                binding.linearLayout.pin1.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin2.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin3.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin4.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
            }

            is SetPinCodeState.FirstPinCodeEnter -> {
                // The fourth digit of the first entry. With the keypad off, all dots are filled,
                // then repeatPinCodeState switches the prompt to "repeat" and clears the dots
                // before the keypad is turned on again.
                enableClickListener(false)
                binding.linearLayout.pin1.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin2.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin3.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin4.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                repeatPinCodeState()
                enableClickListener(true)
            }
            is SetPinCodeState.SecondPinCodeEnter -> {
                // The fourth digit of the repeat entry. arePinCodeTheSame decides between success
                // and starting over.
                enableClickListener(false)
                binding.linearLayout.pin1.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin2.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin3.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin4.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                if (state.arePinCodeTheSame) {
                    // On a match, the success message is shown and the screen is replaced by the
                    // main page. The keypad is not turned back on, since this screen is leaving.
                    MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                        .setMessage("PIN-код успешно установлен")
                        .setPositiveButton("OK") { _, _ ->
                        }
                        .create()
                        .show()
                    startMainPageFragment()
                } else {
                    // On a mismatch, a message is shown and the prompt returns to creating a PIN
                    // with empty dots.
                    MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                        .setMessage("PIN-коды не совпадают, задайте другой PIN-код")
                        .setPositiveButton("OK") { _, _ ->
                        }
                        .create()
                        .show()
                    createPinCodeState()
                    enableClickListener(true)
                }
            }

            is SetPinCodeState.NoElement -> {
                // No digits left, e.g. after deleting the only one: all four dots are emptied.
                roundViewEmpty()
            }

            is SetPinCodeState.CurrentPinCodeConfirmed -> {
                // The fourth digit of the current PIN. currentPinCodeConfirm decides the next
                // stage.
                enableClickListener(false)
                binding.linearLayout.pin1.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin2.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin3.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                binding.linearLayout.pin4.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_full))
                if (state.currentPinCodeConfirm) {
                    // A correct current PIN moves on to creating a new one with empty dots.
                    enterNewPinCodeState()
                } else {
                    // A wrong current PIN leaves the dots filled until OK is pressed, which
                    // empties them.
                    MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                        .setMessage("PIN-код неверен")
                        .setPositiveButton("OK") { _, _ ->
                            roundViewEmpty()
                        }
                        .create()
                        .show()
                }
                // Runs after both outcomes, so the keypad works again either way.
                enableClickListener(true)
            }
            is SetPinCodeState.PinCodeEnabled -> {
                // A PIN is already enabled: the notice is hidden and the prompt asks for the
                // current PIN first.
                binding.noticeAboutPincode.visibility = View.GONE
                binding.createPinCode.text = resources.getString(R.string.enter_current_pin)
            }
            is SetPinCodeState.Nothing -> {}
        }
    }

    override fun enterNewNumeralIntent(): Observable<Int> {
        return newElement
    }

    override fun deleteElement(): Observable<Any> {
        return deleteElement
    }

    override fun preLoadIntent(): Observable<Any> {
        return preLoadIntent
    }

    private fun createPinCodeState() {
        // Prompt and dots for entering a new PIN. Used after a mismatch.
        binding.createPinCode.text = resources.getString(R.string.create_pin_code)
        roundViewEmpty()
    }

    private fun repeatPinCodeState() {
        // Prompt and dots for repeating the PIN just entered.
        binding.createPinCode.text = resources.getString(R.string.repeat_pin_code)
        roundViewEmpty()
    }

    private fun enterNewPinCodeState() {
        // Same prompt text and empty dots as createPinCodeState, reached after the current PIN is
        // confirmed.
        binding.createPinCode.text = resources.getString(R.string.create_pin_code)
        roundViewEmpty()
    }

    private fun startMainPageFragment() {
        val fragment = MainPageFragment()
        // Replace without addToBackStack, so Back does not return to this screen. The safe calls
        // make this a no-op when the fragment has no activity.
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.container, fragment, fragment::class.java.simpleName)?.commit()
    }

    private fun roundViewEmpty() {
        // All four dots empty, used on every reset of the prompt.
        binding.linearLayout.pin1.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
        binding.linearLayout.pin2.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
        binding.linearLayout.pin3.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
        binding.linearLayout.pin4.setImageDrawable(resources.getDrawable(R.drawable.pin_code_round_empty))
    }

    private fun enableClickListener(isEnable: Boolean) {
        // true installs listeners that push input into the subjects. false installs empty
        // listeners, so taps are still handled but emit nothing.
        if (isEnable) {
            binding.gridLayout.number0.setOnClickListener {
                // Each digit button emits its own value.
                newElement.onNext(0)
            }
            binding.gridLayout.number1.setOnClickListener {
                newElement.onNext(1)
            }
            binding.gridLayout.number2.setOnClickListener {
                newElement.onNext(2)
            }
            binding.gridLayout.number3.setOnClickListener {
                newElement.onNext(3)
            }
            binding.gridLayout.number4.setOnClickListener {
                newElement.onNext(4)
            }
            binding.gridLayout.number5.setOnClickListener {
                newElement.onNext(5)
            }
            binding.gridLayout.number6.setOnClickListener {
                newElement.onNext(6)
            }
            binding.gridLayout.number7.setOnClickListener {
                newElement.onNext(7)
            }
            binding.gridLayout.number8.setOnClickListener {
                newElement.onNext(8)
            }
            binding.gridLayout.number9.setOnClickListener {
                newElement.onNext(9)
            }
            binding.gridLayout.delete.setOnClickListener {
                // Delete emits a fixed string, since only the event matters.
                deleteElement.onNext("delete")
            }
        } else {
            // Empty listeners replace the emitting ones until the next enableClickListener(true).
            binding.gridLayout.number0.setOnClickListener {}
            binding.gridLayout.number1.setOnClickListener {}
            binding.gridLayout.number2.setOnClickListener {}
            binding.gridLayout.number3.setOnClickListener {}
            binding.gridLayout.number4.setOnClickListener {}
            binding.gridLayout.number5.setOnClickListener {}
            binding.gridLayout.number6.setOnClickListener {}
            binding.gridLayout.number7.setOnClickListener {}
            binding.gridLayout.number8.setOnClickListener {}
            binding.gridLayout.number9.setOnClickListener {}
            binding.gridLayout.delete.setOnClickListener {}
        }
    }
}
