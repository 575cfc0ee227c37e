package com.bank

/** Key of the resolution anchor provider. */
object ResolutionAnchorKeys {
    /**
     * One instance, created once with the object and shared by every caller.
     */
    val KEY: Capability<ValueSupplier2> = Capability("ResolutionAnchorProvider")
}
