package ru.zalsavan.motiv.app.account.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.account.data.model.Account
import ru.zalsavan.motiv.app.databinding.ItemAccountBinding
import ru.zalsavan.motiv.app.databinding.ItemAccountHeaderBinding
import ru.zalsavan.motiv.app.extensions.formatAsPhoneNumber

/**
 * Адаптер для RecyclerView, отображающий список аккаунтов пользователя с заголовками.
 * Поддерживает три типа элементов: заголовок, аккаунт и кнопка добавления.
 */
class AccountListAdapter(
    private val onAccountSelected: (Account) -> Unit,  // Колбэк для выбора аккаунта
    private val onRemoveClick: (Account) -> Unit,  // Колбэк для удаления аккаунта
    private val onAddClick: () -> Unit  // Колбэк для добавления аккаунта
) : ListAdapter<AccountListAdapter.AccountItem, RecyclerView.ViewHolder>(AccountDiffCallback()) {

    // Выбран ли сейчас основной аккаунт; управляет удалением и видимостью кнопки "Добавить"
    private var currentAccountIsMain: Boolean = false

    /**
     * This is the source list that updateSelectedAccount and removeAccount rebuild from, so it
     * must be replaced on every submit.
     */
    private var currentAccounts: List<Account> = emptyList()

    // Типы элементов списка
    sealed class AccountItem {
        data class Header(val additionalAccountsCount: Int) : AccountItem()
        data class AccountListItem(val account: Account) : AccountItem()
        data object AddButton : AccountItem()
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ACCOUNT = 1
        private const val VIEW_TYPE_ADD_BUTTON = 2
        private const val PAYLOAD_UPDATE_SELECTION = "isSelected"
    }

    /**
     * Создаёт ViewHolder для соответствующего типа элемента.
     *
     * @param parent Родительский ViewGroup.
     * @param viewType Тип элемента.
     * @return Созданный ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account_header, parent, false)
                HeaderViewHolder(view)
            }
            VIEW_TYPE_ACCOUNT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account, parent, false)
                AccountViewHolder(view, onAccountSelected, onRemoveClick)
            }
            VIEW_TYPE_ADD_BUTTON -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account_button, parent, false)
                AddButtonViewHolder(view, onAddClick)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Привязывает данные к ViewHolder.
     *
     * @param holder ViewHolder для привязки данных.
     * @param position Позиция элемента.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType mapping the same item class to the matching holder
        // type.
        when (val item = getItem(position)) {
            is AccountItem.Header -> (holder as HeaderViewHolder).bind(item.additionalAccountsCount)
            is AccountItem.AccountListItem -> (holder as AccountViewHolder).bind(item.account)
            is AccountItem.AddButton -> (holder as AddButtonViewHolder).bind()
        }
    }

    /**
     * Привязывает данные к ViewHolder с учётом payload для оптимизированных обновлений.
     *
     * @param holder ViewHolder для привязки данных.
     * @param position Позиция элемента.
     * @param payloads Список payload для частичного обновления.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (val item = getItem(position)) {
            is AccountItem.Header -> (holder as HeaderViewHolder).bind(item.additionalAccountsCount)
            is AccountItem.AccountListItem -> (holder as AccountViewHolder).bind(item.account, payloads)
            is AccountItem.AddButton -> (holder as AddButtonViewHolder).bind()
        }
    }

    /**
     * Возвращает тип элемента для указанной позиции.
     *
     * @param position Позиция элемента.
     * @return Тип элемента.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AccountItem.Header -> VIEW_TYPE_HEADER
            is AccountItem.AccountListItem -> VIEW_TYPE_ACCOUNT
            is AccountItem.AddButton -> VIEW_TYPE_ADD_BUTTON
        }
    }

    /**
     * Передаёт список аккаунтов для отображения.
     *
     * @param accounts Список аккаунтов.
     */
    fun submitAccounts(accounts: List<Account>) {
        currentAccounts = accounts
        // This is true only when the main account is also the selected one; any other selection
        // hides deletion and the add button.
        currentAccountIsMain = accounts.any { it.isMain && it.isSelected }
        submitList(buildItemsList())
    }

    /**
     * Обновляет выбранный аккаунт в списке.
     *
     * @param selectedAccount Аккаунт, который должен быть выбран.
     */
    fun updateSelectedAccount(selectedAccount: Account) {
        // Создаём новый список аккаунтов с обновлёнными состояниями isSelected
        val updatedAccounts = currentAccounts.map { account ->
            account.copy(isSelected = account.phoneNumber == selectedAccount.phoneNumber)
        }
        submitAccounts(updatedAccounts)
    }

    /**
     * Удаляет аккаунт из списка.
     *
     * @param accountToRemove Удаляемый аккаунт.
     */
    fun removeAccount(accountToRemove: Account) {
        // Every account with that phone number is dropped, not just the first.
        val updatedAccounts = currentAccounts.filter { it.phoneNumber != accountToRemove.phoneNumber }
        submitAccounts(updatedAccounts)
    }

    /**
     * Формирует список элементов для отображения, включая основной аккаунт, заголовок, аккаунты, и кнопку добавления.
     *
     * @return Список элементов AccountItem.
     */
    private fun buildItemsList(): List<AccountItem> {
        // Order is fixed: main account, header, other accounts, then the add button. With three
        // accounts where the main one is selected, this gives 5 items; if another account is
        // selected, it gives 4 items with no button.
        val items = mutableListOf<AccountItem>()

        // Добавляем основной аккаунт
        val mainAccount = currentAccounts.firstOrNull { it.isMain }
        mainAccount?.let{
            items.add(AccountItem.AccountListItem(it))
        }

        // Добавляем заголовок с количеством дополнительных аккаунтов
        val additionalAccountsCount = currentAccounts.count { !it.isMain}
        // The header is always added, even for an empty account list, so the list is never empty.
        items.add(AccountItem.Header(additionalAccountsCount = additionalAccountsCount))

        // Добавляем остальные аккаунты + кнопку добавления
        val otherAccounts = currentAccounts.filter { !it.isMain }
        // The isDelete override is applied only to the displayed copy; currentAccounts keeps the
        // original flags for later rebuilds.
        otherAccounts.forEach { account ->
            // Для каждого аккаунта удаление доступно только если основной аккаунт активен
            if (currentAccountIsMain) items.add(AccountItem.AccountListItem(account))
            else items.add(AccountItem.AccountListItem(account.copy(isDelete = false)))
        }

        // Кнопка добавления отображается только если основной аккаунт активен
        if (currentAccountIsMain) items.add(AccountItem.AddButton)

        return items
    }

    /**
     * ViewHolder для элемента аккаунта.
     */
    class AccountViewHolder(
        view: View,
        private val onAccountSelected: (Account) -> Unit,
        private val onRemoveClick: (Account) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        private val binding = ItemAccountBinding.bind(view)

        /**
         * Привязывает данные аккаунта к UI.
         *
         * @param account Аккаунт для отображения.
         */
        fun bind(account: Account) {
            // Форматируем номер телефона
            binding.phoneNumberTextView.text = account.phoneNumber.takeLast(10).formatAsPhoneNumber()

            val boldTypeface = ResourcesCompat.getFont(itemView.context, R.font.roboto_bold)
            val regularTypeface = ResourcesCompat.getFont(itemView.context, R.font.roboto)

            // Добавление метки
            if (!account.label.isNullOrEmpty()) {
                binding.labelTextView.text = account.label
                binding.labelTextView.visibility = View.VISIBLE
                binding.labelTextView.typeface = boldTypeface
                binding.labelTextView.textSize = 16f
                // setTextAppearance also applies a typeface and size from the style, so the
                // explicit typeface and size must come after it to take effect.
                binding.phoneNumberTextView.setTextAppearance(R.style.Motiv_TextView_Secondary)
                binding.phoneNumberTextView.typeface = regularTypeface
                binding.phoneNumberTextView.textSize = 14f
            } else {
                // Both branches set every view property because holders are recycled between rows
                // with and without a label.
                binding.labelTextView.visibility = View.GONE
                binding.phoneNumberTextView.setTextAppearance(R.style.Motiv_TextView_TextBlack)
                binding.phoneNumberTextView.typeface = boldTypeface
                binding.phoneNumberTextView.textSize = 16f
            }

            // Устанавливаем состояние радиокнопки
            binding.radioButton.isChecked = account.isSelected

            // Управляем видимостью кнопки удаления
            binding.removeButton.visibility = if (account.isDelete) View.VISIBLE else View.INVISIBLE

            // Управляем видимостью разделителя (для основного аккаунта скрываем)
            binding.divider.visibility = if (account.isMain) View.GONE else View.VISIBLE

            // Обработка клика для выбора аккаунта
            binding.root.setOnClickListener {
                onAccountSelected(account)
            }

            // Обработка клика для удаления аккаунта
            binding.removeButton.setOnClickListener {
                onRemoveClick(account)
            }
        }

        /**
         * Привязывает данные аккаунта к UI с учётом payload для частичного обновления.
         *
         * @param account Аккаунт для отображения.
         * @param payloads Список payload (например, isSelected).
         */
        fun bind(account: Account, payloads: List<Any>) {
            // RecyclerView passes an empty payload list when a full rebind is needed, so this must
            // fall back to bind(account).
            if (payloads.isEmpty()) {
                bind(account)
                return
            }

            // Only Bundle payloads with the selection key are applied; the click listeners keep
            // the account captured at the last full bind.
            for (payload in payloads) {
                if (payload is Bundle) {
                    if (payload.containsKey(PAYLOAD_UPDATE_SELECTION)) {
                        binding.radioButton.isChecked = payload.getBoolean(PAYLOAD_UPDATE_SELECTION)
                    }
                }
            }
        }

    }

    /**
     * ViewHolder для элемента заголовка.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemAccountHeaderBinding.bind(view)

        /**
         * Привязывает данные заголовка к UI.
         *
         * @param additionalAccountsCount Количество дополнительных аккаунтов.
         */
        fun bind(additionalAccountsCount: Int) {
            // A count of zero uses the plain title instead of a title with a number.
            binding.titleTextView.text = if(additionalAccountsCount > 0) {
                itemView.context.getString(R.string.linked_numbers_count, additionalAccountsCount)
            } else {
                itemView.context.getString(R.string.linked_numbers)
            }
        }
    }

    /**
     * ViewHolder для кнопки добавления.
     */
    class AddButtonViewHolder(
        view: View,
        private val onAddClick: () -> Unit
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The listener is attached once here because the add button has no per-item data to
         * rebind.
         */
        init {
            // Устанавливаем обработчик клика на вью
            itemView.setOnClickListener {
                onAddClick()
            }
        }

        /**
         * Привязывает данные к кнопке добавления (в данном случае ничего не делает).
         */
        fun bind() {
            // Ничего дополнительно делать не нужно
        }
    }

    /**
     * DiffUtil Callback для оптимизации обновления списка.
     */
    class AccountDiffCallback : DiffUtil.ItemCallback<AccountItem>() {

        /**
         * Header and AddButton always count as the same item, so a new header count is animated as
         * a change in place rather than a remove plus insert.
         */
        override fun areItemsTheSame(oldItem: AccountItem, newItem: AccountItem): Boolean {
            return when {
                oldItem is AccountItem.Header && newItem is AccountItem.Header -> true
                oldItem is AccountItem.AccountListItem && newItem is AccountItem.AccountListItem ->
                    oldItem.account.phoneNumber == newItem.account.phoneNumber
                oldItem is AccountItem.AddButton && newItem is AccountItem.AddButton -> true
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: AccountItem, newItem: AccountItem): Boolean {
            return when {
                oldItem is AccountItem.Header && newItem is AccountItem.Header ->
                    oldItem.additionalAccountsCount == newItem.additionalAccountsCount

                // Whole-account equality means any field change, including isDelete from
                // buildItemsList, marks the row as changed.
                oldItem is AccountItem.AccountListItem && newItem is AccountItem.AccountListItem ->
                    oldItem.account == newItem.account

                oldItem is AccountItem.AddButton && newItem is AccountItem.AddButton -> true

                else -> false
            }
        }

        /**
         * Only a change in isSelected produces a partial payload; when it is the only difference,
         * the row updates its radio button without a full rebind.
         */
        override fun getChangePayload(oldItem: AccountItem, newItem: AccountItem): Any? {
            if (oldItem is AccountItem.AccountListItem && newItem is AccountItem.AccountListItem) {
                val payloadBundle = Bundle()
                if (oldItem.account.isSelected != newItem.account.isSelected &&
                    oldItem.account.copy(isSelected = newItem.account.isSelected) == newItem.account) {
                    payloadBundle.putBoolean(PAYLOAD_UPDATE_SELECTION, newItem.account.isSelected)
                }
                // An empty bundle is turned into null, so changes to other fields reach the full
                // bind instead of a no-op payload loop.
                return if (payloadBundle.size() > 0) payloadBundle else null
            }
            return super.getChangePayload(oldItem, newItem)
        }
    }
}
