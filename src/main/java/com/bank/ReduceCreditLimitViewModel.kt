package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.credit.ChangeCreditLimitDown
import com.bank.domain.usecase.credit.ChangeCreditLimitUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * State of the reduce-credit-limit screen (ReduceCreditLimitFragment): the card's limit bounds, the
 * entered amount checked against them (ValidateAmountCoroutine, AmountUpdateCollector) and the
 * request that lowers the limit (ChangeCreditLimitDownCoroutine).
 */
class ReduceCreditLimitViewModel(
    val repository: ChangeCreditLimitUseCase,
    getIsShowCoinsUseCase: GetIsShowCoinsUseCase
) : ViewModel() {

    /** Outcome of checking the entered amount against [minAmount], [maxAmount] and the step. */
    sealed class AmountState {
        object Empty : AmountState()
        object TooHigh : AmountState()
        object TooLow : AmountState()
        object Valid : AmountState()
        object NotMultiple : AmountState()
    }

    /** The card's current credit limit; the new limit must stay below it. */
    var maxAmount = 0.0

    /** The credit already used; the new limit cannot go below it. */
    var minAmount = 0.0

    /** The last entered amount, parsed. */
    var amount = 0.0

    private var contractCreditId = 0

    /** Raw text of the amount field; debounced and checked by ValidateAmountCoroutine. */
    val amountInput = MutableStateFlow<String?>(null)

    val amountState = MutableLiveData<AmountState>()

    /** The limit the amount is checked against, once the card is known. */
    val limitState = MutableLiveData<Double?>()

    val changeCreditLimitResult = MutableLiveData<Result<ChangeCreditLimitDown>>()

    val isShowCoins: LiveData<Boolean> = getIsShowCoinsUseCase()

    init {
        viewModelScope.launch { ValidateAmountCoroutine(this@ReduceCreditLimitViewModel).validateAmount() }
    }

    fun setParameters(creditLimit: Double, creditUsed: Double) {
        maxAmount = creditLimit
        minAmount = creditUsed
    }

    /**
     * Takes the limit and the credit contract from the card the screen was opened with, then
     * publishes the limit (the lower bound comes with [setParameters]).
     */
    fun loadCreditLimit(card: Card?) {
        card ?: return
        contractCreditId = card.product.contractCreditId
        maxAmount = card.balances.creditLimit.toDoubleOrZero()
        limitState.value = maxAmount
    }

    fun validate(input: String) {
        amountInput.value = input
    }

    /** Checks the entered amount again against [limit] and sends it when it is valid. */
    fun checkAndApplyReduceLimit(limit: Double) {
        maxAmount = limit
        AmountUpdateCollector(this)(amountInput.value)
        if (amountState.value == AmountState.Valid) changeCreditLimitDown(contractCreditId)
    }

    fun changeCreditLimitDown(contractCreditId: Int) {
        viewModelScope.launch { ChangeCreditLimitDownCoroutine(this@ReduceCreditLimitViewModel, contractCreditId).changeCreditLimitDown() }
    }
}
