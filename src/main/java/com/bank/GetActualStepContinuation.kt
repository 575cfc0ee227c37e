/*
 * Collects the use case's step flow for the credit card opening and mirrors each emission into the
 * view model's loading, actualStepResult and errorResult holders. collectLatest cancels handling
 * of an older emission when a newer one arrives. The function returns only when the flow
 * completes.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.limits.Field
import kotlinx.coroutines.flow.collectLatest

/**
 * Requests the current step of the credit card opening and publishes the loading flag,
 * the received step or the error.
 */
suspend fun OpenCreditCardMainViewModel.collectActualStep(
    actualStep: String,
    domain: String,
    originalId: String,
    fullScreenDomain: String,
    currency: String,
    domainOfCertificate: DeviceInfoDomain,
    transaction: String,
    credentials: List<Field>,
    phoneNumber: String,
    secondaryDomain: String
) {
    openCreditCardUseCase.getActualStep(
        actualStep,
        domain,
        originalId,
        fullScreenDomain,
        currency,
        domainOfCertificate = domainOfCertificate,
        transaction = transaction,
        credentials = credentials,
        phoneNumber = phoneNumber,
        secondaryDomain = secondaryDomain
    ).collectLatest { result ->
        if (result.status == Result.Status.LOADING) {
            // LOADING sets the flag but leaves any earlier step or error value in place.
            loading.value = true
        }
        if (result.status == Result.Status.SUCCESS) {
            // SUCCESS and ERROR emissions must carry non-null data or error respectively, since
            // the !! throws otherwise.
            val step = result.data!!
            loading.value = false
            actualStepResult.value = Result.success(step)
        }
        if (result.status == Result.Status.ERROR) {
            val error = result.error!!
            loading.value = false
            errorResult.value = error
        }
    }
}
