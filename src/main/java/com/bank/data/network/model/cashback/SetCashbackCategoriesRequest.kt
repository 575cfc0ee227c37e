/*
 * Request body that carries the chosen cashback categories and the date they are set.
 */
package com.bank.data.network.model.cashback

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * If setDate is not passed, it takes the current date in the default locale when the object is
 * built.
 */
data class SetCashbackCategoriesRequest(
    val categories: List<CategoryItem>,
    val setDate: String = SimpleDateFormat("yyy-MM-dd", Locale.getDefault()).format(
        Calendar.getInstance().time
    ),
)
