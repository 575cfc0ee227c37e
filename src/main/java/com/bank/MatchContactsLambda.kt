/*
 * Suspend block that puts a widget row at position 0 of the view model's account items state. When
 * isDelayedPayment is set, the widget gets EmptyItems.instance; otherwise it gets the list stored
 * when the block was created. A null state value stays null.
 */
package com.bank

@CoroutineDebugInfo(
    c = "com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.transactions.presentation.TransactionViewModel\$matchWithContactsWidget\$2",
    f = "TransactionViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
class MatchContactsLambda(
    completion: Continuation2<*>?,
    @JvmField val viewModel: TransactionViewModel
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var creditDebit: Any? = null

    /**
     * create stores the incoming value in a new instance, so each run keeps its own list.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val lambda = MatchContactsLambda(completion, viewModel)
        lambda.creditDebit = value
        return lambda
    }

    /**
     * The value must be a non-null List, or the cast throws. The new instance then runs at once.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as List<*>, completion as Continuation2<*>) as MatchContactsLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        Results.throwOnFailure(obj)
        val orignalData = creditDebit as List<*>?
        val owner = this.viewModel
        val isReplenishment = owner.isDelayedPayment
        val itemsState = owner.accountItemsState

        if (isReplenishment) {
            val value = itemsState.value
            val w = value?.withReplacedElement(0, TransactionItem.WidgetTransaction(EmptyItems.instance))
            itemsState.value = w
        } else {
            val value = itemsState.value
            val w = value?.withReplacedElement(0, TransactionItem.WidgetTransaction(orignalData))
            itemsState.value = w
        }
        return Unit
    }
}
