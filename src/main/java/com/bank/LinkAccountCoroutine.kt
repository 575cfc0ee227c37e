/*
 * Two hand-built state machines link an account for LinkAccountViewModel. The outer one publishes
 * a loading Result, asks setCurrencyForCardUseCase for a flow of Results for the bank code and
 * account number, and collects that flow with LinkResultCollector. For each emitted value, the
 * collector waits 2000 ms and then writes the value to currencyCardResult. Each machine keeps its
 * resume point in label, and invoke always runs a fresh instance built by create.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.card.CurrencyCard
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay

class LinkAccountCoroutine(
    viewModel: LinkAccountViewModel,
    bankCode: String,
    accountNumber: String,
    completion: Continuation2<Any?>?
) : SuspendLambda(2, completion), Function2<Scope?, Continuation2<Any?>?, Any?> {

    private val viewModel: LinkAccountViewModel
    private val bankCode: String
    private val accountNumber: String
    /**
     * 0 means not started and 1 means waiting for collect to finish. Any other value throws.
     */
    private var label = 0

    init {
        this.viewModel = viewModel
        this.bankCode = bankCode
        this.accountNumber = accountNumber
    }

    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit> {
        return LinkAccountCoroutine(
            viewModel, bankCode, accountNumber,
            completion as Continuation2<Any?>?
        )
    }

    override operator fun invoke(p1: Scope?, p2: Continuation2<Any?>?): Any? {
        // A new instance per call keeps label from being shared between runs.
        return ((create(p1, p2) as LinkAccountCoroutine)
            .invokeSuspend(Unit))
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(outcome)
                val result: Result<CurrencyCard> = Result.loading()
                viewModel.currencyCardResult.value = result
                val resultFlow: Flow2<Result<CurrencyCard>> = viewModel.setCurrencyForCardUseCase.invoke(bankCode, accountNumber)
                val collector: SuspendLambda = LinkResultCollector(viewModel, null)
                // Set before collect so that, if collect suspends, resumption enters branch 1
                // instead of repeating the work.
                label = 1
                if (collect(resultFlow, collector, this) === suspended) {
                    return suspended
                }
            }

            // Resumed after collection: only the outcome is checked before Unit is returned.
            1 -> throwOnFailure(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    class LinkResultCollector(
        viewModel: LinkAccountViewModel,
        completion: Continuation2<Any?>?
    ) : SuspendLambda(2, completion), Function2<Result<*>?, Continuation2<Any?>?, Any?> {

        private val viewModel: LinkAccountViewModel
        private var label = 0
        @JvmField
        var result: Result<*>? = null

        init {
            this.viewModel = viewModel
        }

        override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit> {
            val collector = LinkResultCollector(viewModel, completion as Continuation2<Any?>?)
            // The emitted value is carried into the copy as result, which both branches of
            // invokeSuspend read.
            collector.result = value as Result<*>?
            return collector
        }

        override operator fun invoke(p1: Result<*>?, p2: Continuation2<Any?>?): Any? {
            return ((create(p1, p2) as LinkResultCollector)
                .invokeSuspend(Unit))
        }

        override fun invokeSuspend(outcome: Any?): Any? {
            val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
            val emitted: Result<*>?
            when (label) {
                0 -> {
                    throwOnFailure(outcome)
                    emitted = result
                    label = 1
                    // If delay returns without suspending, control falls through and publishes at
                    // once. Otherwise branch 1 publishes on resume.
                    if (delay(2000, this as Continuation2<Any?>) === suspended) {
                        return suspended
                    }
                }

                1 -> {
                    emitted = result
                    throwOnFailure(outcome)
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Example: a Result emitted at time t reaches currencyCardResult no earlier than t
            // plus 2000 ms, replacing the loading value.
            viewModel.currencyCardResult.value = emitted
            return Unit
        }
    }
}
