/*
 * Runs an action chosen by kind. With 1 it returns target as a list, and with 4 or any other value
 * it pops the activity back stack. The type of target must match kind or the cast throws.
 */
package com.bank

class DeferredComputation(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            1 -> target as ArrayList<*>
            4 -> {
                (target as OpenedDepositDetailsFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            else -> {
                (target as VideoIdentificationInfoFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
        }
    }
}
