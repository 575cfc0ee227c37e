/*
 * Saves the current utility payment as a template. It reads the sender, amount, product and check
 * data from the view model, builds UtilitiesParams around a field set, and sends the Template to
 * templatesUseCase. Each value the returned flow emits is written to saveResult, and invoke
 * suspends until that flow completes.
 */
package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.TemplateSenderType
import com.bank.domain.model.templates.UtilityField
import com.bank.domain.model.templates.UtilityFieldSet
import kotlinx.coroutines.flow.collectLatest

class SaveUtilityTemplateAction(
    private val viewModel: UtilitiesPayViewModel,
    private val templateName: String
) {

    /**
     * Must run in a coroutine; the view model's values are read when it is called, so later
     * changes do not alter the saved template.
     */
    suspend operator fun invoke() {
        viewModel.apply {
            // A sender that is neither a Card nor an Account, null included, is saved as a card
            // with an empty senderId.
            val senderType = when (sharedFlowState.value) {
                is Card -> TemplateSenderType.Card
                is Account -> TemplateSenderType.Account
                else -> TemplateSenderType.Card
            }
            val senderId = when (sharedFlowState.value) {
                is Card -> (sharedFlowState.value as Card).id
                is Account -> (sharedFlowState.value as Account).iban
                else -> ""
            }
            // checkData must be set before this runs, or the !! throws. Each field entry's pair
            // supplies the field value (first) and name (second), as the check request sends them.
            val utilityTemplate = UtilityFieldSet(
                code = checkData!!.fieldSetCode, fields = checkData!!.fields.map { (key, value) ->
                    UtilityField(
                        code = key,
                        value = value.first,
                        name = value.second
                    )
                })
            // At most one of plasticID and bankAccount is non-null, matching whichever type the sender has.
            val params = TemplateParams.UtilitiesParams(
                amount = amountFlow.value.toDouble(),
                senderType = senderType,
                senderId = senderId,
                accountCode = checkData!!.accountCode,
                fieldSet = utilityTemplate,
                productId = selectedProduct.value?.productId,
                plasticID = (sharedFlowState.value as? Card)?.id,
                bankAccount = (sharedFlowState.value as? Account)?.iban
            )
            val template = Template(
                operationType = TemplateOperationType.CDB_IBANK_UTILITIES,
                name = templateName,
                imgRef = text,
                params = params
            )
            // collectLatest cancels a handler that is still running when a newer value arrives;
            // this handler is a single assignment, so saveResult ends with the flow's last value.
            templatesUseCase.addTemplate(template).collectLatest {
                saveResult.value = it
            }
        }
    }
}
