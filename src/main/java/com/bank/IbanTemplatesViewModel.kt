package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.iban.IbanLastPaymentInfo
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.Template
import com.bank.domain.usecase.iban.GetIbanLastPaymentUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import kotlinx.coroutines.launch

/**
 * Exposes one-shot LiveEvent streams; templates and last payments are posted by loadTemplates and
 * reloadLastPayments, the other streams by callers using the use cases.
 */
class IbanTemplatesViewModel(
    val templatesUseCase: TemplatesUseCase,
    private val getIbanLastPaymentUseCase: GetIbanLastPaymentUseCase
) : ViewModel() {

    val errorEvent = LiveEvent<Result.Error>()
    val unitEvent = LiveEvent<Unit>()
    val booleanEvent = LiveEvent<Boolean>()
    val stringEvent = LiveEvent<String>()
    val integerEvent = LiveEvent<Int>()
    val templatesEvent = LiveEvent<List<Template>>()
    val ibanFromQrEvent = LiveEvent<SharedEvent.IbanFromQREvent>()
    /**
     * Carries the whole Result so observers handle both success and error for last IBAN payments.
     */
    val ibanLastPaymentResult = LiveEvent<Result<List<IbanLastPaymentInfo>>>()

    /**
     * Starts collecting templates; each later unitEvent loads them again (collectIbanTemplates).
     */
    fun loadTemplates() {
        viewModelScope.launch { collectIbanTemplates() }
    }

    /**
     * Loads the last count IBAN payments into ibanLastPaymentResult.
     */
    fun reloadLastPayments(count: String) {
        viewModelScope.launch {
            getIbanLastPaymentUseCase(count).collect { ibanLastPaymentResult.value = it }
        }
    }
}
