/*
 * Holds the list of phone-number accounts (the stored main number plus additional numbers from the
 * subscriber API) as a StateFlow, and reports errors, switches and removals through a SharedFlow.
 * loadAccounts serves the SessionManager cache when one exists; otherwise it builds the main
 * account, fetches additional numbers on the IO dispatcher, optionally resolves and masks contact
 * names, then caches and publishes the list. Selection state lives in SessionManager, so
 * switchAccount and removeAdditionalAccount both go through it and the cache.
 */
package ru.zalsavan.motiv.app.account.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.account.data.model.Account
import ru.zalsavan.motiv.app.api.CheckBadWordService
import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumber
import ru.zalsavan.motiv.app.models.main.additionalNumbers.AdditionalNumberInfo
import ru.zalsavan.motiv.app.session.SessionManager
import ru.zalsavan.motiv.app.utils.ContactsUtil

@Singleton
class AccountRepository @Inject constructor(
    private val apiService: SubscriberServices,
    private val checkBadWord: CheckBadWordService,
    @AuthSharedPreferences private val sharedPrefs: SharedPreferences,
    @ApplicationContext private val context: Context
) {
    private val _accounts = MutableStateFlow<List<Account>>(emptyList())
    val accounts: StateFlow<List<Account>> = _accounts.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and an
     * event emitted while nobody collects is lost.
     */
    private val _events = MutableSharedFlow<AccountEvent>()
    val events: SharedFlow<AccountEvent> = _events.asSharedFlow()

    sealed class AccountEvent {
        data class Error(val message: String) : AccountEvent()
        data class AccountSwitched(val phoneNumber: String) : AccountEvent()
        data class AccountRemoved(val phoneNumber: String) : AccountEvent()
    }

    suspend fun loadAccounts(permissionGranted: Boolean) {
        try {
            val cachedAccounts = SessionManager.getCachedAccounts()
            // A cached list skips the network entirely; only the isSelected flags are recomputed.
            if (cachedAccounts != null) {
                _accounts.value = updateAccountList(cachedAccounts)
                return
            }

            // A missing stored number gives the main account an empty phone number rather than
            // failing.
            val myPhoneNumber = sharedPrefs.getString("phone number", null) ?: ""
            // The main account counts as selected when nothing has been selected yet, that is when
            // selectedPhoneNumber is empty.
            val mainAccount = Account(
                phoneNumber = myPhoneNumber,
                label = context.getString(R.string.my_number),
                isMain = true,
                isSelected = SessionManager.selectedPhoneNumber == myPhoneNumber ||
                        SessionManager.selectedPhoneNumber.isEmpty()
            )

            val additionalAccounts = loadAdditionalAccounts(permissionGranted)
            val newAccounts = listOf(mainAccount) + additionalAccounts

            SessionManager.setCachedAccounts(newAccounts)
            _accounts.value = newAccounts
        } catch (e: Exception) {
            _events.emit(AccountEvent.Error("Не удалось загрузить аккаунты: ${e.message}"))
        }
    }

    private fun updateAccountList(accounts: List<Account>): List<Account> {
        // When the main account is selected, only isMain entries are marked; otherwise every entry
        // whose number equals selectedPhoneNumber is marked, so repeated numbers are all marked.
        val updatedAccounts = if (SessionManager.isMainAccountSelected(context)) {
            accounts.map { it.copy(isSelected = it.isMain) }
        } else {
            accounts.map { it.copy(isSelected = it.phoneNumber == SessionManager.selectedPhoneNumber) }
        }
        SessionManager.setCachedAccounts(updatedAccounts)
        return updatedAccounts
    }

    private suspend fun loadAdditionalAccounts(permissionGranted: Boolean): List<Account> =
        withContext(Dispatchers.IO) {
            try {
                val response = apiService.getAdditionalNumbers()
                // A null subs list and an empty one both yield no additional accounts.
                val additionalNumbers = response.subs ?: return@withContext emptyList()

                if (additionalNumbers.isEmpty()) {
                    return@withContext emptyList()
                }

                val additionalMap = additionalNumbers
                    .groupBy { it.number }

                // Counts how often each number was seen, so duplicates map to their own entry
                val processedCounts = mutableMapOf<String, Int>()

                return@withContext additionalNumbers.map { number ->
                    try {
                        val contactInfo = if (permissionGranted) {
                            processContactInfo(number)
                        } else {
                            AdditionalNumberInfo(number = number.number)
                        }

                        val phoneNumber = number.number
                        // Counting occurrences pairs each item with the same-position entry in its
                        // group. For [A(delete=false), B, A(delete=true)] the first A reads group
                        // A at index 0 and the second A at index 1, so each keeps its own delete
                        // flag.
                        val currentCount = processedCounts.getOrDefault(phoneNumber, 0)
                        processedCounts[phoneNumber] = currentCount + 1

                        val correspondingCheck = additionalMap[phoneNumber]?.getOrNull(currentCount)
                        val needCheckDelete = correspondingCheck?.delete ?: false

                        Account(
                            phoneNumber = contactInfo.number,
                            label = contactInfo.contactName,
                            isMain = false,
                            isSelected = SessionManager.selectedPhoneNumber == contactInfo.number,
                            isDelete = needCheckDelete
                        )
                    } catch (e: Exception) {
                        // A failure for one number still yields an unlabeled, unselected account,
                        // so the rest of the list survives.
                        Account(
                            phoneNumber = number.number,
                            label = null,
                            isMain = false,
                            isSelected = false,
                            isDelete = false
                        )
                    }
                }
            } catch (e: Exception) {
                // On an overall failure the error is reported and an empty list returned, so
                // loadAccounts still publishes the main account alone.
                _events.emit(AccountEvent.Error("Ошибка загрузки дополнительных номеров: ${e.message}"))
                emptyList()
            }
        }

    private suspend fun processContactInfo(additionalNumber: AdditionalNumber): AdditionalNumberInfo {
        val contactName = ContactsUtil.getContactName(additionalNumber.number, context)
        // Without a contact name there is nothing to check, so no bad-word request is made.
        if (contactName.isEmpty()) {
            return AdditionalNumberInfo(number = additionalNumber.number)
        }

        return try {
            // The check receives a lowercased name, but masking is applied to the original-case
            // name.
            val response = checkBadWord.checkBadWord(contactName.lowercase())
            val processedName = if (response.badWord) {
                // Each Latin or Cyrillic letter and each digit becomes an asterisk while spaces
                // and punctuation stay, so "Ivan P." becomes "**** *.".
                contactName.replace(Regex("[A-Za-zА-Яа-я0-9]"), "*")
            } else {
                contactName
            }
            AdditionalNumberInfo(number = additionalNumber.number, contactName = processedName)
        } catch (e: Exception) {
            Log.d("AccountRepository", "processContactInfo: $e")
            // If the check fails, the name is dropped rather than shown unchecked.
            AdditionalNumberInfo(number = additionalNumber.number)
        }
    }

    suspend fun removeAdditionalAccount(phoneNumber: String, permissionGranted: Boolean) {
        try {
            // toBigInteger throws for any non-digit character, such as a leading plus, which lands
            // in the catch below.
            apiService.removeAdditionalNumber(phoneNumber.toBigInteger())
            // Clearing the cache first makes loadAccounts refetch from the API instead of
            // returning the old list.
            SessionManager.clearCachedAccounts()
            loadAccounts(permissionGranted)
            _events.emit(AccountEvent.AccountRemoved(phoneNumber))
        } catch (e: Exception) {
            _events.emit(AccountEvent.Error("Не удалось удалить аккаунт: ${e.message}"))
            // The exception is rethrown after the event, so callers see the failure as well.
            throw e
        }
    }

    suspend fun switchAccount(phoneNumber: String) {
        val mainPhoneNumber = sharedPrefs.getString("phone number", null) ?: ""

        // Choosing the main number clears the session instead of storing it as the selected
        // number.
        if (phoneNumber == mainPhoneNumber) {
            SessionManager.clear()
        } else {
            SessionManager.selectedPhoneNumber = phoneNumber
        }

        // Without a cached list, the accounts flow is left as it is and only the switch event is
        // emitted.
        SessionManager.getCachedAccounts()?.let { accounts ->
            val updatedAccounts = accounts.map { account ->
                account.copy(isSelected = account.phoneNumber == phoneNumber)
            }
            SessionManager.setCachedAccounts(updatedAccounts)
            _accounts.value = updatedAccounts
        }
        _events.emit(AccountEvent.AccountSwitched(phoneNumber))
    }
}
