/*
 * Shows a bottom sheet that lists the user's accounts and lets them switch, unlink or add a
 * number. When the view is created, the list adapter is wired, the view model's UI state and
 * one-off events are collected, and then a load is requested with the current READ_CONTACTS grant.
 * Adapter callbacks forward selection and removal to the view model. The view model replies
 * through events that show a snackbar, start the switching dialog and dismiss, or open the
 * add-number screen.
 */
package ru.zalsavan.motiv.app.account

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.account.adapter.AccountListAdapter
import ru.zalsavan.motiv.app.account.data.model.Account
import ru.zalsavan.motiv.app.add_number.AddAdditionalNumberFragment
import ru.zalsavan.motiv.app.databinding.BottomSheetAccountSwitcherBinding
import ru.zalsavan.motiv.app.dialogs.WarningDialog
import ru.zalsavan.motiv.app.extensions.formatAsPhoneNumber
import ru.zalsavan.motiv.app.extensions.observeWithLifecycle
import ru.zalsavan.motiv.app.extensions.showAccountSwitchingProcessDialog
import ru.zalsavan.motiv.app.utils.SpacingItemDecorator

@AndroidEntryPoint
class AccountSwitcherBottomSheet : Hilt_AccountSwitcherBottomSheet() {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but is cleared
     * when the sheet is destroyed for good.
     */
    private val viewModel: AccountSwitcherViewModel by viewModels()

    /**
     * Nullable backing field so the binding can be released in onDestroyView; the binding getter
     * throws if read outside the view's lifetime.
     */
    private var _binding: BottomSheetAccountSwitcherBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Must be assigned before any state arrives, because updateAccountsList would otherwise throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AccountListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetAccountSwitcherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    /**
     * Order matters: the adapter must exist before observers can deliver Success, and observers
     * are attached before loadAccounts starts the first load.
     */
    private fun setUpUi() {
        setupRecyclerView()
        observeUiState()
        observeEvents()
        loadAccounts()
    }

    private fun setupRecyclerView() {
        // The selection lambda highlights the row in the adapter right away, before the view model
        // reports the switch.
        adapter = AccountListAdapter(
            onAccountSelected = { account ->
                adapter.updateSelectedAccount(account)
                viewModel.onAccountSelected(account)
            },
            onRemoveClick = { account ->
                showRemoveConfirmationDialog(account)
            },
            onAddClick = {
                onAddButtonClicked()
            }
        )

        binding.accountsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified with the outer class because inside apply, a bare adapter would resolve to
            // the RecyclerView's own property.
            adapter = this@AccountSwitcherBottomSheet.adapter
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(
                SpacingItemDecorator(
                    0,
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                )
            )
        }
    }

    private fun onAddButtonClicked() {
        viewModel.onAddAccountClick()
    }


    private fun observeEvents() {
        // Events are handled only while the sheet's lifecycle is at least STARTED, so no view work
        // runs while it is stopped.
        viewModel.events.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED,
        ) { event ->
            when (event) {
                is AccountSwitcherEvent.ShowError -> showErrorDialog(event.message)
                is AccountSwitcherEvent.ShowMessage -> showMessage(event.message)
                is AccountSwitcherEvent.AccountSwitched -> {
                    (activity as AppCompatActivity).showAccountSwitchingProcessDialog()
                    // The switching dialog is attached to the activity rather than this sheet, so
                    // it stays visible after dismiss removes the sheet.
                    dismiss()
                }
                is AccountSwitcherEvent.NavigateToAddAccount -> {
                    // Navigation runs before dismiss while the fragment is still attached, since
                    // navigateToAddAccount relies on activity and requireActivity.
                    navigateToAddAccount()
                    dismiss()
                }
            }
        }
    }

    private fun observeUiState() {
        // Every state except Loading hides the progress bar first, then fills the list, hides it
        // or shows a snackbar.
        viewModel.uiState.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED,
        ) { state ->
            when (state) {
                is AccountSwitcherState.Loading -> showLoading(true)
                is AccountSwitcherState.Success -> {
                    showLoading(false)
                    updateAccountsList(state.accounts)
                }
                is AccountSwitcherState.Empty -> {
                    showLoading(false)
                    showEmptyState()
                }
                is AccountSwitcherState.Error -> {
                    showLoading(false)
                    showError(state.message)
                }
            }
        }
    }

    /**
     * Progress bar and list are mutually exclusive: show=true gives progress VISIBLE and list
     * GONE, show=false the reverse.
     */
    private fun showLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.accountsRecyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun updateAccountsList(accounts: List<Account>) {
        adapter.submitAccounts(accounts)
    }

    /**
     * Only hides the list; the caller has already hidden the progress bar, so neither view is
     * visible.
     */
    private fun showEmptyState() {
        binding.accountsRecyclerView.visibility = View.GONE
    }

    private fun showError(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun showErrorDialog(message: String) {
    }

    private fun showRemoveConfirmationDialog(account: Account) {
        // takeLast(10) keeps the last ten characters of the number before formatting, e.g.
        // +79991234567 becomes 9991234567.
        val title = getString(
            R.string.title_unlink_number,
            account.phoneNumber.takeLast(10).formatAsPhoneNumber()
        )
        val message = getString(R.string.message_unlink_number)

        // The contacts permission is read when the user confirms, not when the dialog opens, so a
        // grant made in between is passed to onRemoveAccount.
        WarningDialog.newInstance(
            title = title,
            description = message,
            onConfirm = {
                val hasPermission = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED

                viewModel.onRemoveAccount(
                    account.phoneNumber,
                    hasPermission
                )
            },
            onCancel = null
        ).show(childFragmentManager, "WarningDialog")
    }

    private fun navigateToAddAccount() {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val baseActivity = activity as AppCompatActivity
        
        // Hide the action bar
        baseActivity.supportActionBar?.hide()
        
        // Open the add-number screen
        val fragment = AddAdditionalNumberFragment.newInstance()
        // Replaces whatever fills R.id.container and records the step under "add_number", so Back
        // pops to the previous screen.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            addToBackStack("add_number")
            replace(
                R.id.container,
                fragment,
                AddAdditionalNumberFragment.javaClass.simpleName
            )
            commit()
        }
    }

    private fun loadAccounts() {
        val hasContactsPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        // The permission flag is passed along so the view model can decide how to load accounts
        // without a Context.
        viewModel.loadAccounts(hasContactsPermission)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not kept alive while the fragment outlives
        // its view.
        _binding = null
    }

    companion object {
        const val TAG = "AccountSwitcherBottomSheet"

        /**
         * No arguments bundle is set, so the sheet has no state to restore beyond what the view
         * model holds.
         */
        fun newInstance(): AccountSwitcherBottomSheet {
            return AccountSwitcherBottomSheet()
        }
    }
}
