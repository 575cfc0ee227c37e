/*
 * Registers the route name with a single ActionConstants.DEFAULT action on the given
 * ActionReceiver.
 */
package com.bank

class FunctionRouteConfigurer(
    val name: String,
    val mode: Int
): (FunctionDsl.Builder.ActionReceiver) -> Unit {
    override fun invoke(receiver: FunctionDsl.Builder.ActionReceiver) {
        val route = name
        // Both branches do the same thing, so mode does not change the result.
        when (mode) {
            0  -> {
                val actions = arrayOf(ActionConstants.DEFAULT)
                receiver.addAction(route, actions)
            }
            else -> {
                val actions = arrayOf(ActionConstants.DEFAULT)
                receiver.addAction(route, actions)
            }
        }
    }
}
