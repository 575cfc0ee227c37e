package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.cashcredit.CreditProductsDomain
import com.bank.domain.model.credit.ActiveTaskDomain
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class ProductsViewModel(
    val depositsUseCase: DepositsUseCase,
    private val creditsUseCase: GetCustomerCreditsUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    val cashCreditUseCase: CashCreditUseCase,
    private val isShowCoinsUseCase: GetIsShowCoinsUseCase,
    private val sharedEventRepository: SharedEventRepository,
    val rsaBCKeys: RsaBCKeysUseKeys,
) : ViewModel() {
    /**
     * Neither flag is read outside this class; errorReported is only touched from the collector on
     * viewModelScope.
     */
    var isLoading = false
    private var errorReported = false

    val _combinedResults: LiveEvent<Triple<List<DepositsDomain>, List<CustomerCredit>, List<ActiveTaskDomain>>> =
        LiveEvent()

    val _depositsProductsState: LiveEvent<Result<List<DepositsProductsDomain>>> = LiveEvent()

    val refreshTrigger = LiveEvent<Unit>()

    val _installmentHeader = LiveEvent<InstallmentHeaderItem>()

    private val _cardsState: LiveEvent<Result<List<Card>>> = LiveEvent()
    /**
     * Read-only name for the cards stream; values are posted through _cardsState.
     */
    val cards: LiveEvent<Result<List<Card>>> = _cardsState

    val _creditProductsState: LiveEvent<Result<CreditProductsDomain>> = LiveEvent()

    val showCoins = isShowCoinsUseCase()

    val _installmentState: LiveEvent<Result<InstallmentHeaderItem>> = LiveEvent()

    val _cashCreditState: LiveEvent<Result<CashCreditScreen>> = LiveEvent()

    init {
        viewModelScope.launch {
            refreshTrigger.asFlow()
                .flatMapLatest {
                    // A new refresh clears the flag so the first error of this load is reported
                    // again.
                    errorReported = false
                    // flatMapLatest cancels the previous load when refreshTrigger fires again;
                    // combine emits only once both flows have produced a value, and only the
                    // credits result is passed on, so deposits act as a gate.
                    depositsUseCase.getDepositsFromServer()
                        .combine(
                            creditsUseCase.getCustomerCreditsFromServer()
                        ) { _, creditsResult ->
                            creditsResult
                        }
                }.collectLatest { result ->
                    if (result.status == Result.Status.ERROR) {
                        // Report an error only once until the next refresh or a successful result
                        if (!errorReported) {
                            _installmentState.value = result
                            errorReported = true
                        }
                    } else {
                        _installmentState.value = result
                        // Loading results keep the flag set, so an error followed by loading and
                        // another error shows the error only once.
                        if (result.status == Result.Status.SUCCESS) errorReported = false
                    }
                    // The header is set on every emission, including errors after the first, so it
                    // can become null when a result carries no data.
                    _installmentHeader.value = result.data
                }
        }
    }
}
