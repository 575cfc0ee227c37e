package com.bank

/**
 * A view model base with no members of its own.
 */
abstract class AbstractBaseHolder : BaseViewModel()
