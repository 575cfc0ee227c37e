package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.credit.InstallmentModulesObject
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InstallmentViewModel(private val getCustomerCreditsUseCase: GetCustomerCreditsUseCase) : ViewModel() {

    /**
     * Exposed read-only through installments so that only this class posts results.
     */
    private val mutableInstallments: LiveEvent<Result<InstallmentModulesObject>> = LiveEvent()
    val installments: LiveEvent<Result<InstallmentModulesObject>>
        get() = mutableInstallments

    /**
     * Starts as null until a header is set.
     */
    val headerFlow = MutableStateFlow<String?>(null)
    val navigationEvents = LiveEvent<InstallmentAmountType>()

    /**
     * Starts from a default-constructed header, never null.
     */
    var installmentHeader = InstallmentHeaderItem()

    private var amountCheck: Job? = null

    /**
     * Starts checking the typed amount ([headerFlow]) against the header's limits once input has
     * paused for 750 ms, as AmountQueryCollector does; each check goes to navigationEvents. A new
     * call replaces the running check.
     */
    @OptIn(FlowPreview::class)
    fun load() {
        amountCheck?.cancel()
        amountCheck = viewModelScope.launch {
            headerFlow.debounce(750L).collectLatest { value ->
                val amount = value.orEmpty().parseLocalizedDouble()
                navigationEvents.value = when {
                    amount == 0.0 -> InstallmentAmountType.WAITING_FOR_INPUT
                    amount > installmentHeader.amountAvailableMax -> InstallmentAmountType.MORE_MAX
                    amount < installmentHeader.amountAvailableMin -> InstallmentAmountType.MIN_NOT_EXCEED
                    else -> InstallmentAmountType.OK
                }
            }
        }
    }

    /** Asks the installment plans available for [amount]; each result goes to installments. */
    fun loadInstallmentModules(amount: Double) {
        viewModelScope.launch {
            getCustomerCreditsUseCase.getInstallmentModules(amount).collectLatest { mutableInstallments.value = it }
        }
    }
}
