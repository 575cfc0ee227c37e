/*
 * Backs a credit-payment screen. Each load method launches a use-case flow in viewModelScope and
 * writes every emitted Result into a LiveEvent that the screen observes. Payment progress builds
 * up in processState: findCreditByLoanId sets its credit id and setSenderPayment sets its sender.
 * Each does so by copying the current value, so fields set earlier survive. Use cases kept as
 * public properties can be reached by helpers handed this instance, such as the one
 * refreshBeforeSuccess starts.
 */
package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.contract.Contract
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.profile.Profile
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.contract.GetContractUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.credit.PayCreditUseCase
import com.bank.domain.usecase.p2p.P2pGetSendersUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CreditsViewModel2(
    val getCustomerCreditsUseCase: GetCustomerCreditsUseCase,
    isShowCoinsUseCase: GetIsShowCoinsUseCase,
    val payCreditUseCase: PayCreditUseCase,
    private val getContractUseCase: GetContractUseCase,
    val getSendersUseCase: P2pGetSendersUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    private val sharedEventRepository: SharedEventRepository,
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    val transactionUseCase: TransactionUseCase,
    val accountsUseCase: GetAccountsUseCase
) : ViewModel() {
    var lastSelectedId: String? = null
    private var hasPendingRetry = false

    /**
     * Read once at construction, and the use case itself is not stored.
     */
    val isShowCoins: LiveData<Boolean> = isShowCoinsUseCase()

    /**
     * Each public name below is the same object as its Mutable counterpart, not a read-only view
     * of it.
     */
    val sendersMutable = LiveEvent<Result<Senders>>()
    val senders = sendersMutable
    val contractsMutable = LiveEvent<Result<List<Contract>>>()
    val contracts = contractsMutable
    val customerCreditsMutable = LiveEvent<Result<List<CustomerCredit>>>()
    val customerCredits = customerCreditsMutable
    val installmentMutable = LiveEvent<Result<InstallmentHeaderItem>>()
    val installmentHeader = installmentMutable
    val eventTrigger = LiveEvent<Unit>()

    /**
     * asLiveData collects the repository flow only while this LiveData has active observers.
     */
    val sharedEvent = sharedEventRepository.sharedEventsFlow.asLiveData()
    val payResult = LiveEvent<Result<String>>()
    /**
     * Starts blank, with an empty credit id, no sender, an empty receiver and an amount of 0.0.
     */
    val processState = MutableStateFlow(PayCreditProcessModel.empty(""))
    val selectedIndex = LiveEvent<Int>()

    /**
     * Accumulates one credit payment, and the methods here update it through copy so fields set
     * earlier are kept.
     */
    data class PayCreditProcessModel(
        val creditId: String,
        val senderP2pItem: P2pItem.Payment?,
        val receiver: String,
        val amount: Double
    ) {
        companion object {
            fun empty(receiver: String) = PayCreditProcessModel("", null, receiver, 0.0)
        }
    }

    /**
     * Returns the first credit whose contractLoanID equals loanId, or null. With loanId 42 and a
     * non-empty list, processState's creditId becomes "42" before the search, even if nothing
     * matches. An empty list or a null loanId returns null and leaves processState untouched.
     */
    fun findCreditByLoanId(creditList: List<CustomerCredit>, loanId: Int?): CustomerCredit? {
        if (creditList.isNotEmpty() && loanId != null) {
            processState.value = processState.value.copy(
                creditId = loanId.toString(),
            )
            for (credit in creditList) {
                if (credit.contractLoanID != null && credit.contractLoanID == loanId) {
                    return credit
                }
            }
        }
        return null
    }

    fun setSenderPayment(p2pItem: P2pItem.Payment) {
        processState.value = processState.value.copy(senderP2pItem = p2pItem)
    }

    /**
     * Refreshes the paying card or account and its transactions (RefreshBeforeSuccessCoroutine2,
     * at most 4 s), then runs [onComplete].
     */
    internal fun refreshBeforeSuccess(onComplete: ShowSuccessDialogAction) {
        // The helper coroutine runs in viewModelScope, so it is cancelled when this view model is
        // cleared.
        viewModelScope.launch { RefreshBeforeSuccessCoroutine2(onComplete, this@CreditsViewModel2).refreshBeforeSuccess() }
    }

    /**
     * Asks the server for the credits again whenever the screen gets a (new) profile; the request
     * itself needs nothing from it. The stored rows it refreshes reach customerCredits through
     * subscribeCreditsListRoom; the header goes to installmentHeader.
     */
    fun subscribeCredits(profile: Profile?) {
        viewModelScope.launch {
            // collectLatest cancels the handling of an older emission when a newer one arrives,
            // and since the handling is a single assignment, installmentHeader holds the latest
            // result.
            getCustomerCreditsUseCase.getCustomerCreditsFromServer().collectLatest {
                installmentMutable.value = it
            }
        }
    }

    fun subscribeCreditsListRoom() {

        viewModelScope.launch {
            val creditFlow = getCustomerCreditsUseCase.getCustomerCreditsFromRoom()
            // distinctUntilChanged skips a list equal to the one before it, so observers are not
            // notified again for unchanged rows. buffer(2) lets the stored-data flow run up to two
            // emissions ahead of the collector.
            creditFlow.distinctUntilChanged().buffer(2).collectLatest {
                customerCreditsMutable.value = it
            }
        }
    }

    /** Asks the contract documents of contract [contractId]; each result goes to contracts. */
    fun checkContractIdPayment(contractId: String) {
        viewModelScope.launch {
            // Calling again with another id starts a second collector, and both write to the same
            // contracts holder.
            getContractUseCase(contractId).collectLatest {
                contractsMutable.value = it
            }
        }
    }

}
