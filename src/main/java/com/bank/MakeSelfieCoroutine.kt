/*
 * Posts a successful MakeSelfie result, with a possibly null step and order id, to the view
 * model's selfie state.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.MakeSelfie

class MakeSelfieCoroutine(private val viewModel: CashCreditViewModel, private val step: String?, private val orderId: String?) {

    fun run() {
        viewModel.mutableSelfie.value = Result.success(MakeSelfie(step, orderId))
    }
}
