/*
 * Builds a template from the view model's receiver type and parameters, then saves it through the
 * templates use case and passes each result to SaveTemplateResultCollector, which stores it in the
 * view model.
 */
package com.bank

import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType

class SaveTemplateContinuation(
    private val viewModel: PaymentViewModel2,
    private val templateName: String
) {
    suspend fun saveTemplate() {
        // The first two receiver kinds are both saved as a plain transfer
        val receiverType = when (viewModel.receiverType.ordinal) {
            0 -> TemplateOperationType.CDB_IBANK_TRANSFER
            1 -> TemplateOperationType.CDB_IBANK_TRANSFER
            2 -> TemplateOperationType.CDB_IBANK_TRANSFER_P2P
            3 -> TemplateOperationType.CDB_IBANK_TRANSFER_IBAN
            4 -> TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P
            else -> throw NoWhenBranchMatchedException()
        }
        // Only receiverType, templateName and the built params vary; the other arguments are
        // fixed.
        val template = Template(
            null, receiverType, templateName, null, viewModel.buildTemplateParams(),
            false, null, 0, "", null
        )
        val templateCollector = SaveTemplateResultCollector(viewModel)
        viewModel.templatesUseCase.addTemplate(template).collectEach(templateCollector::emit)
    }
}
