/*
 * Publishes each PDF download result from the repository, counts it, and once the count reaches
 * total, resets the count and signals done.
 */
package com.bank

import com.bank.domain.model.auth.FilesDomain
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun PdfDocsListViewModel.signFiles(list: List<FilesDomain>) = coroutineScope {
    repository.downLoadPdfArray(list)
        .collectLatest {
            processed++
            saveResult.value = it

            if (processed == total) {
                processed = 0
                done.value = Unit
            }
        }
}
