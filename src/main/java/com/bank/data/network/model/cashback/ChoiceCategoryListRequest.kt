/*
 * Request body for a program's category choice list, with an optional accrual code.
 */
package com.bank.data.network.model.cashback

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class ChoiceCategoryListRequest(
    val programCode: String,
    val onDate: String = SimpleDateFormat("yyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time),
    val accrualCode: String?
)
