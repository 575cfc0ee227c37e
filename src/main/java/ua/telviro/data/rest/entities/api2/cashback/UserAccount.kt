/*
 * Gson-mapped account balance: an integer amount, its preformatted "amount-str" text, a hint and a
 * title.
 */
package ua.telviro.data.rest.entities.api2.cashback

import com.google.gson.annotations.SerializedName

data class UserAccount(
        val amount: Int,
        @SerializedName("amount-str") val amountStr: String,
        val hint: String,
        val title: String)
