/*
 * Collects deposit senders for the given deposit from the repository and writes each result to the
 * view model's depoSendersResult.
 */
package com.bank

class DepositCardListCoroutine(private val viewModel: AgreementViewModel, private val deposit: String) {
    suspend operator fun invoke() {
        viewModel.depositRepository.getDepoSenders(deposit).collect { result ->
            viewModel.depoSendersResult.value = result
        }
    }
}
