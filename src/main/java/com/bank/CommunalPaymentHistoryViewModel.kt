/*
 * Loads a customer's communal payment history over a window that starts three years before today
 * and ends today. Both dates are yyyy-MM-dd strings computed once, when the view model is created.
 * loadPaymentHistory launches a coroutine in viewModelScope that collects the use case's flow and
 * pushes every emitted result to paymentHistory.
 */
package com.bank

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.utilities.CommunalPaymentHistory
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

@SuppressLint("SimpleDateFormat")
class CommunalPaymentHistoryViewModel(
   private val utilitiesUseCase: UtilitiesUseCase
) : ViewModel() {
   val paymentHistory: LiveEvent<Result<CommunalPaymentHistory>> = LiveEvent()
   val todayDate: String = SimpleDateFormat("yyyy-MM-dd").format(Date(Calendar.getInstance().timeInMillis))
   val threeYearsAgoDate: String

   init {
      val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
      val calendar = Calendar.getInstance()
      calendar.time = Date()
      // Calendar.add clamps the day of the month, so on 29 February the result is 28 February
      // three years earlier.
      calendar.add(Calendar.YEAR, -3)
      threeYearsAgoDate = format.format(calendar.time)
   }

   /**
    * Loads the last three years of payments of product productId on account accountCode; each
    * result is pushed to paymentHistory.
    */
   fun loadPaymentHistory(accountCode: String, productId: String) {
      viewModelScope.launch {
         // The window is fixed at construction, so a view model kept alive past midnight still
         // asks only up to its creation day.
         utilitiesUseCase.getCommunalPaymentHistory(threeYearsAgoDate, todayDate, accountCode, productId)
            .collect { paymentHistory.value = it }
      }
   }

   companion object
}
