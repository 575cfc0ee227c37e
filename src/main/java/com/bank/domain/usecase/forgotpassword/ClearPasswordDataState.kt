/*
 * Result type for clearing password data, with Success as its only state.
 */
package com.bank.domain.usecase.forgotpassword

sealed class ClearPasswordDataState {
    object Success : ClearPasswordDataState()
}
