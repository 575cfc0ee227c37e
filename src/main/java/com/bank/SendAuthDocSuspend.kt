/*
 * Publishes each result of selectAuthDocUseCase for these arguments to authScreenResult, and
 * suspends until that flow completes.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun AuthViewModel.collectAuthDocResult(name: String, imageID: String?, number: String) {
  val _this = this@collectAuthDocResult
  selectAuthDocUseCase.invoke(name, imageID, number).collectLatest { screenResult ->
    _this.authScreenResult.value = screenResult
  }
}
