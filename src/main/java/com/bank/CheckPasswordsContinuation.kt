/*
 * Suspends while collecting checkPasswordsUseCase's flow, storing each emitted value in
 * _passwordState until the flow completes.
 */
package com.bank

import kotlinx.coroutines.flow.collect

internal suspend fun CreatePasswordViewModel.collectPasswordState(
    password: String,
    repeatPassword: String,
) {
    checkPasswordsUseCase(password, repeatPassword)
        .collect {
            _passwordState.value = it
        }
}
