/*
 * Shows the auto-payment service screen as a Mosby MVI fragment. On every start it fires a preload
 * intent, and the presenter answers with AutoPaymentState values that render draws. There are four
 * states: a loading spinner, an error dialog followed by a back-stack pop, an active service
 * showing its sum and minimum level or an HTML description, and an inactive service showing up to
 * three HTML blocks wrapped in the in-class myHtml template. The binding exists only between
 * onCreateView and onDestroyView, and preLoadTrigger is created in onCreate, so both are ready
 * before onStart emits. onViewCreated fills in the toolbar and the formatted phone number
 * separately from the presenter.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.mosby3.mvi.MviFragment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentAutopayBinding
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.presenters.main.AutoPaymentPresenter
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.states.main.AutoPaymentState
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.StringUtils
import ru.zalsavan.motiv.app.utils.TextConverter
import ru.zalsavan.motiv.app.utils.applyAppTheme
import ru.zalsavan.motiv.app.views.main.AutoPaymentView

class AutoPayFragment : MviFragment<AutoPaymentView, AutoPaymentPresenter>(), AutoPaymentView {

    private var _binding: FragmentAutopayBinding? = null
    /**
     * A BehaviorSubject keeps its latest emission, so a subscriber that attaches after onStart has
     * called onNext still receives the trigger.
     */
    private lateinit var preLoadTrigger: BehaviorSubject<Any>
    /**
     * Mosby reads this when it binds intents; because the field is lateinit, reading it before
     * onCreate throws.
     */
    override fun preLoadIntent(): Observable<Any> = preLoadTrigger

    /**
     * The presenter takes the fragment's context through requireContext, so it can only be created
     * while the fragment is attached.
     */
    override fun createPresenter() = AutoPaymentPresenter(requireContext())

    /**
     * Suppressed because render builds amounts by joining a number with the rub_value string, not
     * through a formatted resource.
     */
    @SuppressLint("SetTextI18n")
    override fun render(state: AutoPaymentState) {
        // The same views are reused across renders, so each branch sets visibility explicitly; a
        // view left hidden by one state stays hidden unless a later branch shows it. Loading only
        // touches the content container and the spinner.
        when (state) {
            is AutoPaymentState.ActiveState -> {
                binding.mainDataAutopayment.visibility = View.VISIBLE
                binding.pgLoading.visibility = View.GONE
                binding.wvServiceConnectionFeatures.visibility = View.GONE
                binding.headerServiceConnectionFeatures.visibility = View.GONE
                binding.tvStatus.text = getString(R.string.service_active)
                binding.ivLight.setImageResource(R.drawable.active_circle)
                // The four branches cover every null combination of sum and minLevel. For example,
                // sum = 500 and minLevel = null falls to the third branch, which shows only the
                // sum row as "500" followed by rub_value. When both are null, the free-form
                // additionalDescription replaces the rows.
                if (state.autoPaymentActiveModel.sum == null && state.autoPaymentActiveModel.minLevel == null) {
                    binding.wvServiceDescription.visibility = View.VISIBLE
                    // Unlike the inactive branch, this HTML is loaded as is: no myHtml template,
                    // no applyAppTheme and no base URL.
                    binding.wvServiceDescription.loadDataWithBaseURL(
                        null,
                        StringUtils.fromHtmlModified(state.autoPaymentActiveModel.additionalDescription),
                        "text/html; charset=utf-8",
                        "UTF-8",
                        null
                    )
                    binding.tvSumAutopayment.visibility = View.GONE
                    binding.tvValueAutoPayment.visibility = View.GONE
                    binding.tvAutoPaymentMinLevel.visibility = View.GONE
                    binding.tvMinValuePayment.visibility = View.GONE
                } else if (state.autoPaymentActiveModel.sum == null && state.autoPaymentActiveModel.minLevel != null) {
                    binding.wvServiceDescription.visibility = View.GONE
                    binding.tvSumAutopayment.visibility = View.GONE
                    binding.tvValueAutoPayment.visibility = View.GONE
                    binding.tvAutoPaymentMinLevel.visibility = View.VISIBLE
                    binding.tvMinValuePayment.visibility = View.VISIBLE
                    binding.tvMinValuePayment.text =
                        "${state.autoPaymentActiveModel.minLevel}${getString(R.string.rub_value)}"
                } else if (state.autoPaymentActiveModel.minLevel == null && state.autoPaymentActiveModel.sum != null) {
                    binding.wvServiceDescription.visibility = View.GONE
                    binding.tvAutoPaymentMinLevel.visibility = View.GONE
                    binding.tvMinValuePayment.visibility = View.GONE
                    binding.tvSumAutopayment.visibility = View.VISIBLE
                    binding.tvValueAutoPayment.visibility = View.VISIBLE
                    binding.tvValueAutoPayment.text =
                        "${state.autoPaymentActiveModel.sum}${getString(R.string.rub_value)}"
                } else {
                    binding.wvServiceDescription.visibility = View.GONE
                    binding.tvSumAutopayment.visibility = View.VISIBLE
                    binding.tvValueAutoPayment.visibility = View.VISIBLE
                    binding.tvAutoPaymentMinLevel.visibility = View.VISIBLE
                    binding.tvMinValuePayment.visibility = View.VISIBLE
                    binding.tvValueAutoPayment.text =
                        "${state.autoPaymentActiveModel.sum}${getString(R.string.rub_value)}"
                    binding.tvMinValuePayment.text =
                        "${state.autoPaymentActiveModel.minLevel}${getString(R.string.rub_value)}"
                }

                // The "how to activate" header and web view are reused here with deactivation
                // text. An empty deactivationDescription hides both.
                if (state.autoPaymentActiveModel.deactivationDescription.isNotEmpty()) {
                    binding.headerHowActivate.visibility = View.VISIBLE
                    binding.wvHowActivate.visibility = View.VISIBLE
                    binding.headerHowActivate.text = getString(R.string.how_disactivate)
                    binding.wvHowActivate.loadDataWithBaseURL(
                        null,
                        StringUtils.fromHtmlModified(state.autoPaymentActiveModel.deactivationDescription),
                        "text/html; charset=utf-8",
                        "UTF-8",
                        null
                    )
                } else {
                    binding.headerHowActivate.visibility = View.GONE
                    binding.wvHowActivate.visibility = View.GONE
                }
            }
            is AutoPaymentState.NotActiveState -> {
                // Clears the sum and minimum rows the active state may have shown, and turns the
                // connection-features section back on before its own emptiness check below.
                binding.mainDataAutopayment.visibility = View.VISIBLE
                binding.wvServiceConnectionFeatures.visibility = View.VISIBLE
                binding.headerServiceConnectionFeatures.visibility = View.VISIBLE
                binding.pgLoading.visibility = View.GONE
                binding.tvSumAutopayment.visibility = View.GONE
                binding.tvValueAutoPayment.visibility = View.GONE
                binding.tvAutoPaymentMinLevel.visibility = View.GONE
                binding.tvMinValuePayment.visibility = View.GONE
                binding.wvServiceDescription.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.service_not_activate)
                binding.ivLight.setImageResource(R.drawable.red_circle)
                binding.headerHowActivate.text = getString(R.string.how_activate)

                // An empty description hides both its header and its web view.
                // headerServiceDescription is only hidden in this branch, never made visible by
                // render.
                if (state.autoPaymentNotActiveModel.description.isNotEmpty()) {
                    binding.wvServiceDescription.applyAppTheme()
                    // The backend HTML goes through fromHtmlModified, then loses inline style
                    // blocks and its white body background so the template's dark-scheme body
                    // colour can apply. It is then put in place of the "answer from backend"
                    // placeholder in myHtml. The regex has no DOTALL flag, so it only removes
                    // style blocks that sit on a single line.
                    binding.wvServiceDescription.loadDataWithBaseURL(
                        null,
                        myHtml.replace(
                            "answer from backend",
                            StringUtils.fromHtmlModified(state.autoPaymentNotActiveModel.description)
                                .replace("<style>.*</style>".toRegex(), "")
                                .replace("body style=background-color:#FFFFFF;", "body")
                        ),
                        "text/html; charset=utf-8",
                        "UTF-8",
                        null
                    )
                } else {
                    binding.headerServiceDescription.visibility = View.GONE
                    binding.wvServiceDescription.visibility = View.GONE
                }

                // Same wrapping as the description. An empty activationDescription hides the
                // header and the web view together.
                if (state.autoPaymentNotActiveModel.activationDescription.isNotEmpty()) {
                    binding.headerHowActivate.visibility = View.VISIBLE
                    binding.wvHowActivate.visibility = View.VISIBLE
                    binding.wvHowActivate.applyAppTheme()
                    binding.wvHowActivate.loadDataWithBaseURL(
                        null,
                        myHtml.replace(
                            "answer from backend",
                            StringUtils.fromHtmlModified(state.autoPaymentNotActiveModel.activationDescription)
                                .replace("<style>.*</style>".toRegex(), "")
                                .replace("body style=background-color:#FFFFFF;", "body")
                        ),
                        "text/html; charset=utf-8",
                        "UTF-8",
                        null
                    )
                } else {
                    binding.headerHowActivate.visibility = View.GONE
                    binding.wvHowActivate.visibility = View.GONE
                }
                // An empty featureInfo hides the features section that was made visible at the top
                // of this branch.
                if (state.autoPaymentNotActiveModel.featureInfo.isNotEmpty()) {
                    binding.wvServiceConnectionFeatures.applyAppTheme()
                    binding.wvServiceConnectionFeatures.loadDataWithBaseURL(
                        null,
                        myHtml.replace(
                            "answer from backend",
                            StringUtils.fromHtmlModified(state.autoPaymentNotActiveModel.featureInfo)
                                .replace("<style>.*</style>".toRegex(), "")
                                .replace("body style=background-color:#FFFFFF;", "body")
                        ),
                        "text/html; charset=utf-8",
                        "UTF-8",
                        null
                    )
                } else {
                    binding.wvServiceConnectionFeatures.visibility = View.GONE
                    binding.headerServiceConnectionFeatures.visibility = View.GONE
                }
            }
            is AutoPaymentState.Loading -> {
                // Only the content container and the spinner change; the inner views keep whatever
                // visibility the last data state gave them.
                binding.mainDataAutopayment.visibility = View.GONE
                binding.pgLoading.visibility = View.VISIBLE
            }
            is AutoPaymentState.ShowErrorMessage -> {
                binding.mainDataAutopayment.visibility = View.GONE
                binding.pgLoading.visibility = View.GONE
                // The dialog's OK handler does nothing. The back stack is popped right after
                // show() without waiting for the user, so the fragment leaves while the dialog
                // stays on screen.
                MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                    .setMessage(state.error)
                    .setPositiveButton("OK") { di: DialogInterface, i: Int -> }
                    .create().show()
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Wrapper for backend HTML in the inactive state. The placeholder text "answer from backend"
     * must match the replace calls in render exactly, or the content will not be inserted. The
     * colour and container rules switch on prefers-color-scheme, and trimIndent strips the common
     * leading indentation.
     */
    var myHtml = """<!DOCTYPE html>
<html lang="en">
    <head>
        <meta charset="UTF-8" />
        <style type="text/css">
            * {
                -webkit-touch-callout: none;
                -webkit-user-select: none; /* Disable selection/copy in UIWebView */
            }
        </style>
        <style>
            a:link {
                color: orange;
                background-color: transparent;
                text-decoration: none;
            }
        </style>
        <style>
            /* HTML5 display-role reset for older browsers */
            @media (prefers-color-scheme: dark) {
              section {
                  display: block;
              }
              body {
                  background-color: #292A2C;
              }
              li { color: #fa6600; }
              span { color: #DADADA; }
              .container {
                  color: #DADADA;
                  font-size: 14px;
                  font-family: Roboto-Regular;
                  margin-left: 20px;
                  margin-right: 17px;
                  margin-top: 20px;
              }
              block_frame_orange {
                  display: block;
                  border-radius: 12px;
                  border: 1.4px solid orange;
                  margin-top: 20px;
                  margin-bottom: 17px;
                  padding: 15px;
              }
            }
            
            @media (prefers-color-scheme: light) {
              section {
                  display: block;
              }
              li { color: #fa6600; }
              span { color: black; }
              .container {
                  color: #000;
                  font-size: 14px;
                  font-family: Roboto-Regular;
                  margin-left: 20px;
                  margin-right: 17px;
                  margin-top: 20px;
              }
              block_frame_orange {
                  display: block;
                  border-radius: 12px;
                  border: 1.4px solid orange;
                  margin-top: 20px;
                  margin-bottom: 17px;
                  padding: 15px;
              }
            }
        </style>
    </head>
    <body>
        <div class="container">answer from backend</div>
    </body>
</html>""".trimIndent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subject is created here, before any view or intent binding. A recreated fragment
        // gets a fresh subject with no stale emission.
        preLoadTrigger = BehaviorSubject.create()
    }

    /**
     * Throws if used outside the view lifecycle, for example if render runs after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view tree; binding must not be touched again until
        // onCreateView runs.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAutopayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.autopayment_from_sberbank), R.color.basic_background_color,
            R.color.primary_text_color, true, R.drawable.ic_arrow_back, false
        )
        // Shared preferences named "AUTH_PREFS"; their "phone number" entry is read when the main
        // account is selected.
        val sharedPrefManager: SharedPreferences =
            PreferenceHelper.customPrefs(requireContext(), "AUTH_PREFS")
        val converter = TextConverter()

        // The main account uses the stored number, and any other selection uses
        // SessionManager.selectedPhoneNumber. Either source may yield null, and that null is
        // passed straight to getFormattedPhone.
        val phoneNumber =
            if (SessionManager.isMainAccountSelected(requireContext())) {
                sharedPrefManager.getString("phone number", null)
            } else SessionManager.selectedPhoneNumber

        val formattedPhone = converter.getFormattedPhone(phoneNumber)
        binding.phoneNumber.text = formattedPhone
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(), and on every start, so each return to the foreground fires
        // the preload intent again. Only the emission matters here; the payload is an arbitrary
        // Any.
        preLoadTrigger.onNext(1)
    }
}
