/*
 * Collects the view model's template stream until it ends, and on each success stores only
 * utilities templates; other statuses leave templates unchanged.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType

class LoadTemplatesAction(private val viewModel: UtilitiesViewModel2) {
    suspend fun run() {
        viewModel.templatesUseCase.loadTemplates().collect() { result ->
            if (result.status == Result.Status.SUCCESS) {
                // Throws if a success result carries null data.
                viewModel.templates.value = result.data!!.filter { template: Template ->
                    template.operationType == TemplateOperationType.CDB_IBANK_UTILITIES
                }
            }
        }
    }
}
