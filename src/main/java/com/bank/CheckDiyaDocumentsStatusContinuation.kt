/*
 * Suspend lambda run with a VM receiver: sends the captured document type, number, series and
 * nullable expiry flag to the repository's Diya status check and passes that call's result to
 * Ua.f.
 */
package com.bank

internal class CheckDiyaDocumentsStatusContinuation(
    private val viewModel: ReIdentificationViewModel,
    private val documentType: String,
    private val documentNumber: String,
    private val documentSeries: String,
    private val isExpired: Boolean?,
) : suspend (VM) -> Unit {

    override suspend operator fun invoke(scope: VM) {
        Ua.f(
            viewModel.reIdentificationRepository.checkDiyaDocumentsStatus(
                documentType,
                documentNumber,
                documentSeries,
                isExpired
            )
        ) {
            // Any value Ua.f hands to this block overwrites screenState.
            viewModel.screenState.value = it
        }
    }
}
