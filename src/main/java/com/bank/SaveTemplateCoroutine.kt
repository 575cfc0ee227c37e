package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import kotlinx.coroutines.flow.collect

suspend fun TopUpPhoneAmountViewModel.saveAsTemplate(name: String) {
    // This version's params name the sender by id (as the top-up was paid) and hold no amount
    // text; its Template has no comment.
    val params = TemplateParams.MobileRefillParams(
        phoneNumber = phoneNumber,
        amount = amountFlow.value.toDouble(),
        senderType = senderType,
        senderId = senderId.orEmpty(),
    )
    val template = Template(
        operationType = TemplateOperationType.CDB_IBANK_MOBILE_REFILL,
        name = name,
        params = params,
    )
    // Every emitted result is mirrored into topUpResultState; this suspends until the flow
    // completes.
    templatesUseCase.addTemplate(template).collect { res: Result<Unit> ->
        topUpResultState.value = res
    }
}
