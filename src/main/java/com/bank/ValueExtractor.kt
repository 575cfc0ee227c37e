/*
 * Predicate that reduces a callable descriptor to its canonical form and reports whether that is a
 * special builtin.
 */
package com.bank

object ValueExtractor : (CallableDescriptor) -> Boolean {

    override fun invoke(it: CallableDescriptor): Boolean {
        val descriptor: CallableDescriptor = it.canonicalDescriptor()
        return ClassifierHelper.isSpecialBuiltin(descriptor)
    }

}
