package com.bank

/**
 * The SDK screens' host activity (pushFragment, showFragment, error handling) under the name the
 * cash credit flow and the dispatchers use.
 */
typealias BaseActivity = ErrorHandlingActivity
