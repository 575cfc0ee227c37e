package com.bank

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.contract.Contract
import com.bank.domain.model.deposits.BrokenDepositDomain
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.SendReplenishmentDomain
import com.bank.domain.model.deposits.SetProlongationDomain
import com.bank.domain.model.deposits.WithdrawMode
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.Senders
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.contract.GetContractUseCase
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Holds deposit screen state as LiveData, one-shot LiveEvents and a StateFlow, all fed by the
 * injected use cases.
 */
class DepositServiceViewModel(
    val depositsUseCase: DepositsUseCase,
    val getContractUseCase: GetContractUseCase,
    val getProfileUseCase: GetProfileUseCase,
    val isMaskedBalanceUseCase: IsMaskedBalanceUseCase,
    val getCardsUseCase: GetCardsUseCase,
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    val transactionUseCase: TransactionUseCase,
    val isShowCoinsUseCase: GetIsShowCoinsUseCase,
    val accountsUseCase: GetAccountsUseCase,
) : ViewModel() {

    var design: Design? = null

    /**
     * LiveEvent fields carry one-time results such as navigation or replies; MutableLiveData
     * fields keep their last value for new observers.
     */
    val allDepositsResult = LiveEvent<Result<DepositsDomain>>()
    val depositsLoading = MutableLiveData<Boolean>()
    /**
     * Starts empty until a currency is set; code reading it must handle the empty string.
     */
    var currentCurrency: String = ""

    /**
     * collectLatest keeps the collection running for every emission until viewModelScope is
     * cancelled, so each call adds one more collector writing to sendersResult.
     */
    fun getDepositReplenishmentSources(currencyCode: String) {
        viewModelScope.launch {
            depositsUseCase.getDepoSenders(currencyCode).collectLatest {
                // Setting value from collectLatest needs the main thread, which viewModelScope
                // uses by default.
                sendersResult.value = it
            }
        }
    }
    val refreshEvent = LiveEvent<Unit>()
    /** The Replenish row's tap (DepositReplenishClickListener); DepositServiceActivity opens the replenish step on it. */
    val replenishEvent = LiveEvent<Unit>()
    /**
     * Each Live field points to the same object as its mutable twin, so posting to either reaches
     * the same observers.
     */
    val refreshEventLive: LiveEvent<Unit> = refreshEvent

    fun refreshDeposits() {
        // Only triggers the update; any results arrive through whichever flows the use case
        // exposes.
        depositsUseCase.updateDeposits()
    }

    val stringEvent = LiveEvent<String?>()
    val stringEventLive: LiveEvent<String?> = stringEvent
    val prolongationEvent = LiveEvent<Result<SetProlongationDomain>>()
    val prolongationEventLive: LiveEvent<Result<SetProlongationDomain>> = prolongationEvent
    val brokenDepositEvent = LiveEvent<Result<BrokenDepositDomain>>()
    val brokenDepositEventLive: LiveEvent<Result<BrokenDepositDomain>> = brokenDepositEvent
    val brokenDepositSecondEvent = LiveEvent<Result<BrokenDepositDomain>>()
    val designEvent = LiveEvent<Design?>()
    val designEventLive = designEvent
    val depositEvent = LiveEvent<DepositsDomain?>()
    val depositEventLive = depositEvent
    var savedState: Parcelable? = null
    val errorText = MutableLiveData<String>()
    val messageText = MutableLiveData<String>()
    val loadingFlag = MutableLiveData<Boolean>()
    val loadingFlagLive: LiveData<Boolean> = loadingFlag
    val dialogFlag = MutableLiveData<Boolean>()
    val dialogFlagLive: LiveData<Boolean> = dialogFlag
    var amount: Double? = null
    /**
     * Zero until loaded, while amount stays null until set, so null can be told apart from a real
     * zero.
     */
    var balance: Double = 0.0
    var selectedCard: LiveData<Card?>? = null
    var linkedCard: LiveData<Card?>? = null
    var deposits: DepositsDomain? = null

    /**
     * Takes the deposit and design DepositServiceActivity opens with; DepositSetDataLambda then
     * reapplies the deposit state on each masked-balance change. It starts on the main thread's next
     * turn (Dispatchers.Main, not immediate): the activity calls this before it observes designEvent,
     * and a LiveEvent set earlier reaches no observer, so the deposit screen would never open.
     */
    fun setDepositsDomain(deposits: DepositsDomain?, design: Design?) {
        this.design = design
        viewModelScope.launch(Dispatchers.Main) { DepositSetDataLambda(this@DepositServiceViewModel, deposits, design)(this) }
    }
    val navigateEvent = LiveEvent<DepositSourceItem?>()
    val navigateEventLive: LiveEvent<DepositSourceItem?> = navigateEvent
    val withdrawModeEvent = LiveEvent<WithdrawMode?>()
    val sendEvent = LiveEvent<DepositSourceItem?>()

    val unitResult = LiveEvent<Result<Unit>>()
    val stringResult = LiveEvent<Result<String?>>()

    val replenishmentResult = LiveEvent<Result<SendReplenishmentDomain>>()
    val replenishmentResultLive: LiveEvent<Result<SendReplenishmentDomain>> = replenishmentResult

    val contractsResult = MediatorLiveData<Result<List<Contract>>>()
    val contractsResultLive: MediatorLiveData<Result<List<Contract>>> = contractsResult
    val sourcesState = MutableStateFlow<Any?>(null)

    /**
     * Rows for the deposit source list; HeaderItem has no data, while the other two carry an
     * amount and its currency code.
     */
    sealed class DepositSourceItem {

        class HeaderItem : DepositSourceItem()

        class CurrencyAmountItem(
            val amount: Double,
            val currencyCode: String
        ) : DepositSourceItem()

        class CurrencyBalanceItem(
            val amount: Double,
            val currencyCode: String
        ) : DepositSourceItem()

        // States of the withdrawal amount the early termination screen posts to sendEvent.
        class MaxAmountExceeded(
            val maxAmount: Double,
            val message: String
        ) : DepositSourceItem()

        class MinAmountNotReached(
            val minAmount: Double,
            val message: String
        ) : DepositSourceItem()

        object AmountValid : DepositSourceItem()
    }

    companion object

    val sendersResult = LiveEvent<Result<Senders?>>()

    /** The replenish step's content (OpenedDepositReplenishFragment): shown on Success, hidden on Error and Progress. */
    sealed class State {
        object Idle : State()
        object Progress : State()
        object Success : State()
        object Error : State()
    }

    /** The replenish step's amount against the chosen source's balance, with its equivalent in the deposit's currency. */
    class AmountState(val amount: Double, val isEnough: Boolean, val paymentEquivalent: String, val amountCurrency: String)

    val stateLiveData = MutableLiveData<State>(State.Idle)
    val cardMaskLiveData = MutableLiveData<com.bank.domain.model.card.DisplayedInfo>()
    val amountLiveData = MutableLiveData<AmountState>()

    /** The card or account the deposit is replenished from; the refresh after a top-up (refreshAfterDelay) reloads it. */
    val selectedPayCard: Parcelable? get() = savedState

    fun selectPayCard(source: Parcelable) {
        savedState = source
        when (source) {
            is Card -> {
                balance = source.balances.amount
                cardMaskLiveData.value = source.displayedInfo
            }
            is Account -> {
                balance = source.balances.amount
                cardMaskLiveData.value = com.bank.domain.model.card.DisplayedInfo(currencySymbol = source.displayedInfo.currencySymbol)
            }
        }
    }

    /** Shows the replenish step for the deposit the activity holds. */
    fun getDepositView() {
        stateLiveData.value = if (deposits != null) State.Success else State.Error
    }

    /**
     * Checks an entered amount against the chosen source's balance. An empty or zero amount is not
     * checked, so Replenish stays off without a message. The sources are in the deposit's currency,
     * so the equivalent is the amount itself.
     */
    fun checkAmount(amount: Double) {
        if (amount <= 0.0) return
        amountLiveData.value = AmountState(
            amount,
            amount <= balance,
            amount.formatAmount(true),
            BankUtils.currencySymbol(deposits?.monetaryValues?.currencyISO.orEmpty())
        )
    }

    /** The replenish step's comment (CommentClickListener), sent with the top-up. */
    var comment = ""

    fun updateComment(text: String) {
        comment = text
    }

    /** Takes the last checked amount as the one to send. */
    fun setAmountValue() {
        amount = amountLiveData.value?.amount
    }

    /** Replenish's tap: sends the amount from the chosen source's IBAN, with the comment, to PUT deposits/{id}/topup; the answer goes to replenishmentResult. */
    fun getRequisites() {
        val deposit = deposits ?: return
        val accountFrom = when (val source = selectedPayCard) {
            is Card -> source.iban
            is Account -> source.iban
            else -> return
        }
        viewModelScope.launch {
            depositsUseCase.sendDepositReplenishment(amount, accountFrom, deposit.id, deposit.monetaryValues?.currencyISO ?: "UAH", comment)
                .collectLatest { replenishmentResult.value = it }
        }
    }

    /** Refreshes the paying card or account and its transactions (at most 4 s), then runs [onDone]. */
    fun refreshAfterDelay(onDone: () -> Unit) {
        viewModelScope.launch { RefreshAfterDelayCoroutine(onDone, this@DepositServiceViewModel).run() }
    }

    /**
     * Withdraws [amount] of [deposit] in its currency to the destination picked on the early
     * termination screen ([savedState]): a card by its plastic id, an account by its IBAN. The
     * result goes to [unitResult].
     */
    fun depositTransfer(deposit: DepositsDomain, amount: Double) {
        val contractDepoID = deposit.product?.contractDepoID ?: return
        val destination = savedState
        viewModelScope.launch {
            depositsUseCase.withdrawAmount(
                contractDepoID = contractDepoID,
                amount = amount,
                currencyAmount = deposit.monetaryValues?.currencyCode ?: "UAH",
                plasticID = (destination as? Card)?.id?.toIntOrNull(),
                accountTo = (destination as? Account)?.iban
            ).collectLatest {
                unitResult.value = it
            }
        }
    }
}
