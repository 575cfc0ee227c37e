package com.bank

/**
 * Sealed, so a when over these states is exhaustive without an else branch.
 */
sealed class SealedState {
    object Empty : SealedState()
    object Loading : SealedState()
    object Error : SealedState()
}
