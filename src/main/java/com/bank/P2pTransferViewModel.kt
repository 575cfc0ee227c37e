package com.bank

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.limits.GovExchangeLimit
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.P2pSuccess
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.rates.Rates
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.exchange.ExchangeGetSendersUseCase
import com.bank.domain.usecase.limits.GetLimitsUseCase
import com.bank.domain.usecase.p2p.P2pGetFeeUseCase
import com.bank.domain.usecase.p2p.P2pProcessUseCase
import com.bank.domain.usecase.rates.GetRatesUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the state for a P2P transfer screen and the currency exchange. The eleven use cases come
 * in through the constructor and are not created here.
 */
class P2pTransferViewModel(
    val limitsUseCase: GetLimitsUseCase,
    private val getRatesUseCase: GetRatesUseCase,
    private val getDepositsUseCase: DepositsUseCase,
    private val getFeeUseCase: P2pGetFeeUseCase,
    private val processUseCase: P2pProcessUseCase,
    private val isMaskedBalanceUseCase: IsMaskedBalanceUseCase,
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    val transactionUseCase: TransactionUseCase,
    val isShowCoinsUseCase: GetIsShowCoinsUseCase,
    val accountsUseCase: GetAccountsUseCase,
    private val exchangeGetSendersUseCase: ExchangeGetSendersUseCase
) : ViewModel() {

    /**
     * Stays null until a form state is assigned. While it is null, updatePayment has nothing to
     * copy, so the call is a no-op.
     */
    var paymentState = MutableStateFlow<P2pFormState?>(null)

    /**
     * These LiveEvent fields go through read-only LiveData views. Observers can read them but
     * cannot post to them.
     */
    private val _loading = LiveEvent<Boolean>()
    val loading: LiveData<Boolean> = _loading

    val _limits = LiveEvent<Result<List<GovExchangeLimit>>>()
    val limits: LiveData<Result<List<GovExchangeLimit>>> = _limits

    private val _rates = LiveEvent<Result<List<Rates>>>()
    val rates: LiveData<Result<List<Rates>>> = _rates

    var selectedCurrency: String? = null
    val eventChannel = MutableSharedFlow<Any>()
    private val _senders = LiveEvent<Result<Senders>>()
    val senders: LiveData<Result<Senders>> = _senders
    private val _p2pSuccess = LiveEvent<Result<P2pSuccess>>()
    val p2pSuccess: LiveData<Result<P2pSuccess>> = _p2pSuccess

    private val _maskedBalanceVisible = MutableLiveData<Boolean>()
    val maskedBalanceVisible: LiveData<Boolean> = _maskedBalanceVisible
    val errorCode = LiveEvent<Int>()

    /**
     * Only the view model can write this flag. refreshAll sets it back to true so the next load is
     * treated as a first load.
     */
    var isFirstLoad = true
        private set
    var savedState: Parcelable? = null
    var savedFilter: com.bank.domain.model.rates.Item? = null
    var isActive = true
    /**
     * These are mutable lists kept for the lifetime of the view model. Nothing here clears them.
     */
    val pendingItems = arrayListOf<Parcelable>()
    val selectedItems = arrayListOf<Parcelable>()

    fun refreshAll() {
        isFirstLoad = true
        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // The user's cards and accounts for an exchange into the chosen currency
            // (exchange/prepare); each result goes to senders.
            exchangeGetSendersUseCase(savedFilter?.title.orEmpty()).collect { _senders.value = it }
        }

    }

    fun updatePayment(p2p: P2pItem.Payment) {
        // Copies the current form state with only the payment replaced, so the other fields are
        // kept.
        paymentState.value = paymentState.value?.copy(sender = p2p)
    }

    /**
     * setValue must run on the main thread. Calling it from a background thread throws.
     */
    fun setMaskedBalanceVisible(v: Boolean) = _maskedBalanceVisible.setValue(v)

    /** The one-time request token store of the transfer (cleanOneTimeRequestToken when a screen starts). */
    val oneTimeRequestToken: P2pProcessUseCase
        get() = processUseCase

    /**
     * Sends the exchange held in paymentState (transfer/process from its sender to its receiver,
     * the other currency's product): loading goes to loading, the answer to p2pSuccess.
     */
    fun processExchange() {
        val state = paymentState.value ?: return
        viewModelScope.launch {
            processUseCase(
                state.sender,
                state.receiver.orEmpty(),
                state.validateAmount,
                state.amountCurrency,
                state.receiverName,
                state.receiverCode,
                state.description,
                "",
                isExchangeProcess = state.isExchangeProcess,
                amountForExchange = state.amountForExchange
            ).collect {
                _loading.value = it.status == Result.Status.LOADING
                if (it.status != Result.Status.LOADING) _p2pSuccess.value = it
            }
        }
    }

    /** Requests the rates of [type] (by default the currency exchange list); each result goes to [rates]. */
    fun loadRates(type: String = Rates.TYPE_EXCHANGE_RATE_LIST) {
        viewModelScope.launch {
            getRatesUseCase(type).collect { _rates.value = it }
        }
    }

    /** Requests the exchange limits of [screenIssue]; each result goes to [limits]. */
    fun getExchangeLimits(screenIssue: String) {
        viewModelScope.launch {
            limitsUseCase(screenIssue).collect { _limits.value = it }
        }
    }

    companion object
}
