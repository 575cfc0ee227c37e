/*
 * Runs a suspend body that sends personal data for confirmation through the view model's
 * repository and collects the resulting flow. invoke builds a fresh instance through create and
 * starts it. invokeSuspend is a two-step state machine: state 0 requests the flow and starts
 * collecting it with a SendConfirmResultContinuation, and state 1 is where it resumes after
 * collection suspended.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.CashCreditScreen
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.collect

@DebugMetadata(c = "com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditViewModel\$sendConfirmPersonalData\$1", f = "CashCreditViewModel.kt", l = [149], m = "invokeSuspend")
class SendConfirmPersonalDataContinuation(
    @JvmField val viewModel: CashCreditViewModel,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val isConfirmed: Boolean,
    @JvmField val fields: List<Pair<String, String>>,
    continuation: Continuation2<*>?
) : SuspendLambda(2, continuation), Function2<Scope, Continuation2<*>?, Any?> {
    /**
     * Resume label: 0 before the first step and 1 once collection has started; any other value
     * hits the error branch.
     */
    @JvmField
    var state: Int = 0

    override fun create(value: Any?, continuation: Continuation2<*>?): Continuation2<Unit> {
        return SendConfirmPersonalDataContinuation(viewModel, firstName, lastName, isConfirmed, fields, continuation) as Continuation2<Unit>
    }

    override fun invoke(coroutineScope: Scope, continuation: Continuation2<*>?): Any? {
        return (create(coroutineScope, continuation) as SendConfirmPersonalDataContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED
        when (this.state) {
            0 -> {
                ResultWrapper.throwOnFailure(result)
                val msisdn = CashCreditViewModel.resolveSessionKey(this.viewModel)
                val flow: Flow<Result<CashCreditScreen>> = this.viewModel.repository.sendConfirmPersonalData(
                    this.firstName, this.lastName, this.isConfirmed, this.fields, msisdn)
                val action = SendConfirmResultContinuation(this.viewModel, null)
                // The label is set before collecting, so a resume after suspension lands in branch
                // 1 and does not send the request again.
                this.state = 1
                // If collection suspends, the suspension marker is returned to the caller;
                // otherwise control falls through, and the body finishes with Unit.
                if (flow.collect(action, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultWrapper.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
