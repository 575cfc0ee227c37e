/*
 * Submits the amount typed for the current credit card order step. It sends two fields: the text,
 * keyed by the id of the step's first form field, and consent set to "true". It then requests the
 * next step and publishes each emission to result.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.limits.Field
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun NewCurrencyAccountViewModel.submitCreditDefaultAmount(
    actualStep: OpenCreditCardActualStep,
    textInput: String,
    productCode: String,
    sessionId: String
) {
    val orderId = actualStep.orderId
    val step = actualStep.step
    // If form is null or empty, field is null and the text is sent with a null id.
    val field = actualStep.form?.getOrNull(0)

    viewModelScope.launch {
        val fields = listOf(Field(field?.id, textInput), Field("consent", "true"))
        val nortazoClientId = profileUseCase.getNortazoClientId()

        openCreditCardUseCase.getActualStep(
            orderId = orderId,
            step = step,
            orderType = "Credit_Card",
            productCode = productCode,
            productBusinessLine = "Credit_Card",
            fields = fields,
            sessionId = sessionId,
            clientId = nortazoClientId
        ).collect {
            result.value = it
        }
    }
}
