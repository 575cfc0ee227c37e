package com.bank

/**
 * Identity function: `IdentityFunction(d) == d`
 */
object IdentityFunction : (ItemDescriptor) -> ItemDescriptor {
    /**
     * Returns the same descriptor unchanged.
     */
    override fun invoke(d: ItemDescriptor): ItemDescriptor = d
}
