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

/**
 * Saves the current utility payment on the view model as a named template, then publishes the
 * repository's result to saveResult.
 */
class SaveUtilityTemplateAction(
    private val viewModel: UtilitiesPayViewModel,
    private val templateName: String
) {

    suspend operator fun invoke() {
        viewModel.apply {
            // A sender that is neither a Card nor an Account still gets the Card type, paired with
            // an empty sender id below.
            val senderType = when (sender.value) {
                is Card -> TemplateSenderType.Card
                is Account -> TemplateSenderType.Account
                else -> TemplateSenderType.Card
            }
            val senderId = when (sender.value) {
                is Card -> (sender.value as Card).id
                is Account -> (sender.value as Account).iban
                else -> ""
            }
            // checkData must be set before this runs, or the !! throws. Each field entry's pair
            // supplies the field id (first) and value (second).
            val utilityTemplate = UtilityFieldSet(
                code = checkData!!.fieldSetCode, fields = checkData!!.fields.map { (key, value) ->
                    UtilityField(
                        code = key,
                        id = value.first,
                        value = value.second
                    )
                })
            // At most one of cardId and iban is non-null, matching whichever type the sender has.
            val params = TemplateParams.UtilitiesParams(
                sum = amount.value.toDouble(),
                senderType = senderType,
                senderId = senderId,
                accountCode = checkData!!.accountCode,
                utilityFieldSet = utilityTemplate,
                productId = product.value?.productId,
                cardId = (sender.value as? Card)?.id,
                iban = (sender.value as? Account)?.iban,
                message = comment
            )
            val template = Template(
                templateType = TemplateOperationType.CDB_IBANK_UTILITIES,
                name = templateName,
                image = selectedItem?.utilityProvider?.service?.logo.orEmpty(),
                data = params
            )
            // collectLatest suspends until the flow completes. Each emission overwrites
            // saveResult, so the last one wins.
            repository.addTemplate(template).collectLatest {
                saveResult.value = it
            }
        }
    }
}
