/*
 * Registers the held label with the action receiver under the two keys ActionKeys.first and
 * ActionKeys.second.
 */
package com.bank

import kotlin.jvm.functions.Function1

class ActionRequester(
    val label: String?
) : Function1<FunctionDsl.Builder.ActionReceiver, Unit> {
    override fun invoke(actionReceiver: FunctionDsl.Builder.ActionReceiver) {
        val keys = arrayOf<ActionKey>(ActionKeys.first, ActionKeys.second)
        actionReceiver.register(this.label, keys)
    }
}
