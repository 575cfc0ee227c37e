/*
 * BuiltIns reached through a lazily created shared instance and flagged uninitialized when
 * constructed.
 */
package com.bank

 class ErrorBuiltIns : BuiltIns(StorageManager("DefaultBuiltIns")) {
    companion object {
        @JvmField
        val instanceWithStub: LazyValue<ErrorBuiltIns> = LazyFactory.createDefault { ErrorBuiltIns() }
    }

    init{
        setInitialized(false)
    }
}
