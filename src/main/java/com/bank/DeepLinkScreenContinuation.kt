/*
 * Pipes every screen result emitted by the use case's diyaCallBack flow into authScreenResult,
 * suspending for as long as the flow is collected.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun AuthViewModel.collectDeepLinkScreen() {
    selectAuthDocUseCase.diyaCallBack().collectLatest { authScreenResult.value = it }
}
