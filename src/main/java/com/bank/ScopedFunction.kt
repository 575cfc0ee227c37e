/*
 * One function class whose behaviour depends on mode. Mode 0 resolves a Name through a
 * ListPresenter, mode 1 reads the type of the parameter at the captured index, and any other mode
 * returns captured as TypeInfo.
 */
package com.bank

class ScopedFunction(
    val captured: Any,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (mode) {
            0 -> (captured as ListPresenter).resolveName(value as Name)
            1 -> (value as CallableDescriptor).valueParameters()[(captured as ExpandableItem).index].type
            else -> {
                // This cast only checks the type of value; its result is not used.
                value as ClassDescriptor2
                captured as TypeInfo
            }
        }
}
