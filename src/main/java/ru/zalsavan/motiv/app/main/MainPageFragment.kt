/*
 * Builds the main page. On view creation it opens any screen that a deep-link flag names, wires
 * the click handlers, subscribes to MainPageViewModel and starts the loads. Each section is drawn
 * from one of two sources: LiveData Results, where Loading swaps the section for its skeleton, or
 * flows collected while the view is STARTED. Every observer is tied to viewLifecycleOwner, so
 * nothing touches the binding after onDestroyView clears it. Navigation always goes through open,
 * which replaces the activity's container and pushes onto the back stack. Whether the main account
 * is selected decides which number payments and offers use.
 */
package ru.zalsavan.motiv.app.main

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.account.AccountSwitcherBottomSheet
import ru.zalsavan.motiv.app.adapters.BannerAdapter
import ru.zalsavan.motiv.app.adapters.MainServicesAdapter
import ru.zalsavan.motiv.app.bonus.MnpBonusFragment
import ru.zalsavan.motiv.app.cashback.CashbackFragment
import ru.zalsavan.motiv.app.databinding.FragmentMainPageBinding
import ru.zalsavan.motiv.app.databinding.PackageCardItemBinding
import ru.zalsavan.motiv.app.databinding.StoriesListItemBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.dialogs.BannerBottomSheet
import ru.zalsavan.motiv.app.dialogs.CheckTariffWarningBottomSheet
import ru.zalsavan.motiv.app.dialogs.CheckTariffWarningClickListener
import ru.zalsavan.motiv.app.dialogs.ImportantAnnouncementDialog
import ru.zalsavan.motiv.app.fragments.main.AdditionalNumbersFragment
import ru.zalsavan.motiv.app.fragments.main.DeferredPaymentFragment
import ru.zalsavan.motiv.app.fragments.main.NewMyTariffFragment
import ru.zalsavan.motiv.app.fragments.main.MinToGbFragment
import ru.zalsavan.motiv.app.fragments.main.ServiceListFragment
import ru.zalsavan.motiv.app.fragments.main.ServicesFragment
import ru.zalsavan.motiv.app.fragments.main.SettingsFragment
import ru.zalsavan.motiv.app.fragments.myNotifications.MyNotificationsFragment
import ru.zalsavan.motiv.app.main.models.PackageRemain
import ru.zalsavan.motiv.app.main.models.Story
import ru.zalsavan.motiv.app.models.main.SalesService
import ru.zalsavan.motiv.app.models.main.replenish.SalesServiceType
import ru.zalsavan.motiv.app.payments.PaymentFragment
import ru.zalsavan.motiv.app.polls.PollsFragment
import ru.zalsavan.motiv.app.reboot_tariff.RebootTariffFragment
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.special_offer.SpecialOfferFragment
import ru.zalsavan.motiv.app.states.Result
import ru.zalsavan.motiv.app.states.main.Result as MainResult
import ru.zalsavan.motiv.app.utils.CommonTransitionVariables
import ru.zalsavan.motiv.app.utils.TextConverter

@AndroidEntryPoint
class MainPageFragment : Hilt_MainPageFragment() {

    /**
     * The auth preferences; this fragment reads only "phone number" (the main account's number)
     * and "is_own_tariff" from them.
     */
    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Holds a value only between onCreateView and onDestroyView; this lets the view tree be
     * released while the fragment waits on the back stack.
     */
    private var _binding: FragmentMainPageBinding? = null
    /**
     * Throws NullPointerException if read outside the view's lifetime, so deferred callbacks must
     * not outlive viewLifecycleOwner.
     */
    internal val binding get() = _binding!!

    // The by viewModels() lambdas, kept as the classes the compiler made of them.
    private val ownerDelegate: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, StoreOwnerProducer(FragmentProducer(this)))
    /**
     * The view model is created on first access, which happens in onViewCreated. ownerDelegate
     * uses LazyThreadSafetyMode.NONE, so it must first be read on the main thread.
     */
    private val viewModel: MainPageViewModel by createViewModelLazy(
        MainPageViewModel::class,
        OwnerStoreProducer(ownerDelegate),
        OwnerExtrasProducer(null, ownerDelegate),
        OwnerFactoryProducer(this, ownerDelegate)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMainPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers are registered before the loads start, so every emission the loads cause reaches a
     * section.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first true flag, in the when's order, is handled and cleared. If acquiring and
        // survey are both set, the payment opens and survey stays true until this view is created
        // again.
        openFlaggedScreen()
        setListeners()
        observeViewModel()
        viewModel.checkInternetConnection()
        viewModel.loadPopUp()
        (requireActivity() as MainPageActivity).checkVpnStatus(VPN_WARNING_LAST_SHOWN, R.string.vpn_warning_text)
        // The selected number's flow gives its current value at once: that loads the page, and each
        // switch of account loads it again.
        viewLifecycleOwner.lifecycleScope.launch { observeSelectedPhoneNumber(this@MainPageFragment) }
        // repeatOnLifecycle cancels the banner scrolling whenever the fragment leaves RESUMED and
        // restarts it on the next resume, so nothing scrolls while another screen covers this one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { autoScrollBanners(this@MainPageFragment) }
        }
    }

    // Reloads every section from the network (the repository answers from its cache unless
    // forced); called at start, on pull to refresh and when the account changes.
    fun loadMainInfo(forceRefresh: Boolean = true) {
        // Only balance, tariff, service icons and banners take forceRefresh; the other loaders run
        // with their own defaults.
        viewModel.loadMainInfo()
        viewModel.loadPhoneNumber()
        viewModel.loadProfilePicStatus()
        viewModel.loadStatus()
        viewModel.loadAccountBalance(forceRefresh)
        viewModel.loadAboutTariff(forceRefresh)
        viewModel.loadIndicators()
        viewModel.loadSalesServices()
        viewModel.loadServicesIcons(forceRefresh)
        viewModel.loadStories()
        viewModel.loadBannersMedia(forceRefresh)
        viewModel.getRebootTariff()
        viewModel.getMnpBonus()
        viewModel.getCashback()
        // Offers are asked for the selected account's number, as openPayment picks it.
        viewModel.getSpecialOffer(
            (if (SessionManager.isMainAccountSelected(requireContext())) sharedPrefs.getString("phone number", null)
            else SessionManager.selectedPhoneNumber) ?: ""
        )
    }

    // Deep links set a flag and open the main page, which opens the screen the flag names.
    private fun openFlaggedScreen() = with(CommonTransitionVariables) {
        when {
            additionalFragment -> { additionalFragment = false; open(AdditionalNumbersFragment.newInstance(), "main_page") }
            acquiring -> { acquiring = false; openPayment() }
            myNotification -> { myNotification = false; open(MyNotificationsFragment(), "main_page") }
            survey -> { survey = false; open(PollsFragment.newInstance(), "main_page") }
            rebootTariff -> { rebootTariff = false; open(RebootTariffFragment.newInstance(), "reboot") }
            cashback -> { cashback = false; open(CashbackFragment.newInstance(), "cashback") }
            offer -> { offer = false; open(SpecialOfferFragment.newInstance(), "special_offer") }
            exchange -> { exchange = false; open(MinToGbFragment.newInstance(), "min_to_gb") }
        }
    }

    // The payment is opened for the selected account's number, as the reboot tariff screen does.
    private fun openPayment() = open(
        PaymentFragment.newInstance(
            if (SessionManager.isMainAccountSelected(requireContext())) sharedPrefs.getString("phone number", null)
            else SessionManager.selectedPhoneNumber
        ), "main_page"
    )

    /**
     * The tag is the fragment's simple class name, so a screen can be found with
     * findFragmentByTag. addToBackStack makes Back return to the main page. commit is asynchronous
     * and throws IllegalStateException once the activity's state has been saved.
     */
    private fun open(fragment: Fragment, backStack: String) {
        requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack(backStack)
            .replace(R.id.container, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    private fun setListeners() = with(binding) {
        swipeRefresh.setOnRefreshListener {
            loadMainInfo(forceRefresh = true)
            // The spinner is hidden at once rather than when the loads finish; the per-section
            // skeletons show the progress instead.
            swipeRefresh.isRefreshing = false
        }
        userSection.btnProfile.setOnClickListener { open(SettingsFragment.newInstance(), "main_page") }
        userSection.btnSwitchAccount.setOnClickListener {
            AccountSwitcherBottomSheet.newInstance().show(childFragmentManager, AccountSwitcherBottomSheet.TAG)
        }
        balanceSection.btnTopUpBalance.setOnClickListener { openPayment() }
        tariffSection.btnMoreDetails.setOnClickListener {
            open(NewMyTariffFragment.newInstance(sharedPrefs.getBoolean("is_own_tariff", false)), "main_page")
        }
        servicesSection.btnAllServices.setOnClickListener { open(ServiceListFragment.newInstance(), "main_page") }
        // Both lists scroll horizontally; their adapters are set later, by the observers and the
        // stories renderer.
        servicesSection.rvServices.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        storiesSection.rvStories.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        bannersSection.vpBanner.registerOnPageChangeCallback(BannerPageChangeCallback(bannersSection.vpBanner))
        mnpSection.root.setOnClickListener { open(MnpBonusFragment.newInstance(), "main_page") }
        // Closing only hides the container. The next mnpBonus emission with a bonus shows it
        // again, because renderMnpBonus sets its visibility.
        mnpSection.btnClose.setOnClickListener { mnpSectionContainer.isVisible = false }
        cashbackSection.cvCashback.setOnClickListener { open(CashbackFragment.newInstance(), "cashback") }
        checkBalanceSection.btnClose.setOnClickListener {
            checkBalanceSectionContainer.isVisible = false
            // Unlike the MNP close button, this also clears the view-model state that
            // renderRebootTariff draws from.
            viewModel.clearRebootTariffState()
        }
    }

    private fun observeViewModel() {
        // The main info's data is not drawn here; its arrival only re-runs the check for loading
        // the full shortcut list.
        viewModel.mainInfoLiveData.observe(viewLifecycleOwner, ObserverFunctionAdapter { loadAllServicesIconsOnceBothAreIn() })
        // Results other than Success leave the number shown before in place.
        viewModel.phoneNumber.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) binding.userSection.tvAbonNumber.text = TextConverter().getFormattedPhone(result.data)
        }
        viewModel.isBlockedLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) binding.userSection.ivIndicator.isVisible = result.data
        }
        viewModel.profilePicStatus.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) binding.userSection.ivProfilePic.isVisible = result.data
        }
        // Each Success shows a new dialog. LiveData hands its last value to a new observer, so a
        // recreated view shows the popup again while the view model lives.
        viewModel.popUpLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) with(result.data) {
                ImportantAnnouncementDialog.newInstance(header, text, isButtonShow, buttonText, link)
                    .show(childFragmentManager, ImportantAnnouncementDialog.TAG)
            }
        }
        viewModel.balanceLiveData.observe(viewLifecycleOwner) { result ->
            showSection(binding.balanceSection.root, binding.balanceSectionSkeleton.root, result)
            if (result is Result.Success)
                // String.format with no locale uses the device's default locale, so a balance of
                // 123.4 shows as "123.40", or "123,40" under a Russian locale.
                binding.balanceSection.tvBalanceValue.text =
                    getString(R.string.wallet_balance_with_rub, String.format("%.2f", result.data))
        }
        viewModel.tariffLiveData.observe(viewLifecycleOwner) { result ->
            showSection(binding.tariffSection.root, binding.tariffSectionSkeleton.root, result)
            if (result is Result.Success) {
                binding.tariffSection.tvTariffTitle.text = result.data.name
                // The charge date comes with the tariff but is written into the balance section.
                binding.balanceSection.tvChargeDate.text = result.data.chargeDate
            }
        }
        viewModel.iconsLiveData.observe(viewLifecycleOwner) { result ->
            showSection(binding.servicesSection.root, binding.servicesSectionSkeleton.root, result)
            // The full list (loaded once the summary is in) is not replaced by this shorter one.
            if (result is Result.Success && viewModel.allIconsLiveData.value !is Result.Success)
                binding.servicesSection.rvServices.adapter =
                    MainServicesAdapter(requireContext(), result.data, ::onServiceClick)
            // Runs on every icons emission, including Loading and errors; the check itself needs
            // both results to be Success.
            loadAllServicesIconsOnceBothAreIn()
        }
        viewModel.allIconsLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success)
                // Replaces the short list. A failed full load leaves the short list in place.
                binding.servicesSection.rvServices.adapter = MainServicesAdapter(requireContext(), result.data, ::onServiceClick)
        }
        viewModel.mediaLiveData.observe(viewLifecycleOwner) { result ->
            showSection(binding.bannersSection.root, binding.bannersSectionSkeleton.root, result)
            if (result is Result.Success) {
                // An empty banner list hides the whole container, skeleton space included, instead
                // of leaving an empty pager.
                binding.bannersSectionContainer.isVisible = result.data.isNotEmpty()
                if (result.data.isNotEmpty()) {
                    binding.bannersSection.vpBanner.adapter =
                        BannerAdapter(requireContext(), result.data, ::onBannerClick)
                    binding.bannersSection.vpBanner.setCurrentItem(1, false)
                }
            }
        }
        // Each flow is collected in its own child coroutine, so one slow collector cannot hold up
        // the rest. All of them are cancelled when the view stops and collected again on the next
        // start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only an explicit false shows the offline view; a null state leaves it hidden.
                launch { viewModel.networkState.collect { online -> binding.noInternetView.root.isVisible = online == false } }
                launch { viewModel.indicatorsState.collect(::renderIndicators) }
                launch { viewModel.stories.collect(::renderStories) }
                launch { viewModel.salesServices.collect(::renderSalesServices) }
                launch { viewModel.rebootTariff.collect(::renderRebootTariff) }
                launch { viewModel.mnpBonus.collect(::renderMnpBonus) }
                launch { viewModel.cashback.collect(::renderCashback) }
                launch { viewModel.specialOffer.collect(::renderSpecialOffer) }
            }
        }
    }

    // The full shortcut list is asked for once the main info and the short list are both in: the
    // short list's answer is written to the cache that the full list's refresh clears first, so
    // asking earlier ends on the short list.
    private fun loadAllServicesIconsOnceBothAreIn() {
        // Called from both observers, so whichever result arrives second starts the load. Any
        // later Success of either, such as after a pull to refresh, starts it again.
        if (viewModel.mainInfoLiveData.value is Result.Success && viewModel.iconsLiveData.value is Result.Success)
            viewModel.loadAllServicesIcons()
    }

    // Loading shows the skeleton in place of the section.
    private fun showSection(section: View, skeleton: View, result: Result<*>) {
        // An error counts as not loading: the section stays visible with whatever it showed
        // before, and the skeleton hides.
        section.isVisible = result !is Result.Loading
        skeleton.isVisible = result is Result.Loading
    }

    private fun renderIndicators(state: IndicatorsUiState) = with(binding.tariffSection) {
        val remains = state.items?.packageRemains.orEmpty()
        // "No packages" waits for loading to end, so an empty list during loading shows neither
        // the text nor the cards.
        tvNoPackages.isVisible = !state.isLoading && remains.isEmpty()
        packagesContainer.isVisible = remains.isNotEmpty()
        // Matching is a case-insensitive substring test on the type, and each card takes the first
        // match. A type of "Internet_GB" fills the internet card, and "minutes" fills the minutes
        // card through "min".
        bindPackage(cardPkgInternet, remains.firstOrNull { it.type?.contains("data", true) == true || it.type?.contains("internet", true) == true })
        bindPackage(cardPkgMinutes, remains.firstOrNull { it.type?.contains("min", true) == true || it.type?.contains("voice", true) == true })
        bindPackage(cardPkgSms, remains.firstOrNull { it.type?.contains("sms", true) == true })
    }

    private fun bindPackage(card: PackageCardItemBinding, remain: PackageRemain?) {
        card.root.isVisible = remain != null
        remain ?: return
        // Amounts arrive as strings; anything that does not parse as a number becomes null here.
        val total = remain.totalAmount?.toDoubleOrNull()
        val rest = remain.restAmount?.toDoubleOrNull()
        // A package without a numeric total is unlimited.
        card.ivUnlim.isVisible = total == null
        card.tvCurrentValue.text = "${remain.restAmount.orEmpty()} ${remain.restUnit.orEmpty()}".trim()
        card.tvCurrentTotalValue.text = "${remain.totalAmount.orEmpty()} ${remain.totalUnit.orEmpty()}".trim()
        // With a rest of 3.5 and a total of 10 the ring shows 35. toInt truncates, so 2 of 3 gives
        // 66. Unlimited packages, a zero total or a missing rest show a full ring of 100.
        card.circleProgress.progress = if (total != null && total > 0 && rest != null) (rest / total * 100).toInt() else 100
    }

    private fun renderStories(state: StoriesUiState) {
        binding.storiesSection.root.isVisible = !state.isLoading
        binding.storiesSectionSkeleton.root.isVisible = state.isLoading
        // The container stays visible while loading so the skeleton can show, and hides once a
        // load ends with no stories.
        binding.storiesSectionContainer.isVisible = state.isLoading || !state.items.isNullOrEmpty()
        // Null items keep the adapter that was set before; a new list replaces it, sorted by
        // ascending rank.
        state.items?.let { binding.storiesSection.rvStories.adapter = StoriesAdapter(it.sortedBy(Story::rank)) }
    }

    private fun renderSalesServices(result: MainResult<List<SalesService>>?) = with(binding.tariffSection) {
        // A null or non-Success result counts as no services and hides both buttons.
        val services = (result as? MainResult.Success)?.data.orEmpty()
        salesServicesContainer.isVisible = services.isNotEmpty()
        // At most one dynamic and one static service are shown; any further services of the same
        // type are ignored.
        bindSalesService(btnDynamicSalesService, services.firstOrNull { it.salesServiceType is SalesServiceType.Dynamic })
        bindSalesService(btnStaticSalesService, services.firstOrNull { it.salesServiceType is SalesServiceType.Static })
    }

    private fun bindSalesService(button: TextView, service: SalesService?) {
        button.isVisible = service != null
        service ?: return
        button.text = service.salesServiceName
        // The icon is sized to three times the card_radius_8 dimension, in pixels.
        val size = resources.getDimensionPixelSize(R.dimen.card_radius_8) * 3
        Glide.with(this).load(service.salesServiceIconUrl).into(ServiceImageTarget(size, button))
        // The listener is replaced on every bind, so it always opens the category of the service
        // shown now.
        button.setOnClickListener { open(ServicesFragment.newInstance(service.serviceCategory), "main_page") }
    }

    private fun renderRebootTariff(state: RebootTariffUiState) = with(binding.checkBalanceSection) {
        val item = state.item
        binding.checkBalanceSectionContainer.isVisible = item?.balanceInfo != null
        // return@with leaves only the with block, after the container has already been hidden.
        item?.balanceInfo ?: return@with
        tvInfoTitle.text = getString(R.string.check_balance_text)
        tvInfoDescription.text = item.balanceInfo
        root.setOnClickListener {
            // The click captures the item from this render, and each click builds a new sheet.
            CheckTariffWarningBottomSheet.newInstance(item.balanceInfo).apply {
                setBottomSheetClickListener(object : CheckTariffWarningClickListener {
                    // The sheet is dismissed first so that it does not stay over the screen being
                    // opened.
                    override fun onTopUpBalanceButtonClicked() { dismiss(); openPayment() }
                    override fun onChangeTariffButtonClicked() { dismiss(); open(RebootTariffFragment.newInstance(), "reboot") }
                    override fun onCloseButtonClicked() = dismiss()
                })
            }.show(childFragmentManager, CheckTariffWarningBottomSheet.TAG)
        }
    }

    private fun renderMnpBonus(state: MnpBonusUiState) = with(binding.mnpSection) {
        // Only the first bonus in the list is shown.
        val bonus = state.item?.firstOrNull()
        binding.mnpSectionContainer.isVisible = bonus != null
        bonus ?: return@with
        tvInfoTitle.text = bonus.name
        tvInfoDescription.text = bonus.notice
        tvInfoExtra.text = bonus.period.orEmpty()
    }

    private fun renderCashback(state: CashbackUiState) = with(binding.cashbackSection) {
        val item = state.item
        // Any emission hides the skeleton, whatever state it carries.
        binding.cashbackSectionSkeleton.root.isVisible = false
        // A null isCashbackAvailable counts as available; only an explicit false hides the card.
        binding.cashbackSectionContainer.isVisible = item != null && item.isCashbackAvailable != false
        item ?: return@with
        tvCashbackTitle.text = item.titleText
        tvCashbackInfo.text = item.message
    }

    private fun renderSpecialOffer(state: SpecialOfferUiState) = with(binding.tariffSection) {
        val offers = state.item.orEmpty()
        specialOfferContainer.isVisible = offers.isNotEmpty()
        // At most two offers are shown. With one offer the first card shows and the second hides;
        // a third offer and any after it are ignored.
        listOf(cardSpecialOfferFirst, cardSpecialOfferSecond).forEachIndexed { index, card ->
            val offer = offers.getOrNull(index)
            card.root.isVisible = offer != null
            offer ?: return@forEachIndexed
            card.tvSpecialOfferServiceName.text = offer.name
            card.root.setOnClickListener { open(SpecialOfferFragment.newInstance(offer.serviceId), "special_offer") }
        }
    }

    // Same targets as the shortcuts in the "All services" list.
    private fun onServiceClick(servName: String) {
        // Names not listed here do nothing. "mytariff" opens the same screen as the tariff
        // section's details button.
        when (servName) {
            "mytariff" -> open(NewMyTariffFragment.newInstance(sharedPrefs.getBoolean("is_own_tariff", false)), "main_page")
            "addbalance" -> openPayment()
            "promisedpayment" -> open(DeferredPaymentFragment.newInstance(), "main_page")
            "mynotifications" -> open(MyNotificationsFragment(), "main_page")
            "offer" -> open(SpecialOfferFragment.newInstance(), "special_offer")
            "mynumbers" -> open(AdditionalNumbersFragment.newInstance(), "main_page")
            "exchangemin" -> open(MinToGbFragment.newInstance(), "min_to_gb")
        }
    }

    // Token links open in the in-app sheet; plain links go to the browser.
    private fun onBannerClick(link: String, isSti: Boolean, isPlainLink: Boolean) {
        // An empty link makes the click do nothing.
        if (link.isEmpty()) return
        // Plain links go to whatever app handles ACTION_VIEW; token links go to the in-app sheet,
        // which is given the link.
        if (isPlainLink) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        else BannerBottomSheet.newInstance(link).show(childFragmentManager, BannerBottomSheet.TAG)
    }

    /**
     * An inner class, so it can reach viewModel and onBannerClick of the fragment that created it.
     */
    private inner class StoriesAdapter(private val stories: List<Story>) :
        RecyclerView.Adapter<StoriesAdapter.StoryViewHolder>() {
        inner class StoryViewHolder(val itemBinding: StoriesListItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            StoryViewHolder(StoriesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
            val story = stories[position]
            /**
             * Binding Glide to the item view ties the load to that view, so a recycled row does
             * not receive an old image.
             */
            Glide.with(holder.itemView).load(story.path).into(holder.itemBinding.ivStoryImage)
            /**
             * Stories marked as looked are drawn at half opacity; a null flag counts as not
             * looked.
             */
            holder.itemBinding.ivStoryImage.alpha = if (story.looked == true) 0.5f else 1f
            holder.itemView.setOnClickListener {
                viewModel.viewStory(story.id)
                // A null requiresToken counts as a plain link, so the story opens in the browser.
                onBannerClick(story.link, isSti = false, isPlainLink = story.requiresToken != true)
            }
        }

        override fun getItemCount() = stories.size
    }

    override fun onResume() {
        // Reapplied on every resume, so coming back from a screen opened over this one restores
        // the main page's bar.
        super.onResume()
        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.main_page_title), R.color.basic_background_color,
            R.color.primary_text_color, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped after super so that the view tree is not held while the fragment
        // sits on the back stack.
        _binding = null
    }

    companion object {
        // The day the VPN warning was last shown, in AUTH_PREFS.
        private const val VPN_WARNING_LAST_SHOWN = "vpn_warning_last_shown"

        /**
         * Takes no arguments; everything the page shows comes from the view model and the session.
         */
        fun newInstance() = MainPageFragment()
    }
}
