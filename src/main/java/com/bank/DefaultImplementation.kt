package com.bank

/**
 * Open so it can be subclassed; adds nothing to its base.
 */
open class DefaultImplementation : BaseImplementation()
