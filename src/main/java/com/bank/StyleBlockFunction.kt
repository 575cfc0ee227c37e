/*
 * Registers name on an ActionReceiver with ActionConstants.standard. Mode 0 passes the constant
 * three times to the four-argument add, and any other mode uses the two-argument add.
 */
package com.bank

class StyleBlockFunction(
    private val name: String,
    private val mode: Int
) : Function1<ActionReceiver, Unit> {
    override fun invoke(receiver: ActionReceiver) {
        when (mode) {
            0 -> {
                val key = ActionConstants.standard
                receiver.add(name, key, key, key)
            }
            else -> {
                receiver.add(name, ActionConstants.standard)
            }
        }
    }
}
