/*
 * Fills a Builder.Group.ActionReceiver with two fixed string arguments, each paired with
 * ArgumentDefaults values, acting as a Function1 lambda.
 */
package com.bank

import kotlin.Unit
import kotlin.jvm.functions.Function1

class PairedTextBuilder(
    private val firstArg: String,
    private val secondArg: String,
) : Function1<Builder.Group.ActionReceiver, Unit> {

    override fun invoke(receiver: Builder.Group.ActionReceiver) {
        receiver.addFirst(firstArg, ArgumentDefaults.SHARED_DEFAULT)
        receiver.addSecond(secondArg, ArgumentDefaults.SECOND_DEFAULT, ArgumentDefaults.SHARED_DEFAULT)
    }
}
