package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.bankinfo.BankInfo
import com.bank.domain.model.moreproducts.MoreProduct
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.statements.Statement
import com.bank.domain.model.templates.TemplateForPaymentRepeat
import com.bank.domain.model.transaction.TransactionDomainData
import com.bank.domain.model.transaction.TransactionGroupDomain
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.bankInfo.GetBankInfoCase
import com.bank.domain.usecase.cashback.CashBackUseCase
import com.bank.domain.usecase.moreproducts.GetMoreProductsUseCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.statements.GetTransactionGroupsUseCase
import com.bank.domain.usecase.statements.GetTransactionStatementPdfUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TransactionViewModel(
    val transactionUseCase: TransactionUseCase,
    val downloadFileUseCase: DownLoadFileUseCase,
    val getTransactionStatementPdfUseCase: GetTransactionStatementPdfUseCase,
    val cardsAccountsUseCase: GetCardsAndAccountsUseCase,
    val sharedEventRepository: SharedEventRepository,
    val getTransactionGroupsUseCase: GetTransactionGroupsUseCase,
    val p2pUseCase: P2pGetItemsUseCase,
    val utilitiesUseCase: UtilitiesUseCase,
    val templatesUseCase: TemplatesUseCase,
    val cashbackUseCase: CashBackUseCase,
    val getMoreProductsUseCase: GetMoreProductsUseCase,
    val getBankInfoCase: GetBankInfoCase,
    isMaskedBalanceUseCase: IsMaskedBalanceUseCase,
    isShowCoinsUseCase: GetIsShowCoinsUseCase
) : ViewModel() {

    var downloadedFile: File? = null

    // Parameters of the last transactions request
    var startDateFilter: String? = null
    var endDateFilter: String? = null
    @set:JvmName("setCategoryFilterValue")
    var categoryFilter: String? = null
    var searchQueryFilter: String? = null

    var isLastPage = false
    var isDelayedPayment = false

    // Latest value of the "show coins" setting
    var showCoinsValue = false

    val DEBOUNCE_MILLIS = 500L
    val CASHBACK_KEY = "CASHBACK"
    val MORE_PRODUCTS_KEY = "getMore"
    val TAB_NUMBER_ONE = 1
    private val TAB_NUMBER_TWO = 2
    private val TAB_NUMBER_THREE = 3

    /**
     * "LLLL" gives the stand-alone full month name in the default locale.
     */
    val monthFormat: SimpleDateFormat = SimpleDateFormat("LLLL")

    // P2P payment related
    var selectedSourceId: String = ""
    var transactionId: String = ""
    var selectedAccountIban: String = ""
    var selectedCardId: String = ""

    // Settings
    val showCoins: LiveData<Boolean> = isShowCoinsUseCase()

    /** The same use case as cardsAccountsUseCase, under the name the card lookup (p2pItemLookupCoroutine) reads. */
    val cardsAndAccountsUseCase: GetCardsAndAccountsUseCase get() = cardsAccountsUseCase

    /** The show-coins setting, under the name the home's history title (ResultObserver7 2) hands to the history. */
    val historyFlag: Boolean get() = showCoinsValue

    /** The cashback use case, the cashback widget's slot and its category type, under the names CashBackRequestSubscription reads. */
    val cashBackUseCase: CashBackUseCase get() = cashbackUseCase
    val tabTwo: Int get() = TAB_NUMBER_TWO
    val cashbackKey: String get() = CASHBACK_KEY

    /** The get-more products of the last load (loadMoreProducts); the get-more title opens them in GetMoreActivity. */
    var moreProducts: List<MoreProduct> = emptyList()

    /**
     * The masked-card flag is requested once, when the model is created.
     */
    init {
        isMaskedBalanceUseCase.isMaskedCard
    }

    // region Data Classes

    /**
     * Parameters that drive loading of the transaction list
     */
    data class SwapTransactionData(
        val id: String,
        val isAccountSelected: Boolean,
        val isRefresh: Boolean,
        val key: String?,
        val lastId: String?,
        val filterEnabled: Boolean,
        val invokedByScroll: Boolean,
        val forceRenew: Boolean
    ) {
        /** The same item from its first page, with the filter applied and no forced renewal. */
        fun copyForFilter() = copy(key = null, lastId = null, filterEnabled = true, forceRenew = false)
    }

    data class TransactionFilter(
        val startDate: String? = null,
        val endDate: String? = null,
        val category: String? = null,
        val searchQuery: String? = null
    )

    // endregion

    // region State & Events

    val transactionsResult: MutableLiveData<Result<List<TransactionDomainData>>> = MutableLiveData()
    val transactionsResultLive: MutableLiveData<Result<List<TransactionDomainData>>> = transactionsResult

    private val _transactionsState = LiveEvent<List<TransactionDomainData>>()
    val transactionsState: LiveEvent<List<TransactionDomainData>> = _transactionsState

    private val _isLoadingState = LiveEvent<Boolean>()
    val isLoadingState: LiveEvent<Boolean> = _isLoadingState

    // Account items - UI state
    val _accountItemsState = MutableLiveData<List<AccountItem>>(
        arrayListOf(
            AccountItem.WidgetTransaction(emptyList()),
            AccountItem.WidgetTemplates(emptyList()),
            AccountItem.WidgetCashback(),
            AccountItem.WidgetMoreProducts(emptyList()),
        )
    )
    val accountItemsState: MutableLiveData<List<AccountItem>> = _accountItemsState

    // Selected transaction for details navigation
    private val _selectedTransactionState = LiveEvent<TransactionDomainData>()
    val selectedTransactionState: LiveEvent<TransactionDomainData> = _selectedTransactionState

    // Selected card and account ids
    val selectedCardIdState = LiveEvent<String>()
    val selectedAccountIdState = LiveEvent<String>()

    // Swap data state to drive loading
    val swapDataState = LiveEvent<SwapTransactionData>()

    // Single transaction by ID
    val singleTransactionState = LiveEvent<Result<TransactionDomainData>>()

    // Show coins flow for reactive UI
    val showCoinsFlow: Flow<Boolean> = isShowCoinsUseCase().asFlow()

    val filterState = LiveEvent<TransactionFilter?>()

    val refreshTrigger = LiveEvent<Unit>()
    val retryTrigger = LiveEvent<Unit>()
    val clearTrigger = LiveEvent<Unit>()

    val _statementPdfState = LiveEvent<Result<File>>()
    val statementPdfState: LiveEvent<Result<File>> = _statementPdfState

    private val _statementState = LiveEvent<Result<Statement>>()
    val statementState: LiveEvent<Result<Statement>> = _statementState

    val pendingFilterFlow = MutableStateFlow<String?>(null)

    val paymentState = LiveEvent<P2pItem.Payment>()

    val groupsState = LiveEvent<Result<List<TransactionGroupDomain>>>()

    val templateState = LiveEvent<Result<TemplateForPaymentRepeat?>>()

    // Accumulated transactions of the current list
    val loadedTransactions = ArrayList<TransactionDomainData>()

    val cardLiveData = LiveEvent<P2pItem>()

    val fieldSetLiveData = LiveEvent<FieldSetItem>()

    val isRepeatState = LiveEvent<Boolean>()

    val errorState = LiveEvent<Result.Error>()

    val seenTransactionIds: MutableSet<String> = mutableSetOf()

    private val pendingPaymentIds = ArrayList<String>()

    // Today and the first day of the current month
    val endDate: String
    val startDate: String

    init {
        val calendar = Calendar.getInstance()
        // Pattern "yyy" prints the full year, so both dates come out as four-digit year, two-digit
        // month and two-digit day, e.g. "2024-03-15" and "2024-03-01". Formatting uses the device
        // default time zone and locale.
        val format: DateFormat = SimpleDateFormat("yyy-MM-dd")
        endDate = format.format(calendar.time)
        // Moving to day 1 of the same month gives the first day of the current month; endDate has
        // already been captured, so it stays today.
        calendar.apply {
            set(Calendar.DATE, 1)
        }
        startDate = format.format(calendar.time)
    }

    val bankInfoState: LiveEvent<Result<List<BankInfo>>> = LiveEvent()
    val bankInfoLive: LiveEvent<Result<List<BankInfo>>> = bankInfoState

    /**
     * The field tracks the setting for as long as viewModelScope is active; it reads false until
     * the first value arrives.
     */
    init {
        viewModelScope.launch {
            showCoinsFlow.collectLatest { showCoinsValue = it }
        }
    }

    // endregion

    /**
     * Clears the filter and the loaded list; on restore re-emits the selected card or account id
     */
    fun restoreSelection(isRestore: Boolean) {
        filterState.setValue(null)
        loadedTransactions.clear()
        if (isRestore) {
            val cardIds = selectedCardIdState.value
            val accountIds = selectedAccountIdState.value
            // Only the id of the last swap request is re-emitted, and only if it still matches the
            // stored card or account id; if neither matches, nothing is emitted.
            swapDataState.value?.id?.let { itemId ->
                when {
                    // Cards are checked first, so an id held in both card and account state is
                    // re-emitted as a card only.
                    cardIds == itemId -> selectedCardIdState.value = itemId
                    accountIds == itemId -> selectedAccountIdState.value = itemId
                }
            }
        }
    }

    fun loadTransactions(doAction: String? = null, itemId: String? = null) {
        // Without an action and an item id, nothing is requested.
        if (doAction != null || itemId != null) {
            viewModelScope.launch {
                // collectLatest cancels handling of an older result once a newer one arrives.
                p2pUseCase().collectLatest { result ->
                    when (result.status) {
                        // The use case loads all the payer's items; the one the id names is posted.
                        Result.Status.SUCCESS -> cardLiveData.value = result.data?.firstOrNull { item ->
                            when (item) {
                                is P2pItem.Payment.Card -> item.id == itemId
                                is P2pItem.Payment.Account -> item.id == itemId
                                else -> false
                            }
                        }
                        Result.Status.ERROR -> errorState.value = result.error
                        else -> {}
                    }
                }
            }
        }
    }

    fun requestTransactions(
        startDate: String? = null,
        endDate: String? = null,
        category: String?,
        searchQuery: String? = null
    ) {
        // Filters are stored before the request starts, so they describe the latest request even
        // while earlier results are still arriving.
        startDateFilter = startDate
        endDateFilter = endDate
        categoryFilter = category
        searchQueryFilter = searchQuery
        // The filtered pipeline (TransactionsFilterSubscription) loads the selected card or account
        // with these filters into transactionsResult.
        loadedTransactions.clear()
        filterState.value = TransactionFilter(startDate, endDate, category, searchQuery)
        reloadFiltered()
    }

    /**
     * Emits new swap data; a request without key and last id starts the list anew
     */
    fun setSwapData(
        id: String,
        isAccountSelected: Boolean,
        isRefresh: Boolean,
        invokedByScroll: Boolean,
        forceRenew: Boolean,
        key: String?,
        lastId: String?
    ) {
        // With neither a key nor a last id this is a first-page request, so the accumulated list
        // is dropped; a paged request keeps appending to it.
        if (key == null && lastId == null) {
            loadedTransactions.clear()
        }
        swapDataState.value = SwapTransactionData(
            id,
            isAccountSelected,
            isRefresh,
            key,
            lastId,
            filterState.value != null,
            invokedByScroll,
            forceRenew
        )
    }

    /**
     * Set payment information for P2P transfers
     * Handles both card and account payment methods
     */
    fun setPayment(
        payment: P2pItem.Payment?,
        idOfTransaction: String,
        delayedPayment: Boolean
    ) {
        isDelayedPayment = delayedPayment
        // A null payment, or another subtype, leaves the source, transaction id and card or
        // account selection unchanged; only the delayed flag is updated.
        when (payment) {
            is P2pItem.Payment.Card -> {
                // For a card the source is the card id; for an account it is the IBAN.
                selectedSourceId = payment.id
                this.transactionId = idOfTransaction
                selectedCardId = payment.id
            }
            is P2pItem.Payment.Account -> {
                selectedSourceId = payment.iban
                this.transactionId = idOfTransaction
                selectedAccountIban = payment.iban
            }
            else -> {}
        }
    }

    /**
     * Hands [sharedEvent] to the shared event repository, where the main screens pick it up (for
     * example to open the card or account the transaction belongs to).
     */
    fun sendSharedEvent(sharedEvent: SharedEvent) {
        viewModelScope.launch {
            sharedEventRepository.putSharedEvent(sharedEvent)
        }
    }

    fun setCategoryFilter(category: String?) {
        loadedTransactions.clear()
        val filter = filterState.value
        // Merges into the existing filter so a date range set earlier survives a category change;
        // with no filter yet, a new one carries only the category.
        filterState.value = filter?.copy(category = category) ?: TransactionFilter(category = category)
        reloadFiltered()
    }

    fun setDateFilter(startDate: String?, endDate: String?) {
        loadedTransactions.clear()
        val filter = filterState.value
        // Same merge rule as the category filter: the category already chosen is kept.
        filterState.value = filter?.copy(startDate = startDate, endDate = endDate)
            ?: TransactionFilter(startDate = startDate, endDate = endDate)
        reloadFiltered()
    }

    /** The query goes to the search subscription (subscribeSearch), which debounces it. */
    fun setSearchQuery(query: String) {
        pendingFilterFlow.value = query
    }

    /** Plain paging (TransactionsLoadCoroutine) and filtered paging (TransactionsFilterSubscription). */
    fun subscribeTransactions() {
        viewModelScope.launch { TransactionsLoadCoroutine(this@TransactionViewModel).invoke() }
        viewModelScope.launch { TransactionsFilterSubscription(this@TransactionViewModel).subscirbeTransactionsFilter() }
    }

    fun subscribeSearch() {
        viewModelScope.launch { TransactionSearchSubscription(this@TransactionViewModel).subscribe() }
    }

    /** Home transactions widget (slot 0): the last transactions of the selected card (getTransactionsByCardQueryRoom). */
    fun loadTransactionsByCard() {
        viewModelScope.launch { getTransactionsByCardQueryRoom() }
    }

    /** The selected account's transactions, matched with phones (transactionAccountQueryCoroutine). */
    fun loadAccountTransactions() {
        viewModelScope.launch { transactionAccountQueryCoroutine() }
    }

    /** The selected card's transactions on transactionsState (getTransactionCardQueryRoom). */
    fun loadCardTransactions() {
        getTransactionCardQueryRoom()
    }

    /** Home templates widget (slot TAB_NUMBER_ONE): TemplatesSubscriber reloads on each refreshTrigger; this asks for the first load. */
    fun loadTemplateTransactions() {
        viewModelScope.launch { TemplatesSubscriber(this@TransactionViewModel).subscribeTemplatesRequest() }
        refreshTrigger.value = Unit
    }

    /** Home cashback widget (slot tabTwo): CashBackRequestSubscription fills [widget] with the loyalty and the month's categories on each retryTrigger. */
    fun cashbackRequest(widget: AccountItem.WidgetCashback) {
        val loyaltyRef = ValueHolder<AccountItem.WidgetCashback>()
        loyaltyRef.value = widget
        viewModelScope.launch { CashBackRequestSubscription(this@TransactionViewModel, loyaltyRef).subscribeCashBackRequest() }
    }

    /** Asks the cashback widget's loyalty (cashbackRequest). */
    fun loyaltyRequest() {
        retryTrigger.value = Unit
    }

    /** Home get-more widget (slot TAB_NUMBER_THREE): the products under MORE_PRODUCTS_KEY. */
    fun loadMoreProducts() {
        viewModelScope.launch {
            getMoreProductsUseCase(MORE_PRODUCTS_KEY).collectLatest { result ->
                if (result.status == Result.Status.SUCCESS) {
                    moreProducts = result.data!!.items
                    _accountItemsState.value = _accountItemsState.value?.withReplacedElement(TAB_NUMBER_THREE, AccountItem.WidgetMoreProducts(moreProducts))
                }
            }
        }
    }

    /**
     * Shows the card of a transaction event on paymentState: the card with id [plasticId] or the
     * card with IBAN [accountNum] (p2pItemLookupCoroutine). The operation and transaction ids only
     * name the event; the screen keeps its own transaction id (setPayment).
     */
    fun applyFilters(plasticId: String? = null, accountNum: String? = null, operId: String? = null, transactionId: String? = null) {
        viewModelScope.launch { p2pItemLookupCoroutine(this@TransactionViewModel, plasticId, accountNum) }
    }

    /** Asks the receipt of the current transaction (SendReceiptAction); the result arrives on statementState. */
    fun sendReceipt() {
        viewModelScope.launch { SendReceiptAction(this@TransactionViewModel)() }
    }

    /** Downloads the receipt at [url] into [file]; the results arrive on statementPdfState. */
    fun getStatementPdf(url: String, file: File) {
        viewModelScope.launch { DownloadPdfTask(this@TransactionViewModel, url, file)() }
    }

    /** Loads the template that repeats operation [operId]; the result arrives on templateState. */
    fun repeat(operId: Int) {
        viewModelScope.launch { RePayAction(this@TransactionViewModel, operId) }
    }

    // Restarts loading of the current card or account with the filter applied
    private fun reloadFiltered() {
        val swapData = swapDataState.value
        val newSwapData = if (swapData != null) {
            // Clearing key and last id makes this a first-page load; forceRenew is reset so a
            // filter change never forces renewal.
            swapData.copyForFilter()
        } else {
            // With no earlier swap request, a card id wins over an account id; if neither is
            // known, nothing is reloaded.
            val id = selectedCardIdState.value ?: selectedAccountIdState.value ?: return
            SwapTransactionData(
                id,
                selectedCardIdState.value == null,
                false,
                null,
                null,
                true,
                false,
                false
            )
        }
        swapDataState.value = newSwapData
    }
}
