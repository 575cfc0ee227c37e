package com.bank

/**
 * A predicate that is true for callables BuiltinSpecialSignatures reports as special builtins.
 */
internal object ItemMapper : (CallableDescriptor) -> Boolean {
    override fun invoke(it: CallableDescriptor): Boolean =
        BuiltinSpecialSignatures.isSpecialBuiltin(it)
}
