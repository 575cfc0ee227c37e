/*
 * Sends the chosen card product and posts every emitted result to authScreenResult; this suspends
 * until the flow completes.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.auth.SelectLoanProductDomain
import kotlinx.coroutines.flow.collectLatest

suspend fun sendSelectCardProductContinuation(
  viewModel: AuthViewModel,
  product: SelectLoanProductDomain
) {
  viewModel.selectAuthDocUseCase.sendSelectCardProduct(product).collectLatest {
    viewModel.authScreenResult.setValue(it)
  }
}
