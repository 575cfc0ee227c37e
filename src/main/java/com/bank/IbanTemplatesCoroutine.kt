/*
 * Reloads templates each time unitEvent emits and routes each Result: on success only templates
 * whose operation type is an other-bank transfer or an IBAN transfer go to templatesEvent, and on
 * error the error goes to errorEvent.
 */
package com.bank

import androidx.lifecycle.asFlow
import com.bank.domain.model.Result
import com.bank.domain.model.templates.TemplateOperationType
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

suspend fun IbanTemplatesViewModel.collectIbanTemplates() {
    // transformLatest cancels an in-flight loadTemplates flow when unitEvent emits again, so only
    // the newest load reaches the collector.
    unitEvent.asFlow()
        .transformLatest { emitAll(templatesUseCase.loadTemplates()) }
        .buffer()
        .collectLatest { result ->
            if (result.status == Result.Status.LOADING) {
                result.data
            }
            if (result.status == Result.Status.SUCCESS) {
                val templates = result.data!!
                templatesEvent.value = templates.filter { template ->
                    template.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK ||
                            template.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_IBAN
                }
            }
            if (result.status == Result.Status.ERROR) {
                errorEvent.value = result.error!!
            }


        }
}
