package com.bank

object SharedStateHolder {
    /**
     * Built once, the first time this object is accessed, and shared by all callers.
     */
    val DEFAULT_STATE = ModuleFactory.create(MultiplexFunction(9))
}
