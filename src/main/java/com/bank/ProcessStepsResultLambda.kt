/*
 * Publishes multicheck results to the view model. Loading and error states go to checkResultEvent.
 * A success stores the first field's non-blank values in autoValuesEvent, under that field's code.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.utilities.MulticheckAutoFields

class ProcessStepsResultLambda(private val viewModel: EnterFieldsViewModel) : suspend (Result<MulticheckAutoFields>) -> Unit {
    override suspend fun invoke(value: Result<MulticheckAutoFields>) {
        when (value.status) {
            Result.Status.LOADING -> {
                viewModel.checkResultEvent.value = Result.loading()
            }
            Result.Status.SUCCESS -> {
                // On success, data must be non-null. Only the first field is used, and a null or
                // empty field list leaves autoValuesEvent unchanged.
                value.data!!.fields?.firstOrNull()?.let { field ->
                    viewModel.autoValuesEvent.value = viewModel.autoValuesEvent.value?.apply {
                        put(field.code, field.values?.filter { !it.name.isBlank() } ?: emptyList())
                    } ?: mutableMapOf(
                        field.code to (field.values?.filter { !it.name.isBlank() } ?: emptyList())
                    )
                }
            }
            Result.Status.ERROR -> {
                viewModel.checkResultEvent.value = Result.failure(value.error!!, null)
            }
        }
    }
}
