package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result

/**
 * Shared by the payment confirmation screens of one activity: [sendResult] carries the outcome of
 * sending the confirmed payment to the screen that shows it.
 */
class PaymentViewModel2 : ViewModel() {

    val sendResult = LiveEvent<Result<Unit>>()
}
