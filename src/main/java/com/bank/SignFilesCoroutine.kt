package com.bank

import com.bank.domain.model.auth.FilesDomain

/**
 * Downloads the files to sign and passes every result to the view model;
 * once all expected results have arrived, resets the counter and signals completion.
 */
class SignFilesCoroutine(
    @JvmField val viewModel: OpenCreditCardMainViewModel,
    @JvmField val files: List<FilesDomain>
) {
    suspend fun sign() {
        // Each emitted result is counted and published as it arrives, not after the flow
        // completes.
        viewModel.downLoadFileUseCase.downLoadPdfArray(files).collect { result ->
            viewModel.processedCount++
            viewModel.resultState.value = result

            // Equality is tested, so if totalCount is zero or already passed, completion is never
            // signalled. Resetting to zero lets the next batch count again from the start.
            if (viewModel.processedCount == viewModel.totalCount) {
                viewModel.processedCount = 0
                viewModel.completedState.value = Unit
            }
        }
    }
}
