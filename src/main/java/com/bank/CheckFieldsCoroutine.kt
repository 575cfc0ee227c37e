package com.bank

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal suspend fun CheckFieldsCoroutine(viewModel: EnterFieldsViewModel) {
    // All fields are filled when no value is empty
    viewModel.fieldValues.flatMapLatest { fields ->
        flowOf(!fields.values.map {
            it.first
        }.contains(""))
    }.collectLatest {
        // This holds true only while every field value is non-empty, so an empty map also gives
        // true.
        viewModel.isLoadingState.value = it
    }
}
