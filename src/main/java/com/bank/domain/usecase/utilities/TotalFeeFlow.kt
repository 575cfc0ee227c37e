package com.bank.domain.usecase.utilities

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [Result.success] с нулевой комиссией
 */
suspend fun FlowCollector<Result<Double>>.emitTotalFeeZero() {
    // Emits exactly one success with a 0.0 fee and no loading state.
    emit(Result.success(0.0))
}
