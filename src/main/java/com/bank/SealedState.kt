/*
 * Closed set of three stateless states: password required, unavailable, disabled.
 */
package com.bank

sealed class SealedState {
    object PasswordRequired : SealedState()
    object Unavailable : SealedState()
    object Disabled : SealedState()
}
