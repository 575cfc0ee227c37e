package com.bank

/**
 * Parses the entered amount and updates the view model's validation state.
 */
class AmountUpdateCollector(
    val viewModel: ReduceCreditLimitViewModel,
    completion: Continuation2<Any?>?
) : SuspendLambda(2, completion), Function2<String?, Continuation2<Any?>, Any?> {
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val collector = AmountUpdateCollector(viewModel, completion as Continuation2<Any?>)

        // The emitted string is stored here so invokeSuspend can read it after create.
        collector.value = value

        return collector
    }

    override fun invoke(p1: String?, p2: Continuation2<Any?>): Any? {
        return (create(p1, p2) as AmountUpdateCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)

        val inputText = this.value as String?

        with(viewModel) {
            // Null and whitespace-only input both map to Empty without touching amount.
            if (inputText == null || StringUtils3.isBlank(inputText)) {
                amountState.value = ReduceCreditLimitViewModel.AmountState.Empty
            } else {
                // Unparseable text becomes zero, so it is then judged against minAmount rather
                // than failing.
                amount = NumberUtils.parseDoubleOrZero(inputText)

                when {
                    // The upper bound is exclusive: an amount equal to maxAmount is TooHigh, while
                    // minAmount itself passes.
                    amount >= maxAmount -> amountState.value = ReduceCreditLimitViewModel.AmountState.TooHigh
                    amount < minAmount -> amountState.value = ReduceCreditLimitViewModel.AmountState.TooLow

                    else -> when {
                        // Exact floating remainder; for example 150.0 with a step of 50 is Valid,
                        // while 150.5 is NotMultiple.
                        amount % CardDesignFragment.AMOUNT_STEP == 0.0 -> amountState.value = ReduceCreditLimitViewModel.AmountState.Valid
                        else -> amountState.value = ReduceCreditLimitViewModel.AmountState.NotMultiple
                    }
                }
            }
        }

        return Unit
    }
}
