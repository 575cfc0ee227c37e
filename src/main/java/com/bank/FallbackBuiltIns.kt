/*
 * Provides one eagerly created, already initialized BuiltIns instance whose descriptor filter
 * allows everything.
 */
package com.bank

class FallbackBuiltIns private constructor() : BuiltIns(StorageManager("FallbackBuiltIns")) {
    init {
        markInitialized(true)
    }

    override fun filter(): DescriptorFilter =
        DescriptorFilter.AllowAllFilter

    companion object {
        val instance: FallbackBuiltIns = FallbackBuiltIns()
    }
}
