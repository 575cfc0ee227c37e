/*
 * Submits a credit card step carrying an amount and streams every resulting step back into the
 * view model. It builds two fields, the amount under the first form's id and a fixed consent flag,
 * then reads the client id and asks the use case for the actual step.
 */
package com.bank

import com.bank.domain.model.limits.Field
import com.bank.domain.model.opencreditcard.Form
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep

suspend fun SubmitCreditDefaultAmountCoroutine(marketingNotificationDetailsViewModel: MarketingNotificationDetailsViewModel, openCreditCardActualStep: OpenCreditCardActualStep, amount: String, productType: String, additionalInfo: String) {
    val step = openCreditCardActualStep.step
    val orderId = openCreditCardActualStep.orderId
    val form: List<Form>? = openCreditCardActualStep.form
    // The first form's id carries the submitted amount.
    val idField: Field = Field(if (form != null) CollectionUtils2.getOrNull(0, form)?.id else null, amount)
    val consentField = Field("consent", "true")
    val fields = listOf(*arrayOf(idField, consentField))
    val nortazoClientId = marketingNotificationDetailsViewModel.openCreditCardUseCase.getNortazoClientId()
    val actualStepFlow = marketingNotificationDetailsViewModel.openCreditCardUseCase.getActualStep(orderId, step, "Credit_Card", productType, "Credit_Card", null, null, null, fields, additionalInfo, nortazoClientId)

    // collect suspends until the flow completes, and each emitted result overwrites the previous
    // value.
    actualStepFlow.collect { result ->
        marketingNotificationDetailsViewModel.openCreditCardResultMutable.value = result
    }
}
