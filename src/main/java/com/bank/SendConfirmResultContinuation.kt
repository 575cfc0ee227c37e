/*
 * Collector action for the confirmation flow: create gives each emitted Result<CashCreditScreen>
 * its own instance and stores the value in result, and invokeSuspend then writes it into the view
 * model's resultState.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.CashCreditScreen
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditViewModel\$sendConfirmPersonalData\$1\$1", f = "CashCreditViewModel.kt", l = [], m = "invokeSuspend")
class SendConfirmResultContinuation(
    @JvmField val viewModel: CashCreditViewModel,
    continuation: Continuation2<*>?
) : SuspendLambda(2, continuation), Function2<Result<CashCreditScreen>, Continuation2<*>?, Any?> {
    /**
     * Holds the emitted value between create and invokeSuspend; it stays null on an instance built
     * directly by the constructor.
     */
    @JvmField
    var result: Any? = null

    override fun create(value: Any?, continuation: Continuation2<*>?): Continuation2<Unit> {
        val continuation2 = SendConfirmResultContinuation(viewModel, continuation)
        continuation2.result = value
        return continuation2 as Continuation2<Unit>
    }

    override fun invoke(value: Result<CashCreditScreen>, continuation: Continuation2<*>?): Any? {
        return (create(value, continuation) as SendConfirmResultContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        ResultWrapper.throwOnFailure(result)
        // Nothing suspends here, so each emission replaces resultState's value at once, and the
        // latest emission wins.
        this.viewModel.resultState.value = this.result as Result<CashCreditScreen>
        return Unit
    }
}
