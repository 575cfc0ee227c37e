package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import kotlinx.coroutines.flow.collect

suspend fun TopUpPhoneAmountViewModel.saveAsTemplate(name: String) {
    val params = TemplateParams.MobileRefillParams(
        destinationAccount = phoneNumber,
        amount = amountFlow.value.toDouble(),
        sourceAccount = senderType,
        sourceAccountName = amountText,
    )
    val template = Template(
        type = TemplateOperationType.CDB_IBANK_MOBILE_REFILL,
        title = name,
        params = params,
        comment = "",
    )
    // Every emitted result is mirrored into topUpResultState; this suspends until the flow
    // completes.
    templatesUseCase.addTemplate(template).collect { res: Result<Unit> ->
        topUpResultState.value = res
    }
}
