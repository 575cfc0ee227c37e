/*
 * Sends the phone from getPhoneUseCase and copies each emitted state into _screenState.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

private suspend inline fun WaitingCheckDocViewModel.invokeRegister() {
    sendPhoneUseCase(getPhoneUseCase()).collectLatest {
        _screenState.value = it
    }
}
