/*
 * Starts a check once isMultiCheckVisible has stayed unchanged for 400 ms and is true; a newer
 * trigger cancels the running check and its result handling.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

suspend fun ValidateFieldsCoroutine(viewModel: EnterFieldsViewModel) {
    viewModel.isMultiCheckVisible.debounce(400)
        .filter { it }
        .flatMapLatest { FlatMapLatestCoroutine(viewModel) }.collectLatest {
        CheckResultCoroutine(it, viewModel)
    }
}
