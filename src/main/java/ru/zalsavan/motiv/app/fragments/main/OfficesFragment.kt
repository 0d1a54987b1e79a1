/*
 * Shows sales offices as map placemarks with an address search, in the Mosby MVI pattern. User
 * actions go into six PublishSubjects that the presenter reads through the intent methods, and
 * every OfficesState comes back through render. The presenter keeps its flags set across renders,
 * so render compares them with the remembered drawnOffices, shownOffice, shownError and online
 * fields to act on each change once. A placemark tap or a suggestion click emits the office on
 * officeSelectedTrigger; the loaded office comes back as selectedOffice, moves the camera and
 * opens OfficeDialog, whose closing returns through onActivityResult. Connectivity events reach
 * the presenter only while the screen is resumed.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.mosby3.mvi.MviFragment
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectTapListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.SuggestionOfficesAdapter
import ru.zalsavan.motiv.app.databinding.FragmentOfficesBinding
import ru.zalsavan.motiv.app.dialogs.OfficeDialog
import ru.zalsavan.motiv.app.listeners.OnSuggestOfficeClickListener
import ru.zalsavan.motiv.app.models.main.offices.CompanyOffices
import ru.zalsavan.motiv.app.models.main.offices.ProposedOffice
import ru.zalsavan.motiv.app.presenters.main.OfficesPresenter
import ru.zalsavan.motiv.app.states.main.OfficesState
import ru.zalsavan.motiv.app.utils.ConnectivityReceiver
import ru.zalsavan.motiv.app.views.main.OfficesView

/**
 * The query OfficesPresenter answers with a single placeholder suggestion (id -1) instead of
 * asking the server; sent when a search finds nothing.
 */
private const val REFINE_QUERY = "Пожайлуста уточните свой поисковый запрос"

/** Request code OfficeDialog reports its closing with. */
private const val OFFICE_DIALOG_REQUEST = 1

/**
 * Sales offices on the map, with an address search. A tapped placemark or a chosen suggestion
 * loads that office and opens it in OfficeDialog; closing the dialog is sent to the presenter.
 */
class OfficesFragment : MviFragment<OfficesView, OfficesPresenter>(), OfficesView,
    ConnectivityReceiver.ConnectivityReceiverListener, OnSuggestOfficeClickListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the destroyed view
     * hierarchy is not kept.
     */
    private var _binding: FragmentOfficesBinding? = null
    /**
     * Throws if read while no view exists, so code that may run without a view must check _binding
     * first, as onBackPressed does.
     */
    private val binding get() = _binding!!

    /**
     * PublishSubjects drop whatever is emitted before the presenter subscribes. They are created
     * in onCreate because the intent methods hand these very objects to the presenter.
     */
    private lateinit var showOfficesTrigger: PublishSubject<Int>
    private lateinit var networkAvailabilityTrigger: PublishSubject<Boolean>
    private lateinit var officeSelectedTrigger: PublishSubject<CompanyOffices>
    private lateinit var closeOfficeDialogTrigger: PublishSubject<String>
    private lateinit var queryTrigger: PublishSubject<String>
    private lateinit var cancelQueryTrigger: PublishSubject<Boolean>

    /**
     * Built with the fragment itself as the click listener, so a tapped suggestion lands in
     * onClick.
     */
    private val suggestionAdapter = SuggestionOfficesAdapter(this)
    private val connectivityReceiver = ConnectivityReceiver()

    /** MapKit holds tap listeners weakly, so the screen keeps this one. */
    private val placemarkTapListener = MapObjectTapListener { mapObject, _ ->
        (mapObject.userData as? CompanyOffices)?.let { officeSelectedTrigger.onNext(it) }
        // Returning true marks the tap as handled by this listener.
        true
    }

    // The presenter folds every change into one mutated OfficesState, so its flags stay set across
    // renders; these remember what has been shown already.
    private var drawnOffices: List<CompanyOffices>? = null
    /**
     * The office whose dialog is open. It is compared by identity in render, so the same state
     * object does not reopen the dialog.
     */
    private var shownOffice: CompanyOffices? = null
    private var officeDialog: OfficeDialog? = null
    /**
     * The error text last shown in a dialog, or null after a state without errorShown.
     */
    private var shownError: Any? = null
    /**
     * Starts true, matching a first state whose connectionLost is false, so nothing toggles on the
     * first render.
     */
    private var online = true

    override fun createPresenter(): OfficesPresenter = OfficesPresenter(requireContext())

    override fun showOfficesIntent(): Observable<Int> = showOfficesTrigger

    override fun checkInternetConnectivityIntent(): Observable<Boolean> = networkAvailabilityTrigger

    override fun officeSelectedIntent(): Observable<CompanyOffices> = officeSelectedTrigger

    override fun closeOfficeDialogIntent(): Observable<String> = closeOfficeDialogTrigger

    override fun queryOfficesIntent(): Observable<String> = queryTrigger

    override fun cancelQueryOfficesIntent(): Observable<Boolean> = cancelQueryTrigger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapKit must be initialized before onCreateView inflates the layout that holds the
        // MapView.
        MapKitFactory.initialize(requireContext())
        showOfficesTrigger = PublishSubject.create()
        networkAvailabilityTrigger = PublishSubject.create()
        officeSelectedTrigger = PublishSubject.create()
        closeOfficeDialogTrigger = PublishSubject.create()
        queryTrigger = PublishSubject.create()
        cancelQueryTrigger = PublishSubject.create()
        // Registered for the fragment's whole life and unregistered in onDestroy. Events reach
        // this screen only while it is the receiver's listener, from onResume to onPause.
        activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOfficesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view means an empty map, so the offices must be drawn again even if the
        // presenter's list is unchanged; onResume then asks for them.
        drawnOffices = null
        binding.rvSuggestionQueryOffices.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSuggestionQueryOffices.adapter = suggestionAdapter
        // Suggestions stay hidden until a state with queryChanged brings a non-empty list.
        binding.rvSuggestionQueryOffices.visibility = View.GONE
        binding.searchOfficeView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Both a submit and every edit send the text, so the presenter sees each
                // keystroke.
                queryTrigger.onNext(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                queryTrigger.onNext(newText)
                return true
            }
        })
        binding.searchOfficeView.setOnCloseListener {
            cancelQueryTrigger.onNext(true)
            // Returning false lets SearchView run its own close handling after the cancel is sent.
            false
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit and the map view start with the fragment; onStop stops them in the reverse order.
        MapKitFactory.getInstance().onStart()
        binding.officesMapview.onStart()
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        // Loads the offices only when none are drawn, so coming back to the screen does not
        // request them again.
        if (drawnOffices == null) showOfficesTrigger.onNext(1)
    }

    override fun onPause() {
        super.onPause()
        // Stops connectivity changes reaching this screen while it is paused.
        ConnectivityReceiver.release(this)
    }

    override fun onStop() {
        binding.officesMapview.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun render(state: OfficesState) {
        // Acts only on a change: online equal to connectionLost means the state disagrees with
        // what is shown. For example, online true and connectionLost true hides the map and shows
        // the no-internet view.
        if (online == state.connectionLost) {
            online = !state.connectionLost
            binding.noInternetView.root.visibility = if (online) View.GONE else View.VISIBLE
            binding.officesMapview.visibility = if (online) View.VISIBLE else View.GONE
            if (!online) hideSuggestions()
            // On reconnect, offices are requested if none are drawn yet, for example when the
            // first load happened offline.
            if (online && drawnOffices == null) showOfficesTrigger.onNext(1)
        }
        // Redraws only for a new list instance; the same list object kept in the folded state is
        // skipped.
        if (state.officesLoaded && state.offices != null && state.offices !== drawnOffices) {
            drawOffices(state.offices!!)
        }
        // Because the flags stay set, every render reapplies the current suggestions or the
        // hiding.
        if (state.queryChanged) showSuggestions(state.query)
        if (state.queryCancel) hideSuggestions()
        // Shows a dialog once per error text object; the OK button only closes it.
        if (state.errorShown && state.errorText !== shownError) {
            MaterialAlertDialogBuilder(requireContext(), R.style.Motiv_App_MaterialAlertDialog)
                .setMessage(state.errorText)
                .setPositiveButton("OK") { _, _ -> }
                .create().show()
        }
        // Forgetting the error while the flag is off lets the same text show again on a later
        // error.
        shownError = if (state.errorShown) state.errorText else null
        // A new selected office opens its dialog; the same object does not reopen it on every
        // render.
        if (state.officeSelected && state.selectedOffice != null && state.selectedOffice !== shownOffice) {
            showOffice(state.selectedOffice!!)
        }
        // Clearing shownOffice after the dialog closes lets the same office open again when it is
        // selected anew.
        if (state.officeDialogClosed) {
            shownOffice = null
            officeDialog = null
        }
    }

    /**
     * Replaces every placemark with one per office, each carrying its office as userData for the
     * shared tap listener, then centres on the first office at zoom 11. An empty list leaves the
     * map empty and the camera where it was.
     */
    private fun drawOffices(offices: List<CompanyOffices>) {
        drawnOffices = offices
        val mapObjects = binding.officesMapview.map.mapObjects
        mapObjects.clear()
        offices.forEach { office ->
            mapObjects.addPlacemark(Point(office.lat, office.lon)).apply {
                userData = office
                addTapListener(placemarkTapListener)
            }
        }
        offices.firstOrNull()?.let { moveTo(it, 11f) }
    }

    private fun moveTo(office: CompanyOffices, zoom: Float) {
        binding.officesMapview.map.move(CameraPosition(Point(office.lat, office.lon), zoom, 0f, 0f))
    }

    /**
     * A null list hides the suggestions. An empty result asks the presenter for the placeholder,
     * whose single item arrives as a new, non-empty list and ends the round.
     */
    private fun showSuggestions(query: List<ProposedOffice>?) {
        when {
            query == null -> hideSuggestions()
            query.isEmpty() -> queryTrigger.onNext(REFINE_QUERY)
            else -> {
                suggestionAdapter.setData(query)
                binding.rvSuggestionQueryOffices.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears the adapter as well, so a hidden list holds no old suggestions.
     */
    private fun hideSuggestions() {
        suggestionAdapter.setData(emptyList())
        binding.rvSuggestionQueryOffices.visibility = View.GONE
    }

    /**
     * Zooms to 16, closer than the overview's 11. It dismisses any dialog still open, so only one
     * OfficeDialog exists at a time.
     */
    private fun showOffice(office: CompanyOffices) {
        shownOffice = office
        moveTo(office, 16f)
        officeDialog?.dismiss()
        // The dialog gets half the screen height in pixels, for example 1200 on a 2400-pixel
        // display. The target fragment lets it report back through onActivityResult.
        officeDialog = OfficeDialog.newInstance(office, resources.displayMetrics.heightPixels / 2).also {
            @Suppress("DEPRECATION")
            it.setTargetFragment(this, OFFICE_DIALOG_REQUEST)
            it.show(parentFragmentManager, "office_dialog")
        }
    }

    /** A suggestion loads its office; the "refine your query" placeholder (id -1) does nothing. */
    override fun onClick(office: ProposedOffice) {
        if (office.companyId == -1) return
        // The list is hidden and the keyboard dropped before the office is requested.
        hideSuggestions()
        binding.searchOfficeView.clearFocus()
        officeSelectedTrigger.onNext(office.toCompanyOffices())
    }

    /** OfficeDialog reports its closing here, with the office's address as "ADDRESS". */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result from the dialog counts as a close; a missing address is sent as
        // an empty string.
        if (requestCode == OFFICE_DIALOG_REQUEST && resultCode == Activity.RESULT_CANCELED) {
            closeOfficeDialogTrigger.onNext(data?.getStringExtra("ADDRESS").orEmpty())
        }
    }

    /**
     * Back first closes the open suggestions; true when the activity may go back.
     */
    fun onBackPressed(): Boolean {
        // Called by the activity, possibly while no view exists, hence the _binding check before
        // reading visibility.
        if (_binding != null && binding.rvSuggestionQueryOffices.visibility == View.VISIBLE) {
            // Empties the text without submitting it, so no new query is sent.
            binding.searchOfficeView.setQuery("", false)
            binding.searchOfficeView.clearFocus()
            cancelQueryTrigger.onNext(true)
            return false
        }
        return true
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Every change, a loss or a return, goes to the presenter.
        networkAvailabilityTrigger.onNext(isConnected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        activity?.unregisterReceiver(connectivityReceiver)
    }

    companion object {
        @JvmStatic
        fun newInstance(): OfficesFragment = OfficesFragment()
    }
}
