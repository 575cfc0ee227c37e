package com.bank

import kotlinx.coroutines.flow.Flow

/**
 * Debounces the entered amount by 300 ms and validates each value with [AmountUpdateCollector].
 */
class ValidateAmountCoroutine(
    val viewModel: ReduceCreditLimitViewModel,
    completion: Continuation2<Any?>?
) : SuspendLambda(2, completion), Function2<Scope, Continuation2<Any?>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        return ValidateAmountCoroutine(viewModel, completion as Continuation2<Any?>)
    }

    override fun invoke(p1: Scope, p2: Continuation2<Any?>): Any? {
        return (create(p1, p2) as ValidateAmountCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when {
            this.label == 0 -> {
                ResultKt.throwOnFailure(result)

                // Only values that stay unchanged for 300 ms reach the collector; rapid typing
                // produces one validation.
                val debouncedAmount: Flow = FlowKt
                    .debounce(viewModel.amountInput, 300L)
                val collector = AmountUpdateCollector(viewModel, null)
                // Set before suspending so resumption lands in the label 1 branch and just
                // rethrows any failure.
                this.label = 1

                // collectLatest cancels a still-running validation when a newer debounced value
                // arrives, so state reflects only the latest input.
                if (FlowKt.collectLatest(debouncedAmount, collector, this) == suspended) {
                    return suspended
                }
            }

            // Resumed after collection ends; nothing else runs after the flow completes.
            this.label == 1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
