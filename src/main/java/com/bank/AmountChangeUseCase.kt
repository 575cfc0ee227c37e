/*
 * Coroutine block that parses the amount text and writes the resulting number into the view
 * model's amount flow; invoke builds a fresh instance through create and runs its body at once.
 */
package com.bank

// Suspend block that stores the parsed amount in the view model's amount flow
class AmountChangeUseCase(
    completion: nM<Any?>?,
    val viewModel: TopUpPhoneAmountViewModel,
    val amount: String
) : EH1(2, completion), Function2<VM, nM<*>, Any?> {

    override fun create(value: Any?, completion: nM<*>): nM<Unit> {
        return AmountChangeUseCase(completion as nM<Any?>, viewModel, amount) as nM<Unit>
    }

    override fun invoke(scope: VM, completion: nM<*>): Any? {
        // Each call runs on a new copy, so its state is kept apart from this instance.
        return (create(scope, completion) as AmountChangeUseCase).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        io1.b(result)
        val num = amount.parseDoubleOrZero()
        viewModel.amountFlow.j(null, num)
        return Unit
    }
}
