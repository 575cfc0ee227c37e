package com.bank.data.network.model.cashback

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// By default the range runs from the first day of the current month to today.
class GetLoyaltyRequest(
    val fromDate: String = Calendar.getInstance().let {
        /**
         * Moving to day 1 keeps the current month and year, so a mid-month call still covers the
         * whole month so far.
         */
        it.set(Calendar.DATE, 1)
        sdf.format(it.time)
    },
    val tillDate: String = sdf.format(Calendar.getInstance().time)
) {
    companion object {
        val sdf = SimpleDateFormat("yyy-MM-dd", Locale.getDefault())
    }
}
