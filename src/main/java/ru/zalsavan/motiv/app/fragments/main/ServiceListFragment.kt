/*
 * Shows a services screen in two modes: a three-column grid of available services, and a
 * reorderable list of the services placed on the main page. An MVI presenter gets load requests
 * through availableTrigger and pushes states back into render. render fills both adapters from the
 * same filtered data and restores whichever mode was selected. Dragging rows in the on-main list
 * enables the save button, which writes each icon's rank and visibility as JSON into preferences.
 * isLoading blocks mode switching until data or an error arrives, and tapping a grid item replaces
 * the container fragment with the matching screen.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.gson.Gson
import com.hannesdorfmann.mosby3.mvi.MviFragment
import com.yandex.metrica.YandexMetrica

import io.reactivex.subjects.BehaviorSubject

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.AvailableServiceListAdapter
import ru.zalsavan.motiv.app.adapters.OnMainServiceListAdapter
import ru.zalsavan.motiv.app.databinding.FragmentServiceListBinding
import ru.zalsavan.motiv.app.extensions.showAccountSwitchingProcessDialog
import ru.zalsavan.motiv.app.extensions.showSwitchToMainAccountDialog
import ru.zalsavan.motiv.app.fragments.myNotifications.MyNotificationsFragment
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.main.MainPageFragment
import ru.zalsavan.motiv.app.models.main.IconsResponse
import ru.zalsavan.motiv.app.payments.PaymentFragment
import ru.zalsavan.motiv.app.presenters.main.ServiceListPresenter
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.special_offer.SpecialOfferFragment
import ru.zalsavan.motiv.app.states.main.ServiceListState
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.Constants
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.get
import ru.zalsavan.motiv.app.views.main.ServiceListView

class ServiceListFragment : MviFragment<ServiceListView, ServiceListPresenter>(), ServiceListView {
    private var _binding: FragmentServiceListBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !! operator.
     */
    private val binding get() = _binding!!
    /**
     * A BehaviorSubject keeps its latest value and replays it to a new subscriber, so a load
     * request emitted before the presenter subscribes is not lost.
     */
    private lateinit var availableTrigger: BehaviorSubject<Int>
    /**
     * Remembers the selected mode so render can restore it after a reload hides both containers.
     */
    private var isOnMain = false
    /**
     * Starts true so taps on the mode labels do nothing until the first data or error state
     * arrives.
     */
    private var isLoading = true

    private var availableServiceListAdapter = AvailableServiceListAdapter()
    var onMainAdapter = OnMainServiceListAdapter()

    /**
     * Allows dragging in all four directions, because the list is vertical and rows may be moved
     * anywhere; the zero swipe flags turn swiping off.
     */
    private val itemTouchHelper by lazy {
        val simpleItemTouchCallback =
            object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
                0
            ) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Both positions are indexes into the adapter's own list. The data is moved
                    // before notifyItemMoved, so the animation matches the new order.
                    val from = viewHolder.bindingAdapterPosition
                    val to = target.bindingAdapterPosition
                    onMainAdapter.moveItem(from, to)
                    onMainAdapter.notifyItemMoved(from, to)
                    // Any drag marks the order as unsaved by enabling and recolouring the save
                    // button.
                    binding.btnSave.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.defaultBorderColor))
                    binding.btnSave.isEnabled = true
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }
            }

        return@lazy ItemTouchHelper(simpleItemTouchCallback)
    }

    private val manager by lazy {
        SplitInstallManagerFactory.create(
            requireContext()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching, because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentServiceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // waits on the back stack.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so the same stream survives view
        // recreation and stays connected to the presenter.
        availableTrigger = BehaviorSubject.create()
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.services_title),
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
            true
        )
    }

    override fun onStart() {
        super.onStart()
        // Emits 0 on every start, so each return to this screen requests a fresh load.
        availableTrigger.onNext(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns off the list's own nested scrolling so it moves together with the enclosing scroll
        // view.
        binding.rvOnMain.isNestedScrollingEnabled = false

        binding.tvAvailable.setOnClickListener {
            YandexMetrica.reportEvent("Клик на Все сервисы", "Доступные")
            onAvailable()
        }

        binding.tvOnMain.setOnClickListener {
            YandexMetrica.reportEvent("Клик на Все сервисы", "На главной")
            onMain()
            // Waits 100 ms so the new visibility is laid out before scrolling to the top. If the
            // view is gone by then, the binding getter throws, and the catch ignores it.
            Handler().postDelayed({
                try {
                    binding.scrollView.scrollTo(0, 0)
                } catch (e: Exception) {
                }

            }, 100)

        }

        binding.rvAvailable.apply {
            adapter = availableServiceListAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
        }

        binding.rvOnMain.apply {
            adapter = onMainAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        // Only the on-main list is draggable; the grid has no touch helper.
        itemTouchHelper.attachToRecyclerView(binding.rvOnMain)

        binding.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh emits 1, unlike the 0 sent from onStart; the spinner is stopped in
            // render.
            availableTrigger.onNext(1)
        }

        // Rank is the 1-based display position, keyed by icon id. For example, icons with ids 7, 3
        // and 9 in that order give ranks 7→1, 3→2 and 9→3. A repeated id keeps its last position.
        binding.btnSave.setOnClickListener {
            onMainAdapter.notifyDataSetChanged()
            val sharedPref = PreferenceHelper.customPrefs(requireContext(), "AUTH_PREFS")
            val ranks: MutableMap<Int?, Int> = HashMap()
            var visi: MutableMap<Int?, Boolean> = HashMap()
            var icon: Int?
            for (i in 0 until onMainAdapter.itemCount) {
                icon = onMainAdapter.icons[i].id
                ranks[icon] = i + 1
                // an icon without a visibility flag counts as visible
                visi[icon] =
                    onMainAdapter.icons[i].visibility
                        ?: true
            }
            // Both maps overwrite the previous values under RANKS and VISIBILITIES in the
            // AUTH_PREFS store.
            PreferenceHelper[sharedPref, "RANKS"] = Gson().toJson(ranks)
            PreferenceHelper[sharedPref, "VISIBILITIES"] = Gson().toJson(visi)
            Snackbar.make(binding.root, "Настройки успешно сохранены", Snackbar.LENGTH_SHORT).show()
            YandexMetrica.reportEvent("Клик на Все сервисы", "\"Клик на Сохранить\" : \"Конверсия\"")
        }

        // Changes the adapter reports through this callback enable saving in the same way a drag
        // does.
        onMainAdapter.makeEnabled = {
            binding.btnSave.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.defaultBorderColor))
            binding.btnSave.isEnabled = true
        }
    }

    /**
     * Shows the grid and hides the on-main container. The label for the other mode stays visible
     * as the way back, and INVISIBLE keeps the hidden marker's layout space.
     */
    private fun onAvailable() {
        if (!isLoading) {
            binding.btnAvailable.visibility = View.VISIBLE
            binding.btnOnMain.visibility = View.INVISIBLE

            binding.tvOnMain.visibility = View.VISIBLE
            binding.tvAvailable.visibility = View.GONE

            binding.clOnMain.visibility = View.GONE
            binding.rvAvailable.visibility = View.VISIBLE
            isOnMain = false
        }
    }

    /**
     * Mirror of onAvailable. It also does nothing while a load is in progress.
     */
    private fun onMain() {
        if (!isLoading) {
            binding.btnAvailable.visibility = View.INVISIBLE
            binding.btnOnMain.visibility = View.VISIBLE

            binding.tvOnMain.visibility = View.GONE
            binding.tvAvailable.visibility = View.VISIBLE

            binding.clOnMain.visibility = View.VISIBLE
            binding.rvAvailable.visibility = View.GONE
            isOnMain = true
        }
    }

    companion object {
        fun newInstance(): ServiceListFragment {
            return ServiceListFragment()
        }
    }

    override fun createPresenter() = ServiceListPresenter(requireContext())

    /**
     * The subject itself is the presenter's load intent stream, so every onNext on it asks for
     * data.
     */
    override fun loadAvailableIntent() = availableTrigger

    override fun render(state: ServiceListState) {
        when (state) {
            is ServiceListState.Loading -> {
                // While loading, both modes are hidden and tab taps are ignored.
                isLoading = true
                binding.pbOwnTariff.visibility = View.VISIBLE
                binding.rvAvailable.visibility = View.GONE
                binding.clOnMain.visibility = View.GONE
            }
            is ServiceListState.availableData -> {
                binding.pbOwnTariff.visibility = View.GONE
                isLoading = false
                // Each filter call builds a separate list containing only entries whose serv_name
                // is in Constants.services. Reordering the on-main list therefore never reorders
                // the grid.
                availableServiceListAdapter.icons =
                    state.data.filter { Constants.services.contains(it?.serv_name) } as MutableList<IconsResponse>
                availableServiceListAdapter.notifyDataSetChanged()
                onMainAdapter.icons =
                    state.data.filter { Constants.services.contains(it?.serv_name) } as MutableList<IconsResponse>
                onMainAdapter.notifyDataSetChanged()
                // The Loading state hid both containers, so the remembered mode is applied again
                // here.
                if (isOnMain)
                    onMain()
                else
                    onAvailable()
                binding.swipeRefresh.isRefreshing = false

                // The click handler is reassigned on every data state. The string key picks the
                // target screen, and an unmatched key does nothing. Each target replaces the
                // container with a back stack entry, so Back returns here.
                availableServiceListAdapter.onServiceClick = {
                    when (it) {
                        "mytariff" -> {
                            val fragment = NewMyTariffFragment.newInstance(false)
                            requireActivity().supportFragmentManager.beginTransaction()
                                .addToBackStack("main_page")
                                .replace(
                                    R.id.container,
                                    fragment,
                                    fragment.javaClass.simpleName
                                )
                                .commit()
                            YandexMetrica.reportEvent("Клик на Все сервисы", "Настрой Свой тариф")
                        }
                        "addbalance" -> {
                            val preferences =
                                PreferenceHelper.customPrefs(requireContext(), "AUTH_PREFS")
                            // Pays for the stored main phone number when the main account is
                            // selected, and otherwise for the session's selected number.
                            val fragment = PaymentFragment.newInstance(
                                if (SessionManager.isMainAccountSelected(requireContext())) {
                                    preferences["phone number", String::class]
                                } else SessionManager.selectedPhoneNumber
                            )

                            requireActivity().supportFragmentManager.beginTransaction()
                                .addToBackStack("payment")
                                .replace(
                                    R.id.container,
                                    fragment,
                                    fragment.javaClass.simpleName
                                )
                                .commit()
                            YandexMetrica.reportEvent("Клик на Все сервисы", "Пополнить баланс")
                        }
                        "promisedpayment" -> {
                            val fragment = DeferredPaymentFragment.newInstance()
                            requireActivity().supportFragmentManager.beginTransaction()
                                .addToBackStack("main_page")
                                .replace(
                                    R.id.container,
                                    fragment,
                                    fragment.javaClass.simpleName
                                )
                                .commit()
                        }
                        "mynotifications" -> {
                            val fragment =
                                MyNotificationsFragment()
                            requireActivity().supportFragmentManager.beginTransaction()
                                .addToBackStack("main_page")
                                .replace(
                                    R.id.container,
                                    fragment,
                                    fragment.javaClass.simpleName
                                )
                                .commit()
                        }
                        "offer" -> {
                            var fragment = SpecialOfferFragment.newInstance()
                            requireActivity().supportFragmentManager.beginTransaction()
                                .addToBackStack("special_offer")
                                .replace(
                                    R.id.container,
                                    fragment,
                                    SpecialOfferFragment.javaClass.simpleName
                                )
                                .commit()
                        }
                        "mynumbers" -> {
                            // Additional numbers open only for the main account. Otherwise a
                            // dialog is shown, and confirming it clears the session, shows the
                            // switching dialog and returns to the home screen.
                            if (SessionManager.isMainAccountSelected(requireContext())) {
                                val fragment = AdditionalNumbersFragment.newInstance()
                                requireActivity().supportFragmentManager.beginTransaction()
                                    .addToBackStack("main_page")
                                    .replace(
                                        R.id.container,
                                        fragment,
                                        fragment.javaClass.simpleName
                                    )
                                    .commit()
                                CommonTransitionVariables.additionalFragment = false
                            } else {
                                showSwitchToMainAccountDialog {
                                    SessionManager.clear()
                                    (activity as AppCompatActivity).showAccountSwitchingProcessDialog()
                                    goBackToMain()
                                }
                            }
                        }

                        "exchangemin" -> {
                            val fragment = MinToGbFragment.newInstance()
                            requireActivity().supportFragmentManager.beginTransaction()
                                .addToBackStack("min_to_gb")
                                .replace(
                                    R.id.container,
                                    fragment,
                                    fragment.javaClass.simpleName
                                )
                                .commit()
                            CommonTransitionVariables.exchange = false
                        }
                    }
                }
            }
            is ServiceListState.ShowErrorMessage -> {
                // Clearing isLoading lets the mode labels work again. The lists keep whatever
                // adapter data they last received.
                isLoading = false
                binding.pbOwnTariff.visibility = View.GONE
                binding.rvAvailable.visibility = View.GONE
                binding.clOnMain.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Selects the home item in the bottom navigation, then replaces the container with the main
     * page without a back stack entry, so Back does not return to this screen.
     */
    private fun goBackToMain() {
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).apply {
            this.selectedItemId = R.id.navigation_home
        }
        val fragment = MainPageFragment.newInstance()
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                fragment,
                fragment.javaClass.simpleName
            )
            .commit()
    }
}
