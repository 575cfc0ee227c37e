/*
 * Builds a template for a top-up from another bank's card and saves it through the use case. Each
 * result the use case emits is written to saveTemplateResult for observers.
 */
package com.bank

import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.TemplateReceiverType
import com.bank.domain.model.templates.TemplateSenderType
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the selected card of another bank as a P2P top-up template and publishes the result.
 */
class SaveTemplateCoroutine3(
    val viewModel: PaymentViewModel2,
    val templateName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val card = viewModel.cardOtherBank
        // Without cardOtherBank there is no pan or expiry to store, so no template is built and no
        // result is published.
        if (card != null) {
            val template = Template(
                null,
                TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN,
                templateName,
                null,
                TemplateParams.OtherCardTopup(
                    viewModel.amount,
                    TemplateSenderType.Card,
                    card.pan,
                    TemplateReceiverType.Card,
                    viewModel.uiState.value.receiver,
                    StringUtils4.lastChars(2, card.expirationYear),
                    card.expirationMonth
                ),
                false,
                null,
                0,
                "",
                null
            )
            // collectLatest suspends until the flow completes, so this coroutine stays active
            // while addTemplate emits. Each emission replaces the previous value in
            // saveTemplateResult.
            viewModel.templatesUseCase
                .addTemplate(template)
                .collectLatest { result ->
                    viewModel.saveTemplateResult.value = result
                }
        }
    }
}
