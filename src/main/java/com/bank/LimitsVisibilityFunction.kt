/*
 * Function reference that casts its bound receiver to CharityListFragment and shows or hides that
 * fragment's empty-state image through ViewUtils.setVisible.
 */
package com.bank

class LimitsVisibilityFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    extraData1: Int
) : FunctionReferenceBase(
    arity,
    receiver,
    owner,
    name,
    signature,
    extraData1
), Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        val receiver = receiver as CharityListFragment
        ViewUtils.setVisible(receiver.binding.ivEmptyState, visible)
    }
}
