package com.bank

/**
 * Listener of the documents check screen; target is the personal info container.
 */
class AuthErrorHandler(val target: Any) {

    fun cancelPending() {
        (target as PersonalInfoContainerFragment).onFinishCallback?.onFinish()
    }
}
