/*
 * Adds one ForkingPointTask per item to a builder; the tasks share scope, context and action and
 * differ only in distinction.
 */
package com.bank

import java.util.AbstractCollection

class ForkingPointInvoker(
    private val items: AbstractCollection<ModuleContract>,
    private val scope: ForkingPoint,
    private val context: ForkContext,
    private val action: ModuleContract
) : (ForkingPoint.Builder) -> Unit {

    override fun invoke(builder: ForkingPoint.Builder) {
        // Tasks are added in the collection's iteration order; an empty collection adds none.
        items.forEach {
            builder.add(
                ForkingPointTask(
                    scope = scope,
                    context = context,
                    distinction = it,
                    action = action
                )
            )
        }
    }
}
