/*
 * For each upstream key, emits everything that ProcessStepsInnerLambda produces for the view
 * model, through a buffer of two. The key value itself is never read.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.utilities.MulticheckAutoFields
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ProcessStepsFlatMapLambda(private val viewModel: EnterFieldsViewModel) :
    suspend FlowCollector<Result<MulticheckAutoFields>>.(String) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<MulticheckAutoFields>>, key: String) {
        // This runs inside transformLatest, so a new key cancels the inner flow while it is still
        // emitting.
        collector.emitAll(
            flow {
                ProcessStepsInnerLambda(viewModel, this).invoke()
            }.buffer(2)
        )
    }
}
